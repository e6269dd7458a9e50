package galredor;

import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts GalreDor in MicroEmulator's headless mode, once a JVM, and drives it as the phone's keys and screen do. */
class Phone {

    /** Each screen the MIDlet has shown, in order. */
    static final List<Displayable> screens = new CopyOnWriteArrayList<>();

    /**
     * The MIDlet starts only once per JVM. Later calls return the running one, so test classes
     * share its state and the screens list.
     */
    static GalreDor start() {
        if (GalreDor.AppMidlet == null) {
            // Polls the current screen every 5 ms and records each change. A screen shown for less
            // than a poll can be missed, and a screen is never added twice in a row.
            Thread watcher = new Thread(() -> {
                while (true) {
                    try {
                        Displayable now = current();
                        if (now != null && (screens.isEmpty() || screens.get(screens.size() - 1) != now)) {
                            screens.add(now);
                        }
                    } catch (RuntimeException notYetStarted) {
                    }
                    sleep(5);
                }
            });
            // A daemon thread, so the endless loop does not keep the JVM alive.
            watcher.setDaemon(true);
            watcher.start();
            Headless.main(new String[]{"--usesystemclassloader", "--propertiesjad", "target/GalreDor.jad",
                    "galredor.GalreDor"});
        }
        return GalreDor.AppMidlet;
    }

    /** To the menu as a player gets there: past the start ad with Skip, or out of the game with the right soft key. */
    static void toMenu() {
        GalreDor midlet = start();
        waitFor("the start ad or the menu", () -> current() == midlet.MC || current() == midlet.GC
                || adShown(midlet));
        // Skip leaves the ad and the right soft key, -7, leaves the game.
        if (current() == midlet.wrapperAd) {
            display().commandAction(midlet.wrapperAd.Skip, midlet.wrapperAd);
        } else if (current() == midlet.GC) {
            key(-7);
        }
        // Also waits for the watcher to record the menu, so tests that read screens find it.
        waitFor("the menu, seen", () -> current() == midlet.MC && screens.get(screens.size() - 1) == midlet.MC);
    }

    /** The ad screen holds its ad and listens to its commands. */
    static boolean adShown(GalreDor midlet) {
        // screens.contains makes sure the watcher has recorded the ad screen as well.
        return current() == midlet.wrapperAd && midlet.wrapperAd.addImg != null && midlet.wrapperAd.Wrappertimer == null
                && screens.contains(midlet.wrapperAd);
    }

    /** Play from the menu, then wait until the game is past its ready sign. */
    static MyGameCanvas newGame() {
        GalreDor midlet = start();
        toMenu();
        // Resets the selection so -5 picks Play, whatever was chosen before.
        midlet.MC.selectedMenu = 0;
        key(-5);
        waitFor("a running game", () -> current() == midlet.GC && !midlet.GC.gameReadyB);
        return midlet.GC;
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(GalreDor.AppMidlet).getDisplayAccess();
    }

    static Displayable current() {
        return display().getCurrent();
    }

    /**
     * Press and release count as one keystroke.
     */
    static void key(int keyCode) {
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
    }

    static void tap(int x, int y) {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
    }

    static void waitFor(String what, BooleanSupplier done) {
        // The condition is checked once more after 20 s, so a late success still passes and a
        // failure names what was awaited.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            sleep(10);
        }
        assertTrue("waited for " + what, done.getAsBoolean());
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Rethrown unchecked, so lambdas and tests need no throws clause.
            throw new RuntimeException(e);
        }
    }
}
