/*
 * Timer task whose every run calls mypaint on the ResultCanvas given at construction.
 */
package Templet;

import java.util.TimerTask;

public class Animation2 extends TimerTask {

    ResultCanvas resultCanvas;

    public Animation2(ResultCanvas resultCanvas) {
        this.resultCanvas = resultCanvas;
    }

    public void run() {
        resultCanvas.mypaint();
    }
}
