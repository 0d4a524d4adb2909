/*
 * Feeds a WrapperAd a reply whose banner and URL are null: at start it must go on to the menu, and
 * at exit it must end the MIDlet.
 */
package Templet;

import java.util.Vector;

import org.junit.Test;

public class WrapperAdTest {

    @Test
    public void aReplyWithoutAnImageGoesToTheMenuAtStartAndEndsAtExit() {
        Phone.start();
        Phone.skipStartAd();
        GameCanvas game = Phone.play();
        Vector noImage = new Vector();
        noImage.addElement(null);
        noImage.addElement(null);
        WrapperAd ad = new WrapperAd();
        // Only the MIDlet is set; this ad is never shown.
        ad.aMidlet = game.AppMidlet;
        ad.adsReceived(noImage);
        Phone.waitFor(MenuCanvas.class);
        ad.isOnStart = false;
        ad.adsReceived(noImage);
        Phone.waitUntil("the MIDlet to end", Phone::midletEnded);
    }
}
