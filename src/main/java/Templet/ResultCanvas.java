/*
 * Shows a game's result screen: a 5-by-3 grid of frames cut from AnimationCanvas.ImageBeforeSprite
 * with a VIEW RESULT bar under it. Once that bar is activated, the screen shows the best and
 * current attempt counts from GameCanvas instead. Two MenuCanvas ad banners sit at the top and
 * bottom edges, and a LoadingCanvas back image sits in the lower-right corner. Keys and taps move
 * selectedMenu among the top ad (0), the result bar (1) and the bottom ad (2), and OK acts on the
 * selected one. The constructor lays out the grid, builds the sprite and starts a repeating
 * Animation2 timer, which the back action cancels before returning to the menu screen.
 */
package Templet;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AdsObserver;

public class ResultCanvas extends Canvas implements AdsObserver{

    /**
     * Runs Animation2 while this screen is active and is null when stopped, so startTimer and
     * endTimer can each be called more than once.
     */
    Timer AnimationTimer;
  
    int screenH = getHeight();
    int screenW = getWidth();
    /**
     * Index 0 enables the top ad slot and index 1 the bottom one; selectedMenuMinMaxValue reads
     * them to set the selection range.
     */
    boolean[] isAsdOn = new boolean[]{true, true};
    Vector v = null;
    Vector v1 = null;
    ApplicationMidlet AppMidlet;
    
    int CellH;
    int CellW;
    /**
     * Number of non-ad items; the bottom ad's selection index is MaxMenuItem + 1, here 2.
     */
    int MaxMenuItem = 1;
    int StartCellX;
    int StartCellY;
    int MAXRow = 5;
    int MAXCol = 3;
    /**
     * Holds one frame index per grid cell, in row-major order.
     */
    int[] RandomNumberArray = new int[MAXCol * MAXRow];    
    Sprite SpriteImage;    
    Font f1 = Font.getFont(Font.FACE_MONOSPACE , Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * 0 is the top ad, 1 the result bar and MaxMenuItem + 1 the bottom ad; it starts on the result
     * bar.
     */
    int selectedMenu = 1;
    /**
     * 0 shows the grid and result bar; HandelOKKey sets it to 1 to show the scores instead, and
     * nothing here sets it back.
     */
    int counter = 0;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    String SeeResult = "VIEW RESULT";
    /**
     * Static, so it is shared by all instances; the constructor resets it to 0.
     */
    static int counter1=0;
 
    /**
     * Redoes the constructor's layout for the new size and also rescales the shared background and
     * house-ad images to this screen. Screens 240 pixels high or less shift both banners 20 pixels
     * outward: the top one is drawn at y = -20 and the bottom one 20 pixels past the lower edge.
     * The selection range and the timer are left as they are.
     */
    protected void sizeChanged(int w, int h) {
        screenH = getHeight();
        screenW = getWidth();                
        LoadImage();          
        // Integer division drops leftover pixels; for example, a 181-pixel-high image gives CellH
        // 36.
        CellH = AnimationCanvas.ImageBeforeSprite.getHeight() / MAXRow;
        System.out.println(CellH);
        CellW = AnimationCanvas.ImageBeforeSprite.getWidth() / MAXCol;
        System.out.println(CellW);
        // Centres the grid using the frame sizes alone; for example, screenW 240 and CellW 60 give
        // (240 - 180) / 2 = 30, and drawMenuItem then adds a 2-pixel gap after each cell.
        StartCellX = (screenW - MAXCol * CellW )/2;
        System.out.println(StartCellX);        
        StartCellY =  (screenH - MAXRow * CellH )/2;
        System.out.println(StartCellY);         
        spriteEffect();
        try {
            MenuCanvas.BackGround = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
            LoadingCanvas.HouseaddImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);           
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    	if (screenH <= 240) {
            MenuCanvas.AdsHeightDisplacement = 20;
        } else {
            MenuCanvas.AdsHeightDisplacement = 0;
        }
    }
 
    
    /**
     * Order matters: the cell sizes must be known before spriteEffect builds the Sprite, and the
     * selection range must be set before any key press. RandomNumberArray gets 0 to 14, so each
     * cell shows the frame with its own index and the image appears in its original order with
     * gaps.
     */
    public ResultCanvas(ApplicationMidlet appMidlet) {  
        System.out.println("1");
        this.setFullScreenMode(true);
        AppMidlet = appMidlet;
        screenH = getHeight();
        screenW = getWidth();        
        LoadImage();  
        selectedMenuMinMaxValue();
        CellH = AnimationCanvas.ImageBeforeSprite.getHeight() / MAXRow;
        System.out.println(CellH);
        CellW = AnimationCanvas.ImageBeforeSprite.getWidth() / MAXCol;
        System.out.println(CellW);
        StartCellX = (screenW - MAXCol * CellW )/2;
        System.out.println(StartCellX);        
        StartCellY =  (screenH - MAXRow * CellH )/2;
        System.out.println(StartCellY);         
        spriteEffect();
        System.out.println("9");
        startTimer();
        System.out.println("10");
        for(int i=0;i<RandomNumberArray.length;i++){
            RandomNumberArray[i]= i;
        }
        counter=0;
        counter1=0;
    }
    /**
     * With both slots on, the range is 0 to 2; turning a slot off drops its index, so the
     * wrap-around in HandleUp and HandleDown skips it.
     */
    void selectedMenuMinMaxValue() {

        if (isAsdOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }
    
    void LoadImage(){
        
    }  
    
   /**
    * Sprite needs the image width and height to be whole multiples of CellW and CellH or it throws
    * IllegalArgumentException; it numbers the frames row by row from the top-left.
    */
   void spriteEffect() {                                
         SpriteImage =  new Sprite(AnimationCanvas.ImageBeforeSprite, CellW, CellH);
   }
   
    void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            // First tick after 1 second, then one every 2 seconds.
            AnimationTimer.schedule(new Animation2(this), 1000, 2000);
        }
    }

    void endTimer() {
        if (AnimationTimer != null) {
            AnimationTimer.cancel();
            AnimationTimer = null;
        }
    }



    /**
     * Layers go back to front: white fill, background, then the grid or the scores, then the ads
     * and the back button on top, so the tap areas match what is visible.
     */
    public void paint(Graphics g) {
        g.setColor(255,255,255);
        g.fillRect(0,0,screenW,screenH);
        drawBackground(g);
        if(counter==0){
            drawMenuItem(g);
        }else{
            drawScores(g);
        }
        drawAdd(g);
        drawBack(g);
    }

    private void drawBackground(Graphics g) {
        g.drawImage(MenuCanvas.BackGround, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }
   
    private void drawAdd(Graphics g) {
        // If either ad image is still null, as before any ad arrives, the NullPointerException is
        // caught and the rest of the ad drawing is skipped for this frame.
        try {
            // The yellow fill is drawn before the banner and leaves a 2-pixel yellow edge below
            // the top banner or above the bottom one.
            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, -MenuCanvas.AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), MenuCanvas.addImg.getHeight() + 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - MenuCanvas.addImg1.getHeight() - 2 + MenuCanvas.AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
            }
            g.drawImage(MenuCanvas.addImg1, 0, screenH - MenuCanvas.addImg1.getHeight() + MenuCanvas.AdsHeightDisplacement, 0);
            g.drawImage(MenuCanvas.addImg, 0, -MenuCanvas.AdsHeightDisplacement, 0);
        } catch (Exception e) {
        }
    }
  private void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW-LoadingCanvas.back.getWidth(), screenH -LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }
    /**
     * Cells are placed row by row with 2-pixel gaps, and k counts them in row-major order. After
     * the loop TempStartCellY lies past the last row; for example, StartCellY 40 and CellH 36 give
     * 40 + 5 * 38 = 230, and the bar is drawn one font height tall with its bottom edge there.
     */
    private void drawMenuItem(Graphics g){       
       int TempStartCellY=StartCellY;
       int k=0;
       for(int i = 0; i < MAXRow; i++) {            
            int TempStartCellX=StartCellX;
            for(int j = 0; j < MAXCol; j++) {
                System.out.println("k ="+k);                
                SpriteImage.setFrame(RandomNumberArray[k]);          
                SpriteImage.setPosition(TempStartCellX, TempStartCellY);           
                SpriteImage.paint(g);                
                TempStartCellX = TempStartCellX + CellW + 2;
                k++;
            }           
          TempStartCellY = TempStartCellY + CellH + 2;
       }
       // When selected, a yellow rectangle 2 pixels larger on each side is drawn first and shows
       // as a frame around the black bar.
       if (selectedMenu == 1) {
            g.setColor(246, 234, 46);
            g.fillRect(StartCellX-2, TempStartCellY - f1.getHeight()-2, (AnimationCanvas.ImageBeforeSprite.getWidth()+8), f1.getHeight()+4);            
        } 
       g.setColor(0,0,0);
       g.fillRect(StartCellX, TempStartCellY - f1.getHeight(), (AnimationCanvas.ImageBeforeSprite.getWidth()+4), f1.getHeight());        
       g.setFont(f1);
       g.setColor(255, 255, 255);
       g.drawString(SeeResult, screenW/2, TempStartCellY - f1.getHeight(),Graphics.TOP | Graphics.HCENTER );
    }
    /**
     * The first four lines stack upward from the screen centre, one font height apart; the last
     * line sits one font height above the ad image height measured from the bottom.
     */
    private void drawScores(Graphics g){
        g.setFont(f1);
        g.setColor(255,0,0);        
       g.drawString("Your Best Score is :", screenW/2, screenH/2-(3*f1.getHeight()),Graphics.TOP | Graphics.HCENTER );
       g.drawString(""+GameCanvas.HighScore+" attempts", screenW/2, screenH/2-(2*f1.getHeight()),Graphics.TOP | Graphics.HCENTER );      
       g.drawString("Your Current Score is :", screenW/2, screenH/2-f1.getHeight(),Graphics.TOP | Graphics.HCENTER );
       g.drawString(""+GameCanvas.CurrentScore+" attempts", screenW/2, screenH/2,Graphics.TOP | Graphics.HCENTER );                    
       g.drawString("Press Back to Play Again", screenW/2, screenH-MenuCanvas.addImg.getHeight()-f1.getHeight(),Graphics.TOP | Graphics.HCENTER );                    
    }

    /**
     * Forces an immediate repaint, because serviceRepaints blocks until paint has run.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }
    
      /**
       * Unlisted key codes are ignored, and -6 does nothing because HandleLeft is empty.
       */
      public void keyPresssedMenu(int keyCode) {    
        switch (keyCode) {
            case -6:
                HandleLeft();
                break;
            case -7:
                HandleRight();
                break;
            case -5:
                HandelOKKey();
                break;
            case -2:
                System.out.println("selectedMenu =" + selectedMenu);
                HandleDown();
                break;
            case -1:
                System.out.println("selectedMenu =" + selectedMenu);
                HandleUp();
                break;
        }
    }

    protected void keyPressed(int keyCode) {
        keyPresssedMenu(keyCode);
        mypaint();
    }
    
    /**
     * Wraps past the minimum to the maximum: with the range 0 to 2, going up from 0 gives -1 and
     * then 2.
     */
    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
        System.out.println(selectedMenu + "--" + selectedMenuMaxValue);
    }

    /**
     * Wraps the other way: from 2 the value 3 exceeds the maximum and becomes 0.
     */
    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
        System.out.println(selectedMenu + "--" + selectedMenuMinValue);
    }

    private void HandleLeft() {

    }

    /**
     * The timer is cancelled first so Animation2 stops once this screen is left.
     */
    private void HandleRight() {
        endTimer();
        AppMidlet.StartMenuScreen();
    }

    /**
     * The ad indices open their banner's URL through the platform, and the result bar switches
     * paint to the scores. Exceptions from platformRequest are only logged.
     */
    private void HandelOKKey() {
        if (selectedMenu == 0) {            
            try {                
                AppMidlet.platformRequest(MenuCanvas.addURL);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        } else if (selectedMenu == 1) {
            counter=1;            
        } else if (selectedMenu == MaxMenuItem + 1) {            
            try {
                AppMidlet.platformRequest(MenuCanvas.addURL1);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        }
    }
    
      // Maps a touch position to an ad banner, the back button or the result item
      void calculateSelectionitem(int x, int y) {
        // The bottom band starts at the bottom banner's top edge and counts only when the tap is
        // above the back button or left of it, so the back-button corner is excluded. Example:
        // screenW 240, screenH 320, ad height 50, displacement 0 and a 40-by-40 back image: (100,
        // 300) picks the bottom ad, while (220, 300) falls through to the back branch.
        if ((x > 0 && x < screenW && y > (screenH - MenuCanvas.addImg.getHeight() + MenuCanvas.AdsHeightDisplacement) && y < (screenH - LoadingCanvas.back.getHeight()))
                || ((x > 0 && x < (screenW -LoadingCanvas.back.getWidth()) && y > (screenH - MenuCanvas.addImg.getHeight() + MenuCanvas.AdsHeightDisplacement) && y < (screenH)))) {
            selectedMenu = MaxMenuItem + 1;
        } else if (x > 0 && x < screenW && y > 0 && y < (MenuCanvas.addImg.getHeight() - MenuCanvas.AdsHeightDisplacement)) {
            selectedMenu = 0;
        } else if ((x > screenW-LoadingCanvas.back.getWidth()) && (y > screenH-LoadingCanvas.back.getHeight())) {
            keyPressed(-7);
        } else {
            // Any other tap, including one on the grid, selects the result bar.
            selectedMenu = 1;
        }
    }  
      
      protected void pointerPressed(int x, int y) {
    }

    /**
     * Every tap selects an item and then presses OK, so a single tap activates it. A tap on the
     * back button has left this screen and presses nothing more.
     */
    protected void pointerReleased(int x, int y) {
        calculateSelectionitem(x, y);
        if (!((x > screenW-LoadingCanvas.back.getWidth()) && (y > screenH-LoadingCanvas.back.getHeight()))) {
            keyPressed(-5);
        }
        mypaint();
    }

    protected void pointerDragged(int x, int y) {
    }
    /**
     * Element 0 is the banner image and element 1 its URL, and the same ad fills both the top and
     * bottom slots. A null image in either slot is replaced by the house-ad image with a fixed
     * URL, then the screen is repainted.
     */
    public void adsReceived(Vector vector) {
        MenuCanvas.addImg = (Image) vector.elementAt(0);
        MenuCanvas.addURL = (String) vector.elementAt(1);
        MenuCanvas.addImg1 = (Image) vector.elementAt(0);
        MenuCanvas.addURL1 = (String) vector.elementAt(1);
        if (MenuCanvas.addImg == null) {
            MenuCanvas.addImg = LoadingCanvas.HouseaddImg;
            MenuCanvas.addURL = "http://www.houseads.example/";
        }
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 = LoadingCanvas.HouseaddImg;
            MenuCanvas.addURL1 = "http://www.houseads.example/";
        }

        mypaint();
    }

    /**
     * Falls back to the house ad in both slots without repainting; the next paint shows it.
     */
    public void adsReceivedError(int errorCode) {
        MenuCanvas.addImg1 = MenuCanvas.addImg = LoadingCanvas.HouseaddImg;
        MenuCanvas.addURL = "http://www.houseads.example/";
        MenuCanvas.addURL1 = "http://www.houseads.example/";
    }
}
