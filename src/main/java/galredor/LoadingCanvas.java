/*
 * Shows a black "Loading..." screen, then a separate thread waits one second and asks the midlet
 * to open the menu. The constructor also loads the shared static back image. A failed load is only
 * printed and leaves that image null. scaleImage is a standalone resizing helper.
 */
package galredor;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas implements Runnable {

    public static Image back;
    GalreDor AppMidlet;
    /**
     * The size comes from the fixed constants, not from the canvas's real size.
     */
    int ScreenW = Constants.CANVAS_WIDTH, ScreenH = Constants.CANVAS_HEIGHT;
    Font LoadingFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

    public LoadingCanvas(GalreDor AppMidlet) {
        setFullScreenMode(true);
        this.AppMidlet = AppMidlet;
        try {
            back = Image.createImage("/res/items/menu/back.png");
        } catch (IOException ex) {
            System.out.println("Exception LoadingCanvas " + ex);
        }
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setColor(255, 255, 255);
        g.setFont(LoadingFont);
        g.drawString("Loading...", ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * This runs each time the canvas becomes visible, so each showing starts a new delayed switch
     * to the menu.
     */
    protected void showNotify() {
        new Thread(this).start();
    }

    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        AppMidlet.StartMenuScreen();
    }

    // src scaled to exactly w x h, transparency kept
    public static Image scaleImage(Image src, int w, int h) {
        int srcW = src.getWidth(), srcH = src.getHeight();
        int[] srcRGB = new int[srcW * srcH];
        int[] RGB = new int[w * h];
        src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Nearest-neighbour sampling with truncating division: scaling 100 wide to 50, x =
                // 10 reads source column 10*100/50 = 20.
                RGB[y * w + x] = srcRGB[(y * srcH / h) * srcW + x * srcW / w];
            }
        }
        // The true flag keeps each pixel's alpha.
        return Image.createRGBImage(RGB, w, h, true);
    }
}
