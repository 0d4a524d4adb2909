/*
 * Runs a 3-column, 5-row sliding tile puzzle on a full-screen canvas, with an ad banner above and
 * below the grid and a back button. LoadImage scales one sprite sheet so it splits evenly into 15
 * cells, spriteEffect cuts it into frames, and ExactRandom deals a solvable shuffle of the values
 * 1..15 into RandomNumberArray, where 15 marks the empty cell. Keys and taps move selectedMenu,
 * and confirming a cell calls CheckEmptySpace, which slides the tile and then runs
 * GameOverChecker. A Timer drives GameAnimation during play and is cancelled before the canvas
 * hands over to the menu or result screen.
 */
package Templet;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AdsObserver;

public class GameCanvas extends Canvas implements AdsObserver {

    Timer AnimationTimer; //Game Animation
    int screenH = getHeight();
    int screenW = getWidth();
    int OneMenuHight = 30;
    int MenuGap = 0;
    /**
     * Cell values in row-major order; every slot holds 0 until ExactRandom fills it.
     */
    int[] RandomNumberArray = new int[15];
    int MaxMenuItem = 15;
    int IncermentDecrement = 3;
    int StartPosXMenuItem = screenW / 2;
    int StartPosYMenuItem = (screenH / 2) - ((OneMenuHight * MaxMenuItem) + MenuGap * (MaxMenuItem - 1)) / 2;
    /**
     * 1-based cell index of the highlight; 0 stands for the top ad and MaxMenuItem + 1 (16) for
     * the bottom ad.
     */
    int selectedMenu = 1;
    /**
     * Top and bottom ad flags; selectedMenuMinMaxValue reads them to widen the selection range.
     */
    boolean[] isAsdOn = new boolean[]{true, true};
    Vector v = null;
    Vector v1 = null;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    Image[] MenuImage = new Image[MaxMenuItem];
    Image[] MenuImageSelected = new Image[MaxMenuItem];
    Image ImageBeforeSprite;
    ApplicationMidlet AppMidlet;
    int CellH;
    int CellW;
    int StartCellX;
    int StartCellY;
    /**
     * Static, so scores outlive this canvas; CurrentScore counts tile moves.
     */
    static int CurrentScore;
    static int HighScore;
    int MAXRow = 5;
    int MAXCol = 3;
    Sprite SpriteImage;
    int CalculateScreenX;
    int CalculateScreenY;
    int TempCalculateScreenX;
    int TempCalculateScreenY;

    /**
     * Rebuilds the whole layout for the new screen size, in the same order the constructor uses.
     */
    protected void sizeChanged(int w, int h) {


        screenH = getHeight();
        screenW = getWidth();
        // LoadImage must run first because the cell sizes are divided out of the scaled sprite
        // sheet.
        LoadImage();
        
        System.out.println("4");
        CellH = ImageBeforeSprite.getHeight() / MAXRow;
        System.out.println(CellH);
        CellW = ImageBeforeSprite.getWidth() / MAXCol;
        System.out.println(CellW);
        StartCellX = (screenW - (MAXCol * CellW)) / 2;
        System.out.println(StartCellX);
        StartCellY = (screenH - (MAXRow * CellH)) / 2;
        System.out.println(StartCellY);
        // The Sprite is rebuilt because its frame size has just changed.
        spriteEffect();
        System.out.println("9");
        
        try {
            MenuCanvas.BackGround = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
            LoadingCanvas.HouseaddImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // On screens 240 px or shorter, both banners are pushed 20 px off screen: the top one is
        // drawn at y = -20 and the bottom one 20 px lower.
        if (screenH <= 240) {
            MenuCanvas.AdsHeightDisplacement = 20;
        } else {
            MenuCanvas.AdsHeightDisplacement = 0;
        }

    }

    public GameCanvas(ApplicationMidlet appMidlet) {
        System.out.println("1");

        // Full-screen mode is set before reading the size, so the layout uses the whole display.
        setFullScreenMode(true);
        screenH = getHeight();
        screenW = getWidth();

        AppMidlet = appMidlet;
        LoadImage();
        
        System.out.println("4");
        CellH = ImageBeforeSprite.getHeight() / MAXRow;
        System.out.println(CellH);
        CellW = ImageBeforeSprite.getWidth() / MAXCol;
        System.out.println(CellW);
        StartCellX = (screenW - (MAXCol * CellW)) / 2;
        System.out.println(StartCellX);
        StartCellY = (screenH - (MAXRow * CellH)) / 2;
        System.out.println(StartCellY);

        spriteEffect();
        System.out.println("9");
        startTimer();
        System.out.println("10");

        // Selection bounds must be set before any key handling wraps selectedMenu.
        selectedMenuMinMaxValue();
        System.out.println("11");
        ExactRandom();
        CurrentScore = 0;
        // An empty stored string means no high score has been saved yet.
        String highScoreText = rms_counter.Get("HighScore");
        if (highScoreText.length() == 0) {
            HighScore = 0;
            System.out.println("HighScore : " + HighScore);
        } else {
            // Stored text that does not parse leaves HighScore at its current static value.
            try {
                HighScore = Integer.parseInt(highScoreText);
                System.out.println("HighScore : " + HighScore);
            } catch (java.lang.NumberFormatException e) {
            }


        }
    }

    /**
     * With both ads on, the range is 0..16; each ad that is off trims one end, giving 1..15 with
     * both off.
     */
    void selectedMenuMinMaxValue() {

        if (isAsdOn[0] == true) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }

        if (isAsdOn[1] == true) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;

        }

    }

    void LoadImage() {
        try {
            // Sizes the sheet by fixed fractions of the screen, then rounds the width down to a
            // multiple of 3 and the height down to a multiple of 5. Sprite requires the image to
            // divide exactly into frames. For example, a height of 300 gives 196, which becomes
            // 195, so CellH is 39.
            int Tempx = (int) (screenW * 0.5284090909090909);
            int Tempy = (int) (screenH * 0.65625);
            if(Tempx%3!=0)
            {
                Tempx = Tempx-Tempx%3;
            }
            if(Tempy%5!=0)
            {
                Tempy = Tempy-Tempy%5;
            }
            ImageBeforeSprite = LoadingCanvas.scaleImage(Image.createImage("/res/item/sprite.png"), Tempx, Tempy);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * Frames are numbered row-major across the sheet, so frame n is the picture for tile value n +
     * 1.
     */
    void spriteEffect() {
        SpriteImage = new Sprite(ImageBeforeSprite, CellW, CellH);
    }

    /**
     * The null check keeps a second timer from being scheduled; GameAnimation first runs after 500
     * ms and then every 500 ms.
     */
    void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new GameAnimation(this), 500, 500);
        }
    }

    /**
     * Nulling the field lets startTimer create a fresh Timer later, since a cancelled Timer cannot
     * be reused.
     */
    void endTimer() {
        if (AnimationTimer != null) {
            AnimationTimer.cancel();
            AnimationTimer = null;
        }
    }

    /**
     * Draw order sets layering: white fill, background, ads, back button, then the grid on top.
     */
    public void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);
        drawAdd(g);
        drawBack(g);
        drawMenuItem(g);
    }

    private void drawBackground(Graphics g) {

        g.drawImage(MenuCanvas.BackGround, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);

    }

    private void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Any exception, such as a banner image that adsReceived has not set yet, is dropped so the
     * rest of the frame still paints.
     */
    private void drawAdd(Graphics g) {
        try {
            // When an ad is selected, a yellow box is filled behind it and shows as a highlight
            // around the banner.
            if (selectedMenu == 0) {
                g.setColor(0xf6ea2e);
                g.fillRect(0, -MenuCanvas.AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), MenuCanvas.addImg.getHeight() + 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(0xf6ea2e);
                g.fillRect(0, -2 + screenH - MenuCanvas.addImg1.getHeight() + MenuCanvas.AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
            }

            g.drawImage(MenuCanvas.addImg1, 0, screenH - MenuCanvas.addImg1.getHeight() + MenuCanvas.AdsHeightDisplacement, 0);
            g.drawImage(MenuCanvas.addImg, 0, -MenuCanvas.AdsHeightDisplacement, 0);
        } catch (Exception e) {
        }
    }

    /**
     * k walks the cells row-major from 0 to 14, matching RandomNumberArray.
     */
    private void drawMenuItem(Graphics g) {
        int TempStartCellY = StartCellY;
        int k = 0;
        for (int i = 0; i < MAXRow; i++) {
            int TempStartCellX = StartCellX;
            for (int j = 0; j < MAXCol; j++, k++) {
                System.out.println("k =" + k);
                // value 15 is the empty cell and is not drawn
                if (RandomNumberArray[k] - 1 != 14) {

                    // A value v shows sprite frame v - 1.
                    SpriteImage.setFrame(RandomNumberArray[k] - 1);
                    SpriteImage.setPosition(TempStartCellX, TempStartCellY);
                    SpriteImage.paint(g);
                   
                }
                // selectedMenu is 1-based, so cell k is highlighted when k + 1 matches; the box is
                // four 2 px bars along the cell edges.
                if (k + 1 == selectedMenu) {

                    g.setColor(0xf6ea2e);
                    g.fillRect(TempStartCellX, TempStartCellY, CellW, 2);//Top Rect
                    g.fillRect(TempStartCellX + CellW - 2, TempStartCellY, 2, CellH);//Right Rect
                    g.fillRect(TempStartCellX, TempStartCellY + CellH - 2, CellW, 2);//Bottom Rect
                    g.fillRect(TempStartCellX, TempStartCellY, 2, CellH);//Left Rect


                }
                TempStartCellX += CellW;
            }
            TempStartCellY += CellH;
        }
    }

    /**
     * serviceRepaints blocks until the queued paint has run, so the screen is current when this
     * returns.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();

    }

    /**
     * Returns a value in [st, end); ExactRandom's random(1, 16) gives 1..15.
     */
    public int random(int st, int end) {
        Random random = new Random();
        int no = Math.abs(random.nextInt());
        return st + (no % (end - st));
    }

    /**
     * Fills all 15 slots with distinct values 1..15 in an order that can be solved. This relies on
     * the array still being all 0 at the start, since 0 never matches a drawn value. Duplicate draws
     * are discarded and drawn again.
     */
    public void ExactRandom() {

        int i = 0;
        boolean UnfilledArray = true;
        boolean Found = false;
        // Draws until 15 distinct values are placed; a value already in the array sets Found and
        // is thrown away, and Found is reset for the next draw.
        while (UnfilledArray) {
            int RandomNumber = random(1, MaxMenuItem + 1);
            System.out.println("RandomNumber =" + RandomNumber);
            for (int j = 0; j < MaxMenuItem; j++) {

                if (RandomNumberArray[j] == RandomNumber) {

                    Found = true;
                    break;

                }
            }
            if (Found == true) {

                Found = false;

            } else {
                RandomNumberArray[i] = RandomNumber;
                System.out.println("i =" + i);
                System.out.println("RandomNumberArray =" + RandomNumberArray[i]);

                i++;



            }
            // i passes 14 only after slot 14 is written, so the loop ends with exactly 15 values.
            if (i > 14) {
                System.out.println("i =" + i);
                UnfilledArray = false;



            }

        }
        // With 3 columns only an even number of tile pairs out of order, the empty 15 left out, can
        // be solved. Swapping two tiles turns an odd number even.
        int inversions = 0;
        for (int a = 0; a < MaxMenuItem; a++) {
            for (int b = a + 1; b < MaxMenuItem; b++) {
                if ((RandomNumberArray[a] != MaxMenuItem) && (RandomNumberArray[b] != MaxMenuItem) && (RandomNumberArray[a] > RandomNumberArray[b])) {
                    inversions++;
                }
            }
        }
        if (inversions % 2 != 0) {
            // The two tiles swapped must not include the empty cell. If it sits in slot 0 or 1,
            // slots 13 and 14 are swapped instead. Example: [15,2,1,…] swaps slots 13 and 14,
            // while [2,1,15,…] swaps slots 0 and 1.
            int a = (RandomNumberArray[0] == MaxMenuItem || RandomNumberArray[1] == MaxMenuItem) ? MaxMenuItem - 2 : 0;
            int temp;
            temp = RandomNumberArray[a];
            RandomNumberArray[a] = RandomNumberArray[a + 1];
            RandomNumberArray[a + 1] = temp;
        }
    }

    /**
     * Moves the selected tile into the empty cell if that cell is an orthogonal neighbour.
     * Neighbours are tested in the order above, below, left, right, and BreakFunction allows one
     * move at most. Each move adds 1 to CurrentScore. If the selection is the empty cell or has no
     * empty neighbour, nothing moves, but the win check still runs.
     */
    void CheckEmptySpace() {

        boolean BreakFunction = false;

        if (RandomNumberArray[selectedMenu - 1] - 1 != 14) {
            // Above is selectedMenu - 3, which exists only past the first row; for selectedMenu 5
            // it is cell 2, array index 1.
            if (((selectedMenu - MAXCol) > 0) && (RandomNumberArray[(selectedMenu - MAXCol) - 1] - 1 == 14) && (BreakFunction == false)) {
                int temp;
                temp = RandomNumberArray[(selectedMenu - MAXCol) - 1];
                RandomNumberArray[(selectedMenu - MAXCol) - 1] = RandomNumberArray[selectedMenu - 1];
                RandomNumberArray[selectedMenu - 1] = temp;
                CurrentScore++;
                BreakFunction = true;
            }
            // Below is selectedMenu + 3, which must stay at most 15.
            if (((selectedMenu + MAXCol) < MaxMenuItem + 1) && (BreakFunction == false) && (RandomNumberArray[(selectedMenu + MAXCol) - 1] - 1 == 14) && (BreakFunction == false)) {

                int temp;
                temp = RandomNumberArray[(selectedMenu + MAXCol) - 1];
                RandomNumberArray[(selectedMenu + MAXCol) - 1] = RandomNumberArray[selectedMenu - 1];
                RandomNumberArray[selectedMenu - 1] = temp;
                CurrentScore++;
                BreakFunction = true;
            }
            // Left exists unless the selection is in the first column (1, 4, 7, …), where
            // (selectedMenu - 1) % 3 is 0.
            if (((selectedMenu - 1) % MAXCol != 0) && (BreakFunction == false) && (RandomNumberArray[(selectedMenu - 1) - 1] - 1 == 14) && (BreakFunction == false)) {

                int temp;
                temp = RandomNumberArray[(selectedMenu - 1) - 1];
                RandomNumberArray[(selectedMenu - 1) - 1] = RandomNumberArray[selectedMenu - 1];
                RandomNumberArray[selectedMenu - 1] = temp;
                CurrentScore++;
                BreakFunction = true;
            }
            // Right exists unless the selection is in the last column (3, 6, …); its array index
            // is selectedMenu itself.
            if (((selectedMenu % MAXCol != 0)) && (BreakFunction == false) && (RandomNumberArray[selectedMenu] - 1 == 14) && (BreakFunction == false)) {

                int temp;
                temp = RandomNumberArray[selectedMenu];
                RandomNumberArray[selectedMenu] = RandomNumberArray[selectedMenu - 1];
                RandomNumberArray[selectedMenu - 1] = temp;
                CurrentScore++;
                BreakFunction = true;
            }
        }
        GameOverChecker();
    }

    /**
     * Counts the cells whose value equals their 1-based position. The values are a permutation, so
     * 14 matches means all 15 are in place; the count reaches 14 at index 13 and the end-of-game
     * steps run once.
     */
    void GameOverChecker() {
        int counter = 0;
        System.out.println("GAME NOT OVER");
        for (int i = 0; i < MaxMenuItem; i++) {

            if (RandomNumberArray[i] == i + 1) {

                counter++;
            }
            System.out.println("COUNTER : " + counter);
            if (counter == 14) {
                System.out.println("GAME OVER");
                // Lower move counts win: the score is stored when it is no higher than the old
                // one, or when none was saved.
                if ((HighScore >= CurrentScore) || (HighScore == 0)) {

                    HighScore = CurrentScore;
                    rms_counter.Set("HighScore", "" + HighScore);
                }
                endTimer();
                AppMidlet.StartResultAnimation();

            }

        }
    }

    /**
     * Maps raw key codes to actions: -5 confirms, -4/-3 move right/left, -2/-1 move down/up, -7
     * returns to the menu; other codes are ignored.
     */
    public void keyPresssedMenu(int keyCode) {


        switch (keyCode) {
            case -5:
                HandelOKKey();
                break;
            case -4:
                HandleRight();
                System.out.println("selectedMenu =" + selectedMenu);
                break;
            case -3:
                HandleLeft();
                System.out.println("selectedMenu =" + selectedMenu);
                break;
            case -2:
                HandleDown();
                System.out.println("selectedMenu =" + selectedMenu);
                break;
            case -1:
                HandleUp();
                System.out.println("selectedMenu =" + selectedMenu);
                break;
            case -7:
                ShowMenu();
                break;
            default:
                break;


        }
    }

    protected void keyPressed(int keyCode) {
        keyPresssedMenu(keyCode);
        mypaint();
    }

    /**
     * Moves one row up (3 cells). Cells 1 and 2 are bumped so that, like cell 3, they land on 0,
     * the top ad. From the bottom ad (16), up gives 13. Below the minimum, the selection wraps to
     * the maximum.
     */
    private void HandleUp() {
        if (selectedMenu == 1) {
            selectedMenu = selectedMenu - IncermentDecrement + 2;
        } else if (selectedMenu == 2) {
            selectedMenu = selectedMenu - IncermentDecrement + 1;
        } else {
            selectedMenu = selectedMenu - IncermentDecrement;

        }
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    /**
     * Moves one row down. Cells 14 and 15 are adjusted so that, like 13, they land on 16, the
     * bottom ad. From the top ad (0), down gives 3. Above the maximum, the selection wraps to the
     * minimum.
     */
    private void HandleDown() {
        if (selectedMenu == 14) {
            selectedMenu = selectedMenu + IncermentDecrement - 1;

        } else if (selectedMenu == 15) {
            selectedMenu = selectedMenu + IncermentDecrement - 2;

        } else {
            selectedMenu = selectedMenu + IncermentDecrement;

        }
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    /**
     * Steps back one index, wrapping from the minimum to the maximum, so the selection passes
     * through the ads at the ends.
     */
    private void HandleLeft() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }

    }

    private void HandleRight() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }

    }

    /**
     * Resets the move count and stops the animation before handing control to the menu screen.
     */
    void ShowMenu() {

        CurrentScore = 0;
        endTimer();
        AppMidlet.StartMenuScreen();
    }

    /**
     * 0 and 16 open the matching ad URL through platformRequest, and a failure is only logged; any
     * other index tries a tile move.
     */
    private void HandelOKKey() {
        if (selectedMenu == 0) {
            try {
                AppMidlet.platformRequest(MenuCanvas.addURL);
            } catch (Exception ee) {
                System.out.println("Add");
            }

        } else if (selectedMenu == MaxMenuItem + 1) {
            try {
                AppMidlet.platformRequest(MenuCanvas.addURL1);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        } else {

            CheckEmptySpace();
        }

    }

    /**
     * Turns a tap into a 1-based row and column by rounding up. With CellW 40, a tap 85 px right
     * of StartCellX gives 85/40 = 2 with a remainder, so column 3; exactly 40 px gives column 1.
     */
    void calculateSelectionitem(int x, int y) {
        int XDistance = 0;
        int YDistance = 0;
        System.out.println("CellW :" + CellW);
        CalculateScreenX = StartCellX;
        CalculateScreenY = StartCellY;
        System.out.println("X :" + x + "\nY :" + y);
        System.out.println("CalculateScreenX :" + CalculateScreenX + "\nCalculateScreenY :" + CalculateScreenY);
        XDistance = x - CalculateScreenX;
        YDistance = y - CalculateScreenY;
        System.out.println("XDistance :" + XDistance + "\nYDistance :" + YDistance);
        TempCalculateScreenX = XDistance / CellW;
        TempCalculateScreenY = YDistance / CellH;
        System.out.println("TempCalculateScreenX Before : " + TempCalculateScreenX + "\nTempCalculateScreenY Before :" + TempCalculateScreenY);
        if (XDistance % CellW != 0) {


            TempCalculateScreenX++;
        }
        if (YDistance % CellH != 0) {

            TempCalculateScreenY++;

        }
        System.out.println("TempCalculateScreenX " + TempCalculateScreenX + "\nTempCalculateScreenY :" + TempCalculateScreenY);
        int k = 1;
        for (int i = 1; i <= MAXRow; i++) {
            for (int j = 1; j <= MAXCol; j++, k++) {
                if ((i == TempCalculateScreenY) && (j == TempCalculateScreenX)) {
                    // Needed because a tap slightly left of or above the grid has a small negative
                    // distance, which rounds to column or row 1.
                    if ((x > StartCellX) && (y > StartCellY)) {
                        selectedMenu = k;
                        HandelOKKey();
                    }
                }
            }
        }
        // The ad and back-button checks run even after a cell was hit. The bands are the banners as
        // drawn, shifted by AdsHeightDisplacement. The bottom band outside the back button counts as
        // the bottom ad.
        if ((y > screenH - MenuCanvas.addImg.getHeight() + MenuCanvas.AdsHeightDisplacement) && (y < screenH - LoadingCanvas.back.getHeight()) || ((x < screenW - LoadingCanvas.back.getWidth()) && (y > screenH - MenuCanvas.addImg.getHeight() + MenuCanvas.AdsHeightDisplacement))) {
            // Goes through keyPressed so the ad opens by the same confirm path as the keypad,
            // followed by a repaint.
            selectedMenu = MaxMenuItem + 1;

            keyPressed(-5);
        } else if ((y > 0) && (y < MenuCanvas.addImg.getHeight() - MenuCanvas.AdsHeightDisplacement)) {
            selectedMenu = 0;
            keyPressed(-5);

        }
        else if ((x > screenW - LoadingCanvas.back.getWidth()) && (y > screenH - LoadingCanvas.back.getHeight())) {
            // The back button stops the timer before leaving, like ShowMenu, but does not reset
            // CurrentScore.
            endTimer();
            AppMidlet.StartMenuScreen();
        }

         mypaint();
        
    }

    protected void pointerPressed(int x, int y) {

        System.out.println("menu X = " + x + " y = " + y);
        calculateSelectionitem(x, y);
 mypaint();
    }

    /**
     * Releases only refresh the screen; taps are handled on press.
     */
    protected void pointerReleased(int x, int y) {

        
        mypaint();
    }

    /**
     * Drags are ignored.
     */
    protected void pointerDragged(int x, int y) {
    }

    /**
     * Element 0 is taken as the image and element 1 as the URL, and both banner slots get the same
     * pair.
     */
    public void adsReceived(Vector vector) {

        MenuCanvas.addImg = (Image) vector.elementAt(0);
        MenuCanvas.addURL = (String) vector.elementAt(1);
        
        //For the second Ads
        MenuCanvas.addImg1 = (Image) vector.elementAt(0);
        MenuCanvas.addURL1 = (String) vector.elementAt(1);
        
        // A null ad image is replaced by the house ad scaled in sizeChanged, with the studio link.
        if (MenuCanvas.addImg == null) {
            MenuCanvas.addImg = LoadingCanvas.HouseaddImg;
            MenuCanvas.addURL = "http://www.studio.example/";
            
        }
        
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 = LoadingCanvas.HouseaddImg;
            MenuCanvas.addURL1 = "http://www.studio.example/";
            
        }
        
        
        mypaint();
    }

    /**
     * On an ad error, both banners fall back to the house ad and the studio link; no repaint is
     * requested here.
     */
    public void adsReceivedError(int errorCode) {
        MenuCanvas.addImg1  = MenuCanvas.addImg = LoadingCanvas.HouseaddImg;
        MenuCanvas.addURL = "http://www.studio.example/";//Change with your site URL
        MenuCanvas.addURL1 = "http://www.studio.example/";//Change with your site URL
    }
}
