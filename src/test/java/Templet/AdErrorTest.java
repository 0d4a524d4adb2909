/*
 * Checks that when every ad request fails, the start ad gives way to the menu, the game keeps the
 * house ad in both banners, and Exit still ends the MIDlet.
 */
package Templet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class AdErrorTest {

    @Test
    public void failingAdServiceSkipsBothAdsAndTheGameShowsTheHouseAd() {
        System.setProperty("adslib.error", "1");
        Phone.start();
        Phone.waitFor(MenuCanvas.class);
        // Cleared so the wait sees the game put the house URL back.
        MenuCanvas.addURL1 = null;
        Phone.play();
        Phone.waitUntil("the house ad", () -> "http://www.studio.example/".equals(MenuCanvas.addURL1));
        assertSame(LoadingCanvas.HouseaddImg, MenuCanvas.addImg);
        assertSame(LoadingCanvas.HouseaddImg, MenuCanvas.addImg1);
        assertEquals("http://www.studio.example/", MenuCanvas.addURL);
        Phone.toMenu();
        // Down to Exit, then OK.
        Phone.keys(-2, -5);
        Phone.waitUntil("the MIDlet to end", Phone::midletEnded);
    }
}
