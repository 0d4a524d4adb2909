/*
 * Checks that Play opens a new shuffled game each time and that Exit, chosen by a tap, ends the
 * MIDlet once the exit ad's exit command is given; GameTest also uses assertShuffled.
 */
package Templet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotSame;

import java.util.Arrays;

import org.junit.Test;

public class MenuTest {

    static void assertShuffled(GameCanvas game) {
        // Sorting a copy leaves the game's array alone; the sorted copy must be exactly 1 to 15,
        // so no tile is lost or repeated.
        int[] tiles = game.RandomNumberArray.clone();
        Arrays.sort(tiles);
        assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15}, tiles);
    }

    @Test
    public void playStartsANewGameAndExitEndsAfterTheExitAd() {
        Phone.start();
        Phone.skipStartAd();
        GameCanvas first = Phone.play();
        assertShuffled(first);
        // A tap before the first banners have come; the game must still take the key after it.
        Phone.tap(first.StartCellX + first.CellW * 3 / 2, first.StartCellY + first.CellH / 2);
        Phone.toMenu();
        GameCanvas second = Phone.play();
        assertNotSame(first, second);
        assertShuffled(second);
        MenuCanvas menu = Phone.toMenu();
        // The middle of the second band, Exit.
        Phone.tap(menu.screenW / 2, menu.StartPosYMenuItem() + menu.OneMenuHight * 3 / 2);
        WrapperAd ad = Phone.waitForAd();
        Phone.display().commandAction(ad.exit, ad);
        Phone.waitUntil("the MIDlet to end", Phone::midletEnded);
    }
}
