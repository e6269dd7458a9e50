/*
 * Loads the win banner scaled to the screen and returns it through getImage, which gives null
 * until load succeeds.
 */
package galredor.resource;

import javax.microedition.lcdui.Image;

import galredor.LoadingCanvas;
import galredor.MyGameCanvas;

public class GameWin {
    MyGameCanvas GC;
    Image mGameWinImage;

    public GameWin(MyGameCanvas GC){
        this.GC=GC;
    }


    public void load(){
        try{
            int TempGameWinX=(int)(GC.getWidth()*0.65);
            // The banner is twice the game-over height: 156x70 on a 240x320 screen.
            int TempGameWinY=(int)(GC.getHeight()*0.21875);
            mGameWinImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/gamewin.png"),TempGameWinX,TempGameWinY);
        }
        catch(Exception e){
            System.out.println("Exception loading GameWin "+e);
        }
    }

    public Image getImage(){
        return mGameWinImage;
    }


}
