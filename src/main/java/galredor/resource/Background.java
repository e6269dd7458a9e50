/*
 * Scrolls the game background using two copies of one image, scaled to screen size, that sit side
 * by side. Each repeat call shifts both left by BGmove, and the copy that leaves the screen is
 * placed behind the other. Call load and setCoordinates before draw.
 */
package galredor.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import galredor.LoadingCanvas;
import galredor.MyGameCanvas;

public class Background {
    MyGameCanvas GC;
    Image BG1;
    Image BG2;

    int BGTempX1;
    int BGTempX2;
    int BGTempY1;
    int BGTempY2;
    int BGmove;

    public Background(MyGameCanvas GC){
        this.GC=GC;
    }


    public void setCoordinates(){
        BGTempX1=0;
        BGTempY1=0;
        BGTempX2=BGTempX1+GC.getWidth();
        BGTempY2=0;
        BGmove=5;
    }

    public void load(){
        try{
            int TempGBx=GC.getWidth();
            int TempGBy=GC.getHeight();
            
            BG1 = LoadingCanvas.scaleImage(Image.createImage("/res/items/backgrounds/bg.png"),TempGBx,TempGBy);
            BG2 = LoadingCanvas.scaleImage(Image.createImage("/res/items/backgrounds/bg.png"),TempGBx,TempGBy);
        }
        catch(Exception e){
            System.out.println("Exception in loading Background "+e);
        }
    }

    public void draw(Graphics g){
        g.drawImage(BG1, BGTempX1,BGTempY1, 0);
        g.drawImage(BG2, BGTempX2,BGTempY2, 0);
    }

    /**
     * Example with width 240 and step 5: when X1 is -5 and X2 is -245, X2 is negative so X1 is
     * reset to -5. Then X1 is negative, so X2 becomes 235, right behind it.
     */
    public void repeat(){
        BGTempX1=BGTempX1-BGmove;
        BGTempX2=BGTempX2-BGmove;
        if(BGTempX2<0){
            BGTempX1=BGTempX2+GC.getWidth();
        }
        if(BGTempX1<0){
            BGTempX2=BGTempX1+GC.getWidth();
        }
    }
}
