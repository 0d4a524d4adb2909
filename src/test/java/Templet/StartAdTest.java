/*
 * Checks the start ad: its loading dots step, Click asks the device to open the banner's URL, and
 * Skip leads to the menu.
 */
package Templet;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class StartAdTest {

    @Test
    public void loadingAnimatesThenClickOpensTheAdAndSkipGoesToTheMenu() {
        Phone.start();
        WrapperAd ad = Phone.waitFor(WrapperAd.class);
        Phone.waitUntil("Loading Data. to step", () -> ad.count > 0);
        Phone.waitForAd();
        assertNotNull(ad.addImg);
        Phone.display().commandAction(ad.Click, ad);
        Phone.waitForUrl(ad.addURL);
        Phone.display().commandAction(ad.Skip, ad);
        Phone.waitFor(MenuCanvas.class);
    }
}
