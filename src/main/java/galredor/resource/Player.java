package galredor.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import galredor.LoadingCanvas;
import galredor.MyGameCanvas;

public class Player {

    MyGameCanvas GC;

    public static Image mCanonImage ;
    public  Sprite mCanonSprite;
    public int mMovementX;
    private int canonPosition;
    private int frame ;

    public Player(MyGameCanvas GC){
        this.GC=GC;
    }
    public void load(){
        try{
            int TempCanonX=9*(int)(GC.ScreenW*0.4166666666666667);
            int TempCanonY=(int)(GC.ScreenH*0.28125);

            mMovementX = GC.ScreenH/80;

            
            mCanonImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/runner.png"),TempCanonX,TempCanonY);

        }
        catch(Exception e){
            System.out.println("Exception in loading Canon "+e);
        }

    }


    public void createSprite(){

       mCanonSprite = new Sprite(Image.createImage(mCanonImage),mCanonImage.getWidth()/9,mCanonImage.getHeight());
    }

    public Sprite getSprite(){
        return mCanonSprite;
    }

    public void setPosition(){
        mCanonSprite.setPosition(GC.ScreenW/5 - mCanonSprite.getWidth()/4, 166*GC.ScreenH/320);
    }


    public void move(int sign){
        mCanonSprite.move(mMovementX*sign,0);
    }

    public void draw(Graphics g){
        mCanonSprite.paint(g);
    }


   

}
