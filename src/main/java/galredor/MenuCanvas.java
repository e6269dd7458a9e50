/*
 * Shows the start menu between a top and a bottom ad banner and passes the chosen item to the
 * MIDlet. The constructor loads a bundled banner and asks for an ad of that size on a background
 * thread, and adsReceived then puts the scaled ad and its URL into both banners. Key presses move
 * a wrapping selection, and taps hit either a banner or an item band from itemY; both paths end in
 * select.
 */
package galredor;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class MenuCanvas extends Canvas implements AddsResponce {

    public static Image addImg, addImg1; //Bottom, Top banner
    public static String addURL, addURL1;
    public static Image iFScreen;
    GalreDor AppMidlet;
    int ScreenW = Constants.CANVAS_WIDTH, ScreenH = Constants.CANVAS_HEIGHT;
    int selectedMenu = 0;
    boolean isGameStarted = false;
    Font MenuFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    int itemH = MenuFont.getHeight() + 10;

    public MenuCanvas(GalreDor AppMidlet) {
        setFullScreenMode(true);
        this.AppMidlet = AppMidlet;
        try {
            addImg = Image.createImage("/res/items/menu/banner.png");
            addImg1 = addImg;
            iFScreen = Image.createImage("/res/items/menu/iFScreen.png");
        } catch (IOException ex) {
            System.out.println("Exception MenuCanvas " + ex);
        }
        // The request runs on its own thread, so the constructor returns at once and the answer
        // arrives later through adsReceived or adsReceivedError; it needs addImg loaded above for
        // its size.
        new GetAddsData(AppMidlet, Constants.MLID, addImg.getWidth(), addImg.getHeight(), this,
                "other", "true").getAdsBannerInThread();
    }

    String[] menuItems() {
        if (isGameStarted) {
            return new String[]{"Play", "Resume", "Exit"};
        }
        return new String[]{"Play", "Exit"};
    }

    /**
     * Top of row item when count rows are centred vertically; with itemH of 26 and two rows, row 0
     * starts at 110 - 26 = 84 and row 1 at 110, and itemY(count) gives the bottom edge, 136.
     */
    int itemY(int item, int count) {
        return ScreenH / 2 - (count * itemH) / 2 + item * itemH;
    }

    protected void paint(Graphics g) {
        String[] items = menuItems();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.drawImage(addImg1, ScreenW / 2, 0, Graphics.HCENTER | Graphics.TOP);
        g.drawImage(addImg, ScreenW / 2, ScreenH, Graphics.HCENTER | Graphics.BOTTOM);
        g.setFont(MenuFont);
        for (int i = 0; i < items.length; i++) {
            if (i == selectedMenu) {
                g.setColor(255, 255, 0);
            } else {
                g.setColor(255, 255, 255);
            }
            g.drawString(items[i], ScreenW / 2, itemY(i, items.length) + 5, Graphics.HCENTER | Graphics.TOP);
        }
    }

    protected void keyPressed(int keyCode) {
        String[] items = menuItems();
        switch (keyCode) {
            case -1:
                // Adding items.length before subtracting keeps the value non-negative, so 0 in a
                // three-item menu wraps to (0 + 3 - 1) % 3 = 2.
                selectedMenu = (selectedMenu + items.length - 1) % items.length;
                break;
            case -2:
                selectedMenu = (selectedMenu + 1) % items.length;
                break;
            case -5:
                select(items[selectedMenu]);
                break;
            default:
                break;
        }
        repaint();
    }

    protected void pointerPressed(int x, int y) {
        String[] items = menuItems();
        if (y < addImg1.getHeight()) {
            AppMidlet.iOpenUrl(addURL);
        } else if (y >= ScreenH - addImg.getHeight()) {
            AppMidlet.iOpenUrl(addURL1);
        } else {
            for (int i = 0; i < items.length; i++) {
                // Each row owns the band from its own top to the next row's top; a tap between the
                // banners but outside every band only repaints.
                if (y >= itemY(i, items.length) && y < itemY(i + 1, items.length)) {
                    selectedMenu = i;
                    select(items[i]);
                }
            }
        }
        repaint();
    }

    void select(String item) {
        // Choosing Play marks the game as started, which makes menuItems offer Resume from then
        // on; any item other than Play or Resume takes the exit path.
        if (item.equals("Play")) {
            isGameStarted = true;
            AppMidlet.StartGameScreen();
        } else if (item.equals("Resume")) {
            AppMidlet.gameResume();
        } else {
            // the end ad, then the MIDlet ends
            Display.getDisplay(AppMidlet).setCurrent(AppMidlet.wrapperAd);
            AppMidlet.wrapperAd.AdsForm(false);
        }
    }

    public void adsReceived(Vector addsInfo) {
        addImg = LoadingCanvas.scaleImage((Image) addsInfo.elementAt(0), addImg.getWidth(), addImg.getHeight());
        addImg1 = addImg;
        addURL = (String) addsInfo.elementAt(1);
        addURL1 = addURL;
        repaint();
    }

    public void adsReceivedError(int errorCode) {
    }
}
