/*
 * Stand-in for the ad service, which is not part of this project and is not reached: no network.
 * On its own thread, after a second, it draws a banner (width x 50) and answers the observer with
 * it and a URL.
 * With the system property adslib.error set to a number, it answers adsReceivedError with that
 * number instead.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAds implements Runnable {

    String appId;
    int width;
    AdsObserver observer;

    public GetAds(MIDlet midlet, String appId, int width, int height, AdsObserver observer, String platform, String option) {
        this.appId = appId;
        this.width = width;
        this.observer = observer;
    }

    public void getAdsBannerInThread() {
        new Thread(this).start();
    }

    public void run() {
        // About as long as a fetch over the network takes, so that "Loading Data." is seen.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        String error = System.getProperty("adslib.error");
        if (error != null) {
            observer.adsReceivedError(Integer.parseInt(error));
            return;
        }
        Image banner = Image.createImage(width, 50);
        Graphics g = banner.getGraphics();
        g.setColor(0x2e6bf6);
        g.fillRect(0, 0, width, 50);
        g.setColor(0xffffff);
        g.drawString("Ad: " + appId, width / 2, 25 - g.getFont().getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        Vector vector = new Vector();
        vector.addElement(banner);
        vector.addElement("http://ads.example/" + appId);
        observer.adsReceived(vector);
    }
}
