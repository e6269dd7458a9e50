/*
 * Projectile: a single-frame sprite, the whole scaled stone image, that moves left by ScreenW/30
 * on each move call. GC.ScreenW must be set before construction, and load must succeed before
 * createSprite.
 */
package galredor.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import galredor.LoadingCanvas;
import galredor.MyGameCanvas;

public class Stone {
    MyGameCanvas GC;
    Image mStoneImage;
    Sprite mStoneSprite;
   int movementY;
   int movementX;

    public Stone(MyGameCanvas GC){
        this.GC=GC;
        movementX = GC.ScreenW/30;
    }

    public void load(){
        try{
            // On 240x320 this yields 33x33 (50/1.5 truncated each way) and a step of 240/30 = 8
            // pixels.
            int TempStoneX=(int)(GC.getWidth()*0.20833333333333337/1.5);
            int TempStoneY=(int)(GC.getHeight()*0.15625/1.5);
            mStoneImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/bullet/stone.png"),TempStoneX,TempStoneY);
        }
        catch(Exception e){
            System.out.println("Exception loading Stone "+e);
        }
    }

    public void createSprite(){
        // Frame size equals image size, so the sprite has exactly one frame.
        mStoneSprite = new Sprite(mStoneImage,mStoneImage.getWidth(),mStoneImage.getHeight());
    }

    public void setPosition(int x,int y){
        mStoneSprite.setPosition(x,y);
    }

    public void setVisibility(boolean value){
        mStoneSprite.setVisible(value);
    }

    
    public void move(){
        mStoneSprite.move(-movementX,0);
    }

    public Sprite getSprite(){
        return mStoneSprite;
    }

    public int getPositionY(){
        return mStoneSprite.getY();
    }

    public void draw(Graphics g) {
        mStoneSprite.paint(g);
    }

}
