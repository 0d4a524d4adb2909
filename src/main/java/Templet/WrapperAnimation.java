package Templet;

import java.util.TimerTask;

/**
 * Steps the "Loading Data." dots of the ad screen.
 */
public class WrapperAnimation extends TimerTask {

    WrapperAd wrapperAd;

    public WrapperAnimation(WrapperAd wrapperAd) {
        this.wrapperAd = wrapperAd;
    }

    public void run() {
        wrapperAd.count++;
        wrapperAd.repaint();
    }
}
