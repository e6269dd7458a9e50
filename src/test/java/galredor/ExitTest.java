/*
 * Chooses Exit from the menu and checks that the end ad appears with an exit command, whose action
 * ends the MIDlet.
 */
package galredor;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitShowsEndAdThenEndsMidlet() {
        System.setProperty("ads.image", "src/test/resources/ad.png");
        GalreDor midlet = Phone.start();
        Phone.toMenu();
        // One step down from Play reaches Exit while no game has been started.
        Phone.key(-2);
        Phone.key(-5);
        Phone.waitFor("the end ad", () -> Phone.adShown(midlet) && midlet.wrapperAd.exit != null);
        Phone.display().commandAction(midlet.wrapperAd.exit, midlet.wrapperAd);
        Phone.waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
