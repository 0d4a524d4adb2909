package Templet;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shown while the images that the screens share are loaded, then hands over to the menu.
 */
public class LoadingCanvas extends Canvas implements Runnable {

    static Image HouseaddImg;
    static Image back;
    ApplicationMidlet AppMidlet;

    public LoadingCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
    }

    public void run() {
        int screenW = getWidth();
        int screenH = getHeight();
        try {
            MenuCanvas.BackGround = scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
            HouseaddImg = scaleImage(Image.createImage("/res/add.png"), screenW, 50);
            back = Image.createImage("/res/back.png");
            // The house ad stands in the banners until the ad service first answers.
            MenuCanvas.addImg = MenuCanvas.addImg1 = HouseaddImg;
            MenuCanvas.addURL = MenuCanvas.addURL1 = "http://www.studio.example/";
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // As in GameCanvas.sizeChanged: on short screens the banners sit 20 px past the edges.
        MenuCanvas.AdsHeightDisplacement = screenH <= 240 ? 20 : 0;
        AppMidlet.StartMenuScreen();
    }

    /**
     * Returns the image resized to exactly w x h, nearest pixel, transparency kept.
     */
    static Image scaleImage(Image src, int w, int h) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcPixels = new int[srcW * srcH];
        src.getRGB(srcPixels, 0, srcW, 0, 0, srcW, srcH);
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = srcPixels[(y * srcH / h) * srcW + x * srcW / w];
            }
        }
        return Image.createRGBImage(pixels, w, h, true);
    }
}
