/*
 * Draws a two-item menu centred over the shared background and turns Up, Down, OK and taps into a
 * selection that starts a game or the exit ad. LoadingCanvas fills the static images, URLs and
 * banner offset before it first shows the menu. Both paint and pointerPressed place the bands
 * through StartPosYMenuItem, so drawing and hit-testing stay aligned.
 */
package Templet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The menu: "Play" starts a new game and "Exit" shows the exit ad. Its statics hold the
 * background and the two ad banners that the game and result screens draw.
 */
public class MenuCanvas extends Canvas {

    static Image BackGround;
    static Image addImg;
    static Image addImg1;
    static String addURL;
    static String addURL1;
    /**
     * Set by LoadingCanvas: 20 on screens 240 px high or less, else 0.
     */
    static int AdsHeightDisplacement;
    ApplicationMidlet AppMidlet;
    String[] MenuItem = new String[]{"Play", "Exit"};
    int selectedMenu = 0;
    /**
     * Hit-testing divides by this band height, so it must stay above zero.
     */
    int OneMenuHight = 30;
    int screenH;
    int screenW;
    Font f1 = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    public MenuCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
        screenH = getHeight();
        screenW = getWidth();
    }

    /**
     * Paint and hit-tests read these fields rather than getHeight, so they must follow any size
     * change.
     */
    protected void sizeChanged(int w, int h) {
        screenH = h;
        screenW = w;
    }

    int StartPosYMenuItem() {
        // Centres all bands: on a 220-px screen (220 - 30 * 2) / 2 = 80, so Play spans 80 to 109
        // and Exit 110 to 139.
        return (screenH - OneMenuHight * MenuItem.length) / 2;
    }

    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, screenW, screenH);
        g.drawImage(BackGround, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.setFont(f1);
        for (int i = 0; i < MenuItem.length; i++) {
            int y = StartPosYMenuItem() + i * OneMenuHight;
            if (i == selectedMenu) {
                g.setColor(0xf6ea2e);
                g.fillRect(0, y, screenW, OneMenuHight);
            }
            g.setColor(0, 0, 0);
            // Centres the text in its band: with a 16-px font, y + 7.
            g.drawString(MenuItem[i], screenW / 2, y + (OneMenuHight - f1.getHeight()) / 2, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * Up and down wrap over the items; OK activates the selected one.
     */
    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case -1:
                // Adding the length first keeps the value non-negative, so Up from 0 wraps to 1,
                // not -1.
                selectedMenu = (selectedMenu + MenuItem.length - 1) % MenuItem.length;
                break;
            case -2:
                selectedMenu = (selectedMenu + 1) % MenuItem.length;
                break;
            case -5:
                HandelOKKey();
                break;
            default:
                break;
        }
        repaint();
    }

    void HandelOKKey() {
        if (selectedMenu == 0) {
            AppMidlet.StartGameScreen();
        } else {
            AppMidlet.StartExitAd();
        }
    }

    /**
     * A tap on an item selects and activates it.
     */
    protected void pointerPressed(int x, int y) {
        int StartY = StartPosYMenuItem();
        if (y >= StartY && y < StartY + OneMenuHight * MenuItem.length) {
            // With the 220-px example, a tap at y 115 gives (115 - 80) / 30 = 1, Exit; y 140 fails
            // the exclusive bound above and does nothing.
            selectedMenu = (y - StartY) / OneMenuHight;
            HandelOKKey();
        }
    }
}
