/*
 * Runs a J2ME game whose screen is chosen by the static ScreenNo: an ad screen first, then a
 * loading canvas, the menu or the game canvas. The constructor reads the App-ID and IsSoundOn
 * application properties and builds all four displayables up front. startApp and startMainApp map
 * ScreenNo to the screen to show, so resuming after a pause returns to the last recorded screen.
 * StartMenuScreen and StartGameScreen record their number before switching.
 */
package galredor;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GalreDor extends MIDlet {

    WrapperAd wrapperAd;
    LoadingCanvas lc;
    MenuCanvas MC;
    MyGameCanvas GC;
    public static GalreDor AppMidlet;
    Display display;
    /**
     * 0 shows the ad, 1 the menu, 2 shows the game canvas as it was, and 3 restarts the game
     * through StartGameScreen. In startMainApp any other value, 0 included, shows the loading
     * canvas.
     */
    public static int ScreenNo;
    static String App_ID = "";
    public static String isSoundOn = "";

    public GalreDor() {
        App_ID = getAppProperty("App-ID");
        isSoundOn = getAppProperty("IsSoundOn");
        AppMidlet = this;
        ScreenNo = 0;
        wrapperAd = new WrapperAd(this);
        lc = new LoadingCanvas(this);
        MC = new MenuCanvas(this);
        GC = new MyGameCanvas(this);
    }

    /**
     * WrapperAnimation calls this after its countdown when wrapperAd.isOnStart is set.
     */
    protected void startMainApp() {
        if (ScreenNo == 1) {
            StartMenuScreen();
        } else if (ScreenNo == 2) {
            gameResume();
        } else if (ScreenNo == 3) {
            StartGameScreen();
        } else {
            Display.getDisplay(this).setCurrent(lc);
        }
    }

    public void constructorMainApp() {
    }

    public void startApp() {
        if (ScreenNo == 0) {
            Display.getDisplay(this).setCurrent(wrapperAd);
            wrapperAd.AdsForm(true);
        } else if (ScreenNo == 1) {
            StartMenuScreen();
        } else if (ScreenNo == 2) {
            gameResume();
        } else if (ScreenNo == 3) {
            StartGameScreen();
        }
    }

    void gameResume() {
        Display.getDisplay(this).setCurrent(GC);
    }

    void midpStop() {
        destroyApp(false);
        notifyDestroyed();
    }

    protected void pauseApp() {
        pauseMainApp();
    }

    protected void pauseMainApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    void midpMainStop() {
        destroyApp(false);
        notifyDestroyed();
    }

    void StartMenuScreen() {
        ScreenNo = 1;
        Display.getDisplay(this).setCurrent(MC);
    }

    void StartGameScreen() {
        ScreenNo = 3;
        // Resets the game before it is shown, so a new round begins rather than continuing the old
        // one.
        GC.setInitials();
        MyGameCanvas.CurrentScreen = MyGameCanvas.GScreen;
        Display.getDisplay(this).setCurrent(GC);
    }

    public void iOpenUrl(String URL) {
        System.out.println("open URL" + URL);
        try {
            platformRequest(URL);
        } catch (Exception e) {
        }
    }
}
