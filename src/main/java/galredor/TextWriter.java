/*
 * Draws text with a bitmap font. Text.png is cut into 6x8 pixel cells, and each character uses the
 * cell whose frame number is its position in CharLine. paint has setXY turn an anchor point into a
 * top-left corner, then draws the characters left to right, 6 pixels apart.
 */
package galredor;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TextWriter {

    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;
    public static final int HCENTER = 5;
    public static final int VCENTER = 6;
    public static final int CELLH = 8;
    public static final int CELLW = 6;
    public Sprite sprite;
    public static Image Text_Image;
    /**
     * Gives the frame order of the font image; a character listed twice resolves to its first
     * position.
     */
    private String  CharLine= "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^*()~_+-\\|{}[]:;\"\"<>&,./?=@ 0123456789'";

    int X;
    int Y;
    public TextWriter() {
        try {
           Text_Image=Image.createImage("/res/Text.png"); 
        }
        catch (Exception e) {
            System.out.println("Image is not loading ");
        }
        sprite=new Sprite(Text_Image,CELLW,CELLH);
    }

    /**
     * Every character of text must occur in CharLine, because indexOf gives -1 otherwise and
     * setFrame rejects it.
     */
    public void paint(Graphics g, String text, int Xco, int Yco, int XANCOR, int YANCOR) {
        int j=0;
           setXY(text.length(),Xco,Yco,XANCOR,YANCOR);
        for (int i=0; i<text.length(); i++) {
            j=CharLine.indexOf(text.charAt(i));
            sprite.setRefPixelPosition(X+(i*CELLW),Y);
            sprite.setFrame(j);
            sprite.paint(g);
        }
    }

    /**
     * Returns the first index of ch, or length-1 (the final apostrophe's frame) when ch is not
     * found earlier.
     */
    int searchchar(char ch) {
       int i=0 ;
        for (i=0; i<CharLine.length()-1; i++) {
            if (CharLine.charAt(i) == ch) {
                return i;
            }
        }
        return i;
    }
    
    /**
     * Example: "AB" with HCENTER at x 100 gives X = 100 - 12/2 = 94, and BOTTOM at y 50 gives Y =
     * 42. An unmatched anchor keeps that coordinate from the previous call.
     */
    void setXY(int len,int Xco,int Yco,int XANCOR,int YANCOR){
        if(YANCOR == TOP )
             Y=Yco;
        else if(YANCOR == BOTTOM )
             Y=Yco-CELLH;
        else if(YANCOR==VCENTER)
             Y=Yco-(CELLH/2);
        if(XANCOR == LEFT )
             X=Xco;
        else if(XANCOR == RIGHT )
             X=Xco-len*CELLW;
        else if(XANCOR == HCENTER)
             X=Xco-(len*CELLW)/2;
    }

    
}
