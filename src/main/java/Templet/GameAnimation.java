/*
 * Timer task whose every run calls mypaint on the GameCanvas given at construction.
 */
package Templet;

import java.util.TimerTask;

public class GameAnimation extends TimerTask {

    GameCanvas gameCanvas;

    public GameAnimation(GameCanvas gameCanvas) {
        this.gameCanvas = gameCanvas;
    }

    public void run() {
        gameCanvas.mypaint();
    }
}
