package Templet;

import javax.microedition.lcdui.Image;

/**
 * Holds the scaled tile sheet of the last game, which ResultCanvas draws as the solved picture.
 */
public class AnimationCanvas {

    static Image ImageBeforeSprite;
}
