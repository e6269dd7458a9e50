/*
 * Plays the runner game through the emulated keys and display and checks its rules: hits shorten
 * the life bar, jumping and ducking avoid stones and bees, and an empty bar or a stage-three time
 * of 250 ends the game. Star, hash and the soft keys pause, resume, toggle music and leave. The
 * tests share one running MIDlet, and each starts its game from the menu with Phone.newGame.
 */
package galredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** The runner game's rules, played through the keys and taps MyGameCanvas handles; no ad is set. */
public class GameTest {

    static GalreDor midlet;
    /**
     * The full life bar is 3 * 176 / 8 = 66 pixels.
     */
    static final int FULL_LIFE = 3 * Constants.CANVAS_WIDTH / 8;

    @BeforeClass
    public static void start() {
        midlet = Phone.start();
    }

    @Test
    public void stoneReachingRunnerShortensLifeBar() {
        MyGameCanvas game = Phone.newGame();
        Phone.waitFor("a hit", () -> game.Life < FULL_LIFE);
        // One hit takes exactly mDecLifeRec off the bar.
        assertEquals(FULL_LIFE - game.mDecLifeRec, game.Life);
        assertEquals(1, game.obstacleHit);
    }

    @Test
    public void jumpLetsStonePass() {
        MyGameCanvas game = Phone.newGame();
        Phone.waitFor("a stone", () -> game.gameStone.getSprite().isVisible());
        // Key 50 is pressed again every 200 ms while the stone is on screen, so the runner keeps
        // jumping until the stone has passed.
        while (game.gameStone.getSprite().isVisible()) {
            Phone.display().keyPressed(50);
            Phone.sleep(200);
        }
        Phone.display().keyReleased(50);
        assertEquals(FULL_LIFE, game.Life);
    }

    @Test
    public void duckLetsBeePass() {
        MyGameCanvas game = Phone.newGame();
        Phone.display().keyPressed(56);
        // Frame 0 of the runner sprite is the ducking pose this waits for.
        Phone.waitFor("the runner to duck", () -> game.gamePlayer.getSprite().getFrame() == 0);
        // The bee is put in the runner's path at x 60 and y 43 * 220 / 80 = 118.
        game.gameFly.setPosition(60, 43 * Constants.CANVAS_HEIGHT / 80);
        game.gameFly.setVisibility(true);
        Phone.waitFor("the bee to pass", () -> !game.gameFly.getSprite().isVisible());
        Phone.display().keyReleased(56);
        assertEquals(FULL_LIFE, game.Life);
    }

    @Test
    public void emptyLifeBarEndsGame() {
        MyGameCanvas game = Phone.newGame();
        // With one pixel of life left, the next hit empties the bar.
        game.Life = 1;
        Phone.waitFor("game over", () -> game.gameoverB);
        int timeLeft = game.timeLeft;
        Phone.sleep(1500);
        assertEquals("the game stands still", timeLeft, game.timeLeft);
    }

    @Test
    public void timerClearsLevelsAndStageThreeIsWonAt250() {
        MyGameCanvas game = Phone.newGame();
        game.timeLeft = 1;
        Phone.waitFor("stage 2", () -> game.stageNo == 2);
        assertEquals(200, game.timeLeft);
        Phone.waitFor("stage 2 to run", () -> game.timeLeft < 200);
        game.timeLeft = 1;
        Phone.waitFor("stage 3", () -> game.stageNo == 3);
        assertEquals(300, game.timeLeft);
        // Stage 3 starts at 300 and counts down; starting it at 252 reaches the win at 250 within
        // two steps, and the assertion shows that the timer stops there.
        game.timeLeft = 252;
        Phone.waitFor("the win", () -> game.gamewinB);
        assertEquals(250, game.timeLeft);
    }

    @Test
    public void starPausesAndHashResumes() {
        MyGameCanvas game = Phone.newGame();
        Phone.key(42);
        Phone.waitFor("the pause", () -> game.gamePauseB);
        int timeLeft = game.timeLeft;
        Phone.sleep(1500);
        assertEquals("the timer stands still", timeLeft, game.timeLeft);
        Phone.key(35);
        Phone.waitFor("the timer to run again", () -> game.timeLeft < timeLeft);
    }

    @Test
    public void leftSoftKeyTurnsMusicOffAndOn() {
        MyGameCanvas game = Phone.newGame();
        Phone.key(-6);
        Phone.waitFor("the music off", () -> game.sound.getFrame() == 1);
        Phone.key(-6);
        Phone.waitFor("the music on", () -> game.sound.getFrame() == 0);
    }

    @Test
    public void rightSoftKeyAndBackTapGoToMenu() {
        Phone.newGame();
        Phone.key(-7);
        Phone.waitFor("the menu", () -> Phone.current() == midlet.MC);
        Phone.newGame();
        Phone.tap(Constants.CANVAS_WIDTH - 2, Constants.CANVAS_HEIGHT - 2);
        Phone.waitFor("the menu", () -> Phone.current() == midlet.MC);
    }

    @Test
    public void otherCanvasSizeShowsOrientationMessage() {
        MyGameCanvas game = Phone.newGame();
        // Swapping width and height gives a landscape size; the normal size is restored before the
        // check, so later tests find the usual canvas.
        game.sizeChanged(Constants.CANVAS_HEIGHT, Constants.CANVAS_WIDTH);
        Image screen = Image.createImage(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        game.paint(screen.getGraphics());
        game.sizeChanged(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        int[] rgb = new int[Constants.CANVAS_WIDTH * Constants.CANVAS_HEIGHT];
        screen.getRGB(rgb, 0, Constants.CANVAS_WIDTH, 0, 0, Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        int ground = 0, white = 0;
        for (int i = 0; i < rgb.length; i++) {
            // 0x191919 is the same 25, 25, 25 grey that the menu paints as its ground; together
            // with white it must cover at least nine tenths of the frame.
            ground += (rgb[i] & 0xffffff) == 0x191919 ? 1 : 0;
            white += (rgb[i] & 0xffffff) == 0xffffff ? 1 : 0;
        }
        assertTrue("the message on its plain ground, no game", white > 100 && ground + white > rgb.length * 9 / 10);
    }
}
