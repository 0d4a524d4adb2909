package Templet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import src.com.moonglabs.adslib.AdsObserver;
import src.com.moonglabs.adslib.GetAds;

/**
 * The MIDlet: the start ad, then the loading screen, the menu, the game and the result screen,
 * and the exit ad.
 */
public class ApplicationMidlet extends MIDlet {

    boolean isStarted = false;
    GameCanvas gameCanvas;

    /**
     * Shows the start ad the first time only, not again after a pause.
     */
    public void startApp() {
        if (!isStarted) {
            isStarted = true;
            ShowWrapperAd(true);
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    void ShowWrapperAd(boolean AdPosition) {
        WrapperAd wrapperAd = new WrapperAd();
        wrapperAd.AdsForm(this, AdPosition);
        Display.getDisplay(this).setCurrent(wrapperAd);
    }

    /**
     * Called when the start ad is done with. The shared images are loaded once, then the menu
     * shows.
     */
    public void startMainApp() {
        if (LoadingCanvas.back == null) {
            LoadingCanvas loadingCanvas = new LoadingCanvas(this);
            Display.getDisplay(this).setCurrent(loadingCanvas);
            new Thread(loadingCanvas).start();
        } else {
            StartMenuScreen();
        }
    }

    public void StartMenuScreen() {
        Display.getDisplay(this).setCurrent(new MenuCanvas(this));
    }

    /**
     * A new GameCanvas each time: its shuffle needs a fresh array.
     */
    public void StartGameScreen() {
        gameCanvas = new GameCanvas(this);
        ShowWithAds(gameCanvas, gameCanvas);
    }

    public void StartResultAnimation() {
        AnimationCanvas.ImageBeforeSprite = gameCanvas.ImageBeforeSprite;
        ResultCanvas resultCanvas = new ResultCanvas(this);
        ShowWithAds(resultCanvas, resultCanvas);
    }

    public void StartExitAd() {
        ShowWrapperAd(false);
    }

    /**
     * Asks for the banners that the canvas draws, then shows it.
     */
    void ShowWithAds(Canvas canvas, AdsObserver observer) {
        new GetAds(this, "YOUR_ADS_APP_ID", canvas.getWidth(), canvas.getHeight(), observer, "other", "true").getAdsBannerInThread();
        Display.getDisplay(this).setCurrent(canvas);
    }

    public void midpStop() {
        destroyApp(true);
        notifyDestroyed();
    }
}
