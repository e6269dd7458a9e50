/*
 * Checks the ad screens a player meets: the start ad, left with Skip, before loading and menu, and
 * the full-screen ad after a cleared level, which holds the game until it is tapped.
 */
package galredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** The ads, served by the stand-in from ads.image. */
public class AdTest {

    static GalreDor midlet;

    @BeforeClass
    public static void start() {
        // GetAddsData reads these properties when its request runs, so they are set before the
        // MIDlet starts and asks for ads.
        System.setProperty("ads.image", "src/test/resources/ad.png");
        System.setProperty("ads.url", "http://localhost/ad");
        midlet = Phone.start();
    }

    @Test
    public void startAdSkipGoesToMenu() {
        Phone.toMenu();
        int ad = Phone.screens.indexOf(midlet.wrapperAd), loading = Phone.screens.indexOf(midlet.lc);
        assertTrue("the ad had Skip", midlet.wrapperAd.Skip != null);
        assertTrue("ad, then loading, then menu", ad == 0 && ad < loading && loading < Phone.screens.indexOf(midlet.MC));
    }

    @Test
    public void levelClearShowsFullScreenAdAndSkipResumesGame() {
        MyGameCanvas game = Phone.newGame();
        // With one second left, stage 1 ends on the next tick; 200 is where the stage 2 timer
        // starts.
        game.timeLeft = 1;
        Phone.waitFor("the full-screen ad", () -> MyGameCanvas.CurrentScreen == MyGameCanvas.FSAScreen);
        assertEquals(2, game.stageNo);
        Phone.sleep(500);
        assertEquals("the game waits behind the ad", 200, game.timeLeft);
        Phone.tap(5, 100);
        Phone.waitFor("the game again", () -> MyGameCanvas.CurrentScreen == MyGameCanvas.GScreen);
        Phone.waitFor("stage 2 to run", () -> game.timeLeft < 200);
    }
}
