/*
 * Drives the fifteen-puzzle screen through Phone, writing tile arrays directly to place the gap
 * (the value 15), and checks moves, move counting, the selection's path onto the banners, that
 * shuffles are solvable, high-score storage and the result screen. Cells are numbered 1 to 15 in
 * rows of three, so array index is cell minus 1; selection 0 is the top banner and 16 the bottom
 * one. The MIDlet starts once for the class and each test begins at the menu, so static scores and
 * banners carry over and tests reset what they read.
 */
package Templet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest {

    @BeforeClass
    public static void startAtTheMenu() {
        Phone.start();
        Phone.skipStartAd();
    }

    @Before
    public void backToTheMenu() {
        Phone.toMenu();
    }

    @Test
    public void okAndTapSlideATileBesideTheGapAndCountAMove() {
        GameCanvas game = Phone.play();
        Phone.waitUntil("the banners", () -> MenuCanvas.addImg != null);
        // The gap is on cell 5; the selection starts on cell 1.
        game.RandomNumberArray = new int[]{14, 13, 12, 11, 15, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1};
        // Right takes the selection to cell 2, directly above the gap on cell 5, and OK slides its
        // 13 down.
        Phone.keys(-4, -5);
        Phone.waitUntil("a move", () -> GameCanvas.CurrentScore == 1);
        assertEquals(13, game.RandomNumberArray[4]);
        assertEquals(15, game.RandomNumberArray[1]);
        // The middle of row 1, column 1 is cell 5, now holding 13 with the gap on cell 2 above it.
        Phone.tap(game.StartCellX + game.CellW * 3 / 2, game.StartCellY + game.CellH * 3 / 2);
        Phone.waitUntil("a second move", () -> GameCanvas.CurrentScore == 2);
        assertEquals(13, game.RandomNumberArray[1]);
        assertEquals(15, game.RandomNumberArray[4]);
        // Just below the top banner, which sits 20 px above the screen on this 220-px screen.
        Phone.tap(game.StartCellX + game.CellW * 3 / 2, game.StartCellY + 2);
        Phone.waitUntil("a third move", () -> GameCanvas.CurrentScore == 3);
        Phone.keys(-4);
        // The tap on cell 2 also selected it, so Right lands on 3.
        Phone.waitUntil("the selection to go right from the tapped cell", () -> game.selectedMenu == 3);
    }

    @Test
    public void everyShuffleCanBeSolved() {
        GameCanvas game = Phone.play();
        for (int round = 0; round < 30; round++) {
            // Each round shuffles a new zeroed array.
            game.RandomNumberArray = new int[15];
            game.ExactRandom();
            MenuTest.assertShuffled(game);
            // With 3 columns, only an even count of tile pairs out of order, the gap left out, can
            // be solved.
            int inversions = 0;
            // Counts pairs with the larger number first, skipping the gap: {2, 1, 3, ...} has one
            // such pair and would fail.
            for (int a = 0; a < 15; a++) {
                for (int b = a + 1; b < 15; b++) {
                    int first = game.RandomNumberArray[a];
                    int second = game.RandomNumberArray[b];
                    if (first != 15 && second != 15 && first > second) {
                        inversions++;
                    }
                }
            }
            assertEquals(Arrays.toString(game.RandomNumberArray), 0, inversions % 2);
        }
    }

    @Test
    public void theLastMoveStoresTheLowerScoreAndShowsTheResult() {
        // A stored best of 5 is read when the game opens; a one-move finish must replace it with 1
        // in memory and in the store.
        rms_counter.Set("HighScore", "5");
        GameCanvas game = Phone.play();
        assertEquals(5, GameCanvas.HighScore);
        Phone.solve(game);
        assertEquals(1, GameCanvas.HighScore);
        assertEquals("1", rms_counter.Get("HighScore"));
    }

    @Test
    public void resultOkShowsTheScoresAndBackGoesToTheMenu() {
        ResultCanvas result = Phone.solve(Phone.play());
        // OK on the result screen sets counter to 1, the scores view; -7 then goes back.
        Phone.keys(-5);
        Phone.waitUntil("the scores", () -> result.counter == 1);
        Phone.keys(-7);
        Phone.waitFor(MenuCanvas.class);
    }

    @Test
    public void theGameBannersComeFromTheAdServiceAndOpenTheirUrls() {
        // Cleared so the wait sees a URL set after this game opens.
        MenuCanvas.addURL1 = null;
        GameCanvas game = Phone.play();
        Phone.waitUntil("the game's banner", () -> MenuCanvas.addURL1 != null);
        // Not the house image, so the banner came from the ad service.
        assertNotSame(LoadingCanvas.HouseaddImg, MenuCanvas.addImg);
        // Up from the starting cell reaches the top banner, and OK asks the device to open its
        // URL.
        Phone.keys(-1, -5);
        Phone.waitForUrl(MenuCanvas.addURL);
        // The bottom-left corner lies on the bottom banner.
        Phone.tap(1, game.screenH - 1);
        Phone.waitForUrl(MenuCanvas.addURL1);
    }

    @Test
    public void onlyATileBesideTheGapInItsRowOrColumnSlides() {
        GameCanvas game = Phone.play();
        // The gap is on cell 3, the end of the first row.
        int[] tiles = {14, 13, 15, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1};
        game.RandomNumberArray = tiles.clone();
        GameCanvas.CurrentScore = 0;
        // Across the row's end, two cells away, the gap itself, and a cell not beside it.
        for (int cell : new int[]{4, 1, 3, 9}) {
            game.selectedMenu = cell;
            // None of these four moves a tile or counts a move.
            game.CheckEmptySpace();
        }
        assertArrayEquals(tiles, game.RandomNumberArray);
        assertEquals(0, GameCanvas.CurrentScore);
        // Cell 2 is beside the gap on cell 3 in the same row, so 12 slides and the gap moves to
        // index 1.
        game.selectedMenu = 2;
        game.CheckEmptySpace();
        assertEquals(15, game.RandomNumberArray[1]);
        // Sliding back from cell 3 restores the array; both moves count.
        game.selectedMenu = 3;
        game.CheckEmptySpace();
        assertArrayEquals(tiles, game.RandomNumberArray);
        assertEquals(2, GameCanvas.CurrentScore);
    }

    @Test
    public void theSelectionWrapsAndReachesTheBannersFromTheOuterRows() {
        GameCanvas game = Phone.play();
        // Key codes are -1 Up, -2 Down, -3 Left, -4 Right. Up from row 1 goes to the top banner,
        // Down from row 5 to the bottom one, Up from the bottom banner to cell 13, and Left and
        // Right pass between the two banners.
        int[][] moves = { // from, key, to
            {1, -1, 0}, {2, -1, 0}, {3, -1, 0}, {0, -1, 16}, {16, -1, 13},
            {13, -2, 16}, {14, -2, 16}, {15, -2, 16}, {16, -2, 0},
            {0, -3, 16}, {5, -3, 4}, {16, -4, 0}, {5, -4, 6}};
        for (int[] move : moves) {
            game.selectedMenu = move[0];
            game.keyPresssedMenu(move[1]);
            assertEquals("from " + move[0] + " with key " + move[1], move[2], game.selectedMenu);
        }
    }

    @Test
    public void aHigherScoreKeepsTheStoredOneAndAnUnreadableStoredScoreIsIgnored() {
        // An unparsable stored value leaves HighScore as it was set before the game opened.
        rms_counter.Set("HighScore", "abc");
        GameCanvas.HighScore = 4;
        GameCanvas game = Phone.play();
        assertEquals(4, GameCanvas.HighScore);
        rms_counter.Set("HighScore", "3");
        GameCanvas.HighScore = 3;
        // A finish in 7 moves against a best of 3 must keep 3.
        GameCanvas.CurrentScore = 7;
        game.RandomNumberArray = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
        // Called directly on a solved array, so the game ends without a move.
        game.GameOverChecker();
        assertEquals(3, GameCanvas.HighScore);
        assertEquals("3", rms_counter.Get("HighScore"));
        Phone.waitFor(ResultCanvas.class);
    }

    @Test
    public void resultTapsSelectTheBannerOfTheirBandOrViewResult() {
        ResultCanvas result = Phone.solve(Phone.play());
        Phone.waitUntil("the banners", () -> MenuCanvas.addImg != null);
        result.calculateSelectionitem(1, result.screenH - 1);
        assertEquals(result.MaxMenuItem + 1, result.selectedMenu);
        result.calculateSelectionitem(1, 1);
        assertEquals(0, result.selectedMenu);
        result.calculateSelectionitem(result.screenW / 2, result.screenH / 2);
        assertEquals(1, result.selectedMenu);
        // The banners sit 20 px past the edges of this 220-px screen.
        result.calculateSelectionitem(1, MenuCanvas.addImg.getHeight() - 19);
        assertEquals(1, result.selectedMenu);
        // Mirrors the top check: the bottom banner's visible top is at screenH - 30, so this is 1
        // px above it.
        result.calculateSelectionitem(1, result.screenH - MenuCanvas.addImg.getHeight() + 19);
        assertEquals(1, result.selectedMenu);
        // The back button goes to the menu and leaves the selected item alone.
        Phone.tap(result.screenW - 1, result.screenH - 1);
        MenuCanvas menu = Phone.waitFor(MenuCanvas.class);
        // A new menu starts on Play, so Down gives Exit and Up gives Play again.
        Phone.keys(-2);
        Phone.waitUntil("the menu to take a key", () -> menu.selectedMenu == 1);
        Phone.keys(-1);
        Phone.waitUntil("Play to be selected again", () -> menu.selectedMenu == 0);
        // The back tap did not also open the scores.
        assertEquals(0, result.counter);
    }
}
