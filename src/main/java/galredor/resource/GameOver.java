/*
 * Loads the game-over banner scaled to the screen and returns it through getImage, which gives
 * null until load succeeds.
 */
package galredor.resource;

import javax.microedition.lcdui.Image;

import galredor.LoadingCanvas;
import galredor.MyGameCanvas;

public class GameOver {
    MyGameCanvas GC;
    Image mGameOverImage;

    public GameOver(MyGameCanvas GC){
        this.GC=GC;
    }


    public void load(){
        try{
            // On a 240x320 screen the banner is 156x35.
            int TempGameOverX=(int)(GC.getWidth()*0.65);
            int TempGameOverY=(int)(GC.getHeight()*0.109375);
            mGameOverImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/gameover.png"),TempGameOverX,TempGameOverY);
        }
        catch(Exception e){
            System.out.println("Exception loading GameOver "+e);
        }
    }

    public Image getImage(){
        return mGameOverImage;
    }


}
