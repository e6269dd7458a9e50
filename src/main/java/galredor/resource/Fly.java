package galredor.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import galredor.LoadingCanvas;
import galredor.MyGameCanvas;

public class Fly {
    MyGameCanvas GC;
    Image mBombImage;
    Sprite mBombSprite;
    int movementY;
    int movementX;

    public Fly(MyGameCanvas GC){
        this.GC=GC;
        movementX = GC.ScreenW/90;//Horizontal step per move
    }

    public void load(){
        try{
            int TempBombX=2*(int)(GC.getWidth()*0.20833333333333337);
            int TempBombY=(int)(GC.getHeight()*0.109375);
            mBombImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/blast/bee.png"),TempBombX,TempBombY);
        }
        catch(Exception e){
            System.out.println("Exception loading Bomb "+e);
        }
    }

    public void createSprite(){
        mBombSprite = new Sprite(mBombImage,mBombImage.getWidth()/2,mBombImage.getHeight());
    }

    public void setPosition(int x,int y){
        mBombSprite.setPosition(x,y);
    }

    public void setVisibility(boolean value){
        mBombSprite.setVisible(value);
    }

    
    public void move(){
        mBombSprite.move(-movementX,0);
    }

    public Sprite getSprite(){
        return mBombSprite;
    }

    public int getPositionY(){
        return mBombSprite.getY();
    }

    public void draw(Graphics g) {
        mBombSprite.paint(g);
    }


    public void repeatframe()  {
        mBombSprite.nextFrame();
    }
}
