/*
 * Shows a full-screen ad either before the main app starts or before the midlet stops, as chosen
 * by the flag passed to AdsForm. AdsForm resets state, starts a 500 ms timer and requests a banner
 * on a background thread, passing this canvas as the callback. Until an image arrives, paint draws
 * a "Loading Data" line picked by count. adsReceived then adds Click with Skip or Exit, or falls
 * through to the next app step when no image or an error comes. commandAction routes the chosen
 * command.
 */
package galredor;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class WrapperAd extends Canvas implements AddsResponce, CommandListener {
    /**
     * Static, and replaced on every AdsForm call.
     */
    public static GetAddsData getAds;

    Image addImg = null;
    Command Click;
    Command exit;
    Command Skip;

    String addURL;
    String[] loadingdata = {"Loading Data.", "Loading Data..", "Loading Data..."};
    /**
     * True shows the ad before the main app, false shows it on exit; this picks both the commands
     * and the fallback step.
     */
    boolean isOnStart = true;

    GalreDor aMidlet;

    int ScreenW = getWidth();
    int ScreenH = getHeight();

    Timer Wrappertimer;
    Font WrapperFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

    /**
     * Picks the loading text via count % 3, so count 4 gives index 1, "Loading Data..".
     */
    int count = 0;

    public void sizeChanged(int w, int h) {
        //Again Initialise Screen
        ScreenH = h;
        ScreenW = w;
    }

    public WrapperAd(GalreDor appMidlet) {
        aMidlet = appMidlet;
    }

    public void AdsForm(boolean AdPosition) // Function to initialise Canvas and Variables
    {
        // Resets the loading text so it restarts at one dot.
        this.count = 0;
        ScreenW = getWidth();
        ScreenH = getHeight();
        this.isOnStart = AdPosition;

        // Started before the request so the text can animate while the ad loads.
        startTimer();

        getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW,
                ScreenH, this, "other", "true");
        getAds.getAdsBannerInThread();
    }

    protected void paint(Graphics g) {
        if ("other".equals("nokia1")) {
            g.setColor(255, 255, 255);
        } else {
            g.setColor(0, 0, 0);
        }
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setFont(WrapperFont);

        if ("other".equals("nokia1")) {
            g.setColor(0, 0, 0);
        } else {
            g.setColor(255, 255, 255);
        }

        if (this.addImg != null) {
            g.drawImage(this.addImg, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else {
            g.drawString(loadingdata[count % 3], ScreenW / 2, ScreenH / 2, (Graphics.HCENTER | Graphics.TOP));
        }
    }

    public void startTimer() {
        // The null check keeps a single timer even if this is called again.
        if (Wrappertimer == null) {
            Wrappertimer = new Timer();
            // First run after 500 ms, then every 500 ms.
            Wrappertimer.schedule(new WrapperAnimation(this), 500, 500);
        }
    }

    void endTimer() {

        if (Wrappertimer != null) {
            Wrappertimer.cancel();
            // A cancelled Timer cannot be scheduled again, so it is cleared and startTimer can
            // create a new one.
            Wrappertimer = null;
        }
    }

    void ShowStartAd() {
        repaint();
        // Forces the loaded image onto the screen before the commands are added.
        serviceRepaints();

        Click = new Command("Click", Command.OK, 1);
        Skip = new Command("Skip", Command.CANCEL, 2);
        addCommand(Click);
        addCommand(Skip);
        setCommandListener(this);
    }

    void ShowEndAd() {
        repaint();
        serviceRepaints();

        // Drops Click and Skip left from a start ad; any exception here is ignored.
        try {
            removeCommand(Click);
            removeCommand(Skip);
        } catch (Exception e) {
        }
        Click = new Command("Click", Command.OK, 1);
        exit = new Command("Exit", Command.EXIT, 3);
        addCommand(Click);
        addCommand(exit);
        setCommandListener(this);
    }

    /**
     * Called when the ad data has been loaded.
     *
     * @param addsInfo index 0 holds the ad image, index 1 the ad URL
     */
    public void adsReceived(Vector addsInfo) {
        addImg = (Image) addsInfo.elementAt(0);
        addURL = (String) addsInfo.elementAt(1);

        // A null image is handled like an error: skip straight to the main app or stop.
        if (addImg != null) {
            if (isOnStart) {
                ShowStartAd();
            } else {
                ShowEndAd();
            }

            // Once the image is stored, paint draws it instead of the loading text.
            endTimer();
        } else {
            if (isOnStart) {
                aMidlet.startMainApp(); // go to main midlet
            } else {
                aMidlet.midpStop(); // stop midlet
            }
            endTimer();
        }
    }

    /**
     * Function to execute when Adds data is not received
     *
     * @param errorCode
     */
    public void adsReceivedError(int errorCode) {
        if (isOnStart) {
            aMidlet.startMainApp(); // go to main midlet
        } else {
            aMidlet.midpStop(); // stop midlet
        }
        endTimer();
    }

    /**
     * Opens the ad link, skips the ad or exits, depending on the command.
     */
    public void commandAction(Command c, Displayable d) {
        // Click only opens the link, so the ad stays on screen.
        if (c == this.Click) {
            try {
                aMidlet.platformRequest(this.addURL);
            } catch (ConnectionNotFoundException ex) {
                // A failed link request is only logged.
                System.out.println("Exception commandAction : " + ex);
            }
        }
        if (c == this.Skip) {
            aMidlet.startMainApp();
        }
        if (c == this.exit) {
            aMidlet.midpStop();
        }
    }
}
