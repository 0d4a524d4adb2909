/*
 * Boots the MIDlet under MicroEmulator's headless mode, records the URLs it asks the device to
 * open, and feeds key codes, taps and commands to whatever screen is current. Every wait polls
 * each 10 ms and fails after ten seconds, naming the screen shown. The screen helpers expect a
 * given starting screen, so tests call them in the order the MIDlet moves: start, skipStartAd,
 * play, then solve or toMenu.
 */
package Templet;

import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Starts ApplicationMidlet in MicroEmulator's headless mode, once per test JVM, and drives it as a
 * player would.
 */
class Phone {

    /**
     * The prefix of the emulator's message; the listener keeps only the URL after it.
     */
    static final String URL_REQUEST = "MIDlet requests that the device handle the following URL: ";
    /**
     * Filled on the emulator's thread and drained by waitForUrl, so every access locks the list.
     */
    static final List<String> requestedUrls = new ArrayList<String>();
    static boolean started = false;

    static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        System.setProperty("java.awt.headless", "true");
        Message.addListener((level, title, text, throwable) -> {
            if (text != null && text.startsWith(URL_REQUEST)) {
                synchronized (requestedUrls) {
                    requestedUrls.add(text.substring(URL_REQUEST.length()));
                }
            }
        });
        // In-memory record stores keep each run's scores fresh, and the system class loader lets
        // tests read the same classes and statics the MIDlet uses.
        new Thread(() -> Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "Templet.ApplicationMidlet"})).start();
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static Displayable current() {
        // Null until the MIDlet and its display exist, so waits can begin before startup ends.
        return MIDletBridge.getMIDletAccess() == null || display() == null ? null : display().getCurrent();
    }

    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; showing " + current());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static <T extends Displayable> T waitFor(Class<T> screen) {
        Displayable[] shown = new Displayable[1];
        // Keeps the screen it tested in shown so that same instance is returned, and isShown rules
        // out a screen set but not yet displayed.
        waitUntil(screen.getSimpleName(), () -> screen.isInstance(shown[0] = current()) && shown[0].isShown());
        return screen.cast(shown[0]);
    }

    static boolean midletEnded() {
        return !(MIDletBridge.getCurrentMIDlet() instanceof ApplicationMidlet);
    }

    static void waitForUrl(String url) {
        waitUntil("a request to open " + url, () -> {
            synchronized (requestedUrls) {
                // remove both tests and consumes the URL, so each request satisfies one wait.
                return requestedUrls.remove(url);
            }
        });
    }

    static void keys(int... codes) {
        for (int code : codes) {
            display().keyPressed(code);
        }
    }

    static void tap(int x, int y) {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
    }

    /**
     * The ad's timer is ended once its banner and commands are shown.
     */
    static WrapperAd waitForAd() {
        WrapperAd ad = waitFor(WrapperAd.class);
        waitUntil("the ad", () -> ad.Click != null && ad.Wrappertimer == null);
        return ad;
    }

    static MenuCanvas skipStartAd() {
        WrapperAd ad = waitForAd();
        display().commandAction(ad.Skip, ad);
        return waitFor(MenuCanvas.class);
    }

    static MenuCanvas toMenu() {
        if (!(current() instanceof MenuCanvas)) {
            // -7 is the back key on the game and result screens.
            keys(-7);
        }
        return waitFor(MenuCanvas.class);
    }

    /**
     * Play, from the menu.
     */
    static GameCanvas play() {
        // A new menu selects Play.
        keys(-5);
        return waitFor(GameCanvas.class);
    }

    /**
     * Sets the tiles one move from solved and makes that move with the keys.
     */
    static ResultCanvas solve(GameCanvas game) {
        game.RandomNumberArray = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 15, 14};
        // Three Left presses must bring the selection from its start onto cell 15, beside the gap
        // on cell 14, so OK finishes the puzzle.
        keys(-3, -3, -3, -5);
        return waitFor(ResultCanvas.class);
    }
}
