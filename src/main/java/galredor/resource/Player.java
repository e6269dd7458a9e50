/*
 * Runner sprite. load scales a nine-frame strip to the screen and sets the horizontal step, and
 * createSprite cuts the strip into nine equal frames. setPosition then places the runner near the
 * left of the screen.
 */
package galredor.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import galredor.LoadingCanvas;
import galredor.MyGameCanvas;

public class Player {

    MyGameCanvas GC;

    public static Image mRunnerImage ;
    public  Sprite mRunnerSprite;
    public int mMovementX;
    private int runnerPosition;
    private int frame ;

    public Player(MyGameCanvas GC){
        this.GC=GC;
    }
    public void load(){
        try{
            // On 240x320 each frame is 100x90, so the strip is 900 wide. The step is 320/80 = 4
            // pixels, taken from the height.
            int TempRunnerX=9*(int)(GC.ScreenW*0.4166666666666667);
            int TempRunnerY=(int)(GC.ScreenH*0.28125);

            mMovementX = GC.ScreenH/80;

            
            mRunnerImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/runner.png"),TempRunnerX,TempRunnerY);

        }
        catch(Exception e){
            System.out.println("Exception in loading Runner "+e);
        }

    }


    public void createSprite(){

       mRunnerSprite = new Sprite(Image.createImage(mRunnerImage),mRunnerImage.getWidth()/9,mRunnerImage.getHeight());
    }

    public Sprite getSprite(){
        return mRunnerSprite;
    }

    public void setPosition(){
        // On a 240x320 screen this gives x = 240/5 - 100/4 = 23 and y = 166; y scales as 166/320
        // of the height.
        mRunnerSprite.setPosition(GC.ScreenW/5 - mRunnerSprite.getWidth()/4, 166*GC.ScreenH/320);
    }


    /**
     * A sign of 1 moves right and -1 moves left.
     */
    public void move(int sign){
        mRunnerSprite.move(mMovementX*sign,0);
    }

    public void draw(Graphics g){
        mRunnerSprite.paint(g);
    }


   

}
