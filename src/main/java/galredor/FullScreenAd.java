/*
 * Fetches one ad in the background and shows it full screen over the game. LoadImages stores the
 * screen size and starts the request, and the library later calls adsReceived with the image and
 * link. Drawing and input then use these. Fire or a tap on the image opens the link, while the
 * other soft key or a tap outside returns to the game.
 */
package galredor;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class FullScreenAd implements AddsResponce {

    GalreDor AppMidlet;
    Image addImg = null;
    String addURL;
    int ScreenW, ScreenH;
    Font AdFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

    public FullScreenAd(GalreDor AppMidlet) {
        this.AppMidlet = AppMidlet;
    }

    public void LoadImages(int w, int h) {
        ScreenW = w;
        ScreenH = h;
        // The request runs on its own thread, so this returns before any ad arrives.
        new GetAddsData(AppMidlet, Constants.MLID, w, h, this, "other", "true").getAdsBannerInThread();
    }

    public void DrawFullScreenAd(Graphics g) {
        g.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.setFont(AdFont);
        g.setColor(255, 255, 255);
        g.drawString("Open: Fire", 2, ScreenH - 2, Graphics.LEFT | Graphics.BOTTOM);
        g.drawString("Skip", ScreenW - 2, ScreenH - 2, Graphics.RIGHT | Graphics.BOTTOM);
    }

    public void keyPressed(int keyCode) {
        // These codes match the "Open: Fire" and "Skip" labels drawn in the bottom corners.
        if (keyCode == -5) {
            AppMidlet.iOpenUrl(addURL);
        } else if (keyCode == -7) {
            skip();
        }
    }

    public void pointerReleased(int x, int y) {
        // Hit test on the centered image: on a 176-wide screen with a 100-wide image, left is 88 -
        // 50 = 38, so x from 38 to 137 opens the link.
        int left = ScreenW / 2 - addImg.getWidth() / 2, top = ScreenH / 2 - addImg.getHeight() / 2;
        if (x >= left && x < left + addImg.getWidth() && y >= top && y < top + addImg.getHeight()) {
            AppMidlet.iOpenUrl(addURL);
        } else {
            skip();
        }
    }

    /**
     * Resets the canvas's shared static screen state so play resumes.
     */
    void skip() {
        // back to the game
        MyGameCanvas.CurrentScreen = MyGameCanvas.GScreen;
        MyGameCanvas.boolgamebegin = true;
    }

    /**
     * The library's vector holds the image at index 0 and the link at index 1.
     */
    public void adsReceived(Vector addsInfo) {
        addURL = (String) addsInfo.elementAt(1);
        addImg = (Image) addsInfo.elementAt(0);
    }

    public void adsReceivedError(int errorCode) {
    }
}
