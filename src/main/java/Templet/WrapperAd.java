/*
 * Shows a full-screen ad before or after the main application. AdsForm fetches a banner in a
 * background thread through GetAds while a timer runs WrapperAnimation, and paint shows cycling
 * Loading Data text until an image arrives. A received image is centred on screen with a Click
 * command plus either Skip or Exit. With no image, or on an error, the midlet moves straight on.
 * isOnStart, set by AdsForm, picks the direction, startMainApp for the start case and midpStop
 * otherwise, and the timer stops once the request settles either way.
 */
package Templet;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AdsObserver;
import src.com.moonglabs.adslib.GetAds;

public class WrapperAd extends Canvas implements AdsObserver, CommandListener {

    /**
     * Static, so each new request replaces the previous one for all instances.
     */
    public static GetAds getAds;
    Image addImg = null;
    Command Click;
    Command exit;
    Command Skip;
    String addURL;
    String[] loadingdata = new String[]{"Loading Data.", "Loading Data..", "Loading Data..."};
    boolean isOnStart = true;
    ApplicationMidlet aMidlet;
    int ScreenW = getWidth();
    int ScreenH = getHeight();
    Timer Wrappertimer;
    Font WrapperFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    /**
     * Reset by AdsForm; paint reads it modulo the three loading strings.
     */
    int count = 0;    

    public void sizeChanged(int w, int h) {
        ScreenH = h;
        ScreenW = w;        
    }
    /**
     * Reads the size again at call time, since it may differ from what the field initialisers saw.
     */
    public void AdsForm(ApplicationMidlet appMidlet, boolean AdPosition) {
        count = 0;
        aMidlet = appMidlet;
        ScreenW = getWidth();
        ScreenH = getHeight();
        isOnStart = AdPosition;
        getAds = new GetAds(aMidlet, "YOUR_ADS_APP_ID", ScreenW, ScreenH, this, "other", "true");
        getAds.getAdsBannerInThread();
        startTimer();
    }
    protected void paint(Graphics G) {
        // Both sides are different constants, so the test is false and the screen is black with
        // white text.
        if ("other".equals("ovi")) {
            G.setColor(255, 255, 255);            
        } else {
        G.setColor(0, 0, 0);
        }
        G.fillRect(0, 0, ScreenW, ScreenH);
        G.setFont(WrapperFont);
        if ("other".equals("ovi")) {
            G.setColor(0, 0, 0);    
        } else {
        G.setColor(255, 255, 255);
        }
        if (addImg != null) {
            G.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else {
            // The remainder keeps the index within the array for any non-negative count.
            G.drawString(loadingdata[count % loadingdata.length], ScreenW / 2, ScreenH / 2, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public void startTimer() {
        if (Wrappertimer == null) {
            Wrappertimer = new Timer();
            // Ticks every 500 ms after a 500 ms delay; the null check keeps a second call from
            // starting another timer.
            Wrappertimer.schedule(new WrapperAnimation(this), 500, 500);
        }
    }

    void endTimer() {
        if (Wrappertimer != null) {
            Wrappertimer.cancel();
            Wrappertimer = null;
        }
    }

    /**
     * Repaints first so the image is on screen, then removes any earlier commands before creating
     * new ones, so repeated calls leave no duplicates; any exception from removal is ignored.
     */
    void ShowAd() {
        repaint();
        serviceRepaints();
        try {
            this.removeCommand(Click);
            this.removeCommand(Skip);
            this.removeCommand(exit);
        } catch (Exception E) {
        }
        Click = new Command("Click", Command.OK, 1);
        Skip = new Command("Skip", Command.CANCEL, 2);
        exit = new Command("Exit", Command.EXIT, 3);
        if (isOnStart) {
            this.addCommand(Click);
            this.addCommand(Skip);
        } else {
            this.addCommand(Click);
            this.addCommand(exit);
        }
        this.setCommandListener(this);
    }

    public void adsReceived(Vector vector) {
        addImg = (Image) vector.elementAt(0);
        addURL = (String) vector.elementAt(1);
        // A vector with a null image counts as no ad and is handled like adsReceivedError.
        if (addImg != null) {
            ShowAd();
            endTimer();

        } else {
            if (isOnStart) {
                aMidlet.startMainApp();
            } else {
                aMidlet.midpStop();
            }
            endTimer();
        }

    }

    public void adsReceivedError(int errorCode) {
        if (isOnStart) {
            aMidlet.startMainApp();
        } else {
            aMidlet.midpStop();
        }
        endTimer();
    }

    /**
     * Click leaves this screen in place, so Skip or Exit still work afterwards; a missing
     * connection handler is only logged.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == Click) {
            try {
                aMidlet.platformRequest(addURL);
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }

        }
        if (c == Skip) {
            aMidlet.startMainApp();
        }
        if (c == exit) {
            aMidlet.midpStop();
        }

    }
}
