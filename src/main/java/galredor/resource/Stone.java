package galredor.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import galredor.LoadingCanvas;
import galredor.MyGameCanvas;

public class Stone {
    MyGameCanvas GC;
    Image mStationImage;
    Sprite mStationSprite;
   int movementY;
   int movementX;

    public Stone(MyGameCanvas GC){
        this.GC=GC;
        movementX = GC.ScreenW/30;
    }

    public void load(){
        try{
            int TempStationX=(int)(GC.getWidth()*0.20833333333333337/1.5);
            int TempStationY=(int)(GC.getHeight()*0.15625/1.5);
            mStationImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/bullet/stone.png"),TempStationX,TempStationY);
        }
        catch(Exception e){
            System.out.println("Exception loading Station "+e);
        }
    }

    public void createSprite(){
        mStationSprite = new Sprite(mStationImage,mStationImage.getWidth(),mStationImage.getHeight());
    }

    public void setPosition(int x,int y){
        mStationSprite.setPosition(x,y);
    }

    public void setVisibility(boolean value){
        mStationSprite.setVisible(value);
    }

    
    public void move(){
        mStationSprite.move(-movementX,0);
    }

    public Sprite getSprite(){
        return mStationSprite;
    }

    public int getPositionY(){
        return mStationSprite.getY();
    }

    public void draw(Graphics g) {
        mStationSprite.paint(g);
    }

}
