/*
 * Checks a start with no ad set: the ad screen still asks for one, the loading screen comes before
 * the menu, and Play opens stage 1 with a full life bar and the ready sign, followed by a running
 * timer.
 */
package galredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** Start and menu without an ad: ads.image is not set. */
public class StartTest {

    static GalreDor midlet;

    @BeforeClass
    public static void start() {
        midlet = Phone.start();
    }

    @Test
    public void withoutAdStartGoesThroughLoadingToMenu() {
        Phone.waitFor("the menu", () -> Phone.screens.contains(midlet.MC));
        // getAds is set once the ad screen has made its request, even though no ad comes back.
        assertNotNull("the ad screen asked for an ad", WrapperAd.getAds);
        int loading = Phone.screens.indexOf(midlet.lc);
        assertTrue("the loading screen came before the menu", loading >= 0 && loading < Phone.screens.indexOf(midlet.MC));
    }

    @Test
    public void menuPlayShowsNewGame() {
        Phone.toMenu();
        Phone.key(-5);
        Phone.waitFor("the game", () -> Phone.current() == midlet.GC);
        MyGameCanvas game = midlet.GC;
        assertEquals(MyGameCanvas.GScreen, MyGameCanvas.CurrentScreen);
        assertTrue(game.gameReadyB);
        assertEquals(1, game.stageNo);
        // A full bar is 3 * 176 / 8 = 66.
        assertEquals(3 * Constants.CANVAS_WIDTH / 8, game.Life);
        Phone.waitFor("the run to begin", () -> !game.gameReadyB);
        int timeLeft = game.timeLeft;
        Phone.waitFor("the timer to count down", () -> game.timeLeft < timeLeft);
    }
}
