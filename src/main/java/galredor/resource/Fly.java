/*
 * Flying enemy: a two-frame sprite that moves left by a fixed step on each move call and switches
 * frames on repeatframe. Its step comes from GC.ScreenW in the constructor, so the screen size
 * must be set first. load must succeed before createSprite, which splits the image into halves.
 */
package galredor.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import galredor.LoadingCanvas;
import galredor.MyGameCanvas;

public class Fly {
    MyGameCanvas GC;
    Image mFlyImage;
    Sprite mFlySprite;
    int movementY;
    int movementX;

    public Fly(MyGameCanvas GC){
        this.GC=GC;
        movementX = GC.ScreenW/90;//Horizontal step per move
    }

    public void load(){
        try{
            // The image is two frames wide: on a 240x320 screen it is 100x35, so each frame is
            // 50x35 and the step is 240/90 = 2 pixels.
            int TempFlyX=2*(int)(GC.getWidth()*0.20833333333333337);
            int TempFlyY=(int)(GC.getHeight()*0.109375);
            mFlyImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/blast/bee.png"),TempFlyX,TempFlyY);
        }
        catch(Exception e){
            System.out.println("Exception loading Fly "+e);
        }
    }

    public void createSprite(){
        mFlySprite = new Sprite(mFlyImage,mFlyImage.getWidth()/2,mFlyImage.getHeight());
    }

    public void setPosition(int x,int y){
        mFlySprite.setPosition(x,y);
    }

    public void setVisibility(boolean value){
        mFlySprite.setVisible(value);
    }

    
    public void move(){
        mFlySprite.move(-movementX,0);
    }

    public Sprite getSprite(){
        return mFlySprite;
    }

    public int getPositionY(){
        return mFlySprite.getY();
    }

    public void draw(Graphics g) {
        mFlySprite.paint(g);
    }


    public void repeatframe()  {
        mFlySprite.nextFrame();
    }
}
