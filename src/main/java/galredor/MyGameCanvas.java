/*
 * Runs the in-game screen of a side-scrolling runner: the player dodges a fly and a stone that
 * slide in from the right, a life bar shrinks on each hit, and a countdown moves the game through
 * three stages to a win or a game over. The constructor builds the helper objects, loads their
 * images, creates their sprites, resets state and then starts a timer that schedules a
 * GameAnimation task. paint hands off to gameDrawSection, which both draws a frame and advances
 * the game by one step, so drawing and game logic share one frame rate. Key and pointer handlers
 * only set flags such as moveUpB, moveDownB, gamePauseB, boolgamebegin and selectedMenu, and the
 * next frame reads them. The single counter mTimer is reused for the ready delay, obstacle
 * spawning, the up-frame duration and the end-of-level and end-of-game delays, so each phase
 * resets it before use.
 */
package galredor;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import galredor.resource.Background;
import galredor.resource.Fly;
import galredor.resource.GameOver;
import galredor.resource.GameWin;
import galredor.resource.Player;
import galredor.resource.Sound;
import galredor.resource.Stone;

public class MyGameCanvas extends Canvas {

    /**
     * Created once by startTimer; the null check there keeps a second call from scheduling a
     * second task.
     */
    Timer timer1;
    /**
     * selectedMenu uses this as the game area's index, with 0 for the top banner and MaxMenuItem +
     * 1 for the bottom banner.
     */
    int MaxMenuItem = 1;
    public int p;

    public int ScreenH = Constants.CANVAS_HEIGHT, ScreenW = Constants.CANVAS_WIDTH;
    /**
     * Static and overwritten by every constructor call: 15 when the height is 320 or less, which
     * moves the banners and the timer icon 15 pixels toward the screen edges (50 becomes 35).
     */
    public static int AdsHeightDisplacement = 0;
    public static int k = 0;
    int selectedMenu = 1;
    int tempScreenW = 0, tempScreenH = 0;
    int selectedMenuMinValue, selectedMenuMaxValue;//Top,Game, Bottom
    /**
     * Top and bottom banner flags; selectedMenuMinMaxValue reads them to widen the selection range
     * past the game area.
     */
    public static boolean isAdsOn[] = {true, true};
    boolean screen_size = true;
    public static boolean boolmanmoveright = true;
    public static boolean boolexit = false, boolPause = false,
            boolReady = true, boolgamebegin = true;
    public Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    public Image imgovr;
    public int t = 0;
    public static int GScreen = 1, RScreen = 2, FSAScreen = 3;
    public static int CurrentScreen = MyGameCanvas.GScreen;

    GalreDor AppMidlet;
    Background gameBackground;
    MyGameCanvas GC;
    Player gamePlayer;

    //TIMER PROPERTIES
    Timer GameTimer;
    Fly gameFly;

    //Gameover Class
    GameOver gameOver;
    GameWin gameWin;
    Stone gameStone;
    private Sound gameSound;
    FullScreenAd fsa;
    /**
     * Shared frame counter; see the overview for its many uses, and note that pressing up resets
     * it to 1, which also shifts when obstacles spawn.
     */
    int mTimer, mUfoRandomNo;
    //BULLET VARIABLES
    int mBulletTimer, mNoOfBullet;
    //RANDOM VARIABLES  
    int randomChoice;
    Random mRandomVar, pRandomVar;
    //BLAST VARIABLES
    int mBlastCounter;
    //MAN KEYS
    boolean moveLeftB, moveRightB, moveUpB, moveDownB;
    //BOUND VARIABLES
    int mBoundLeftX, mBoundRightX, mBoundUpY, mBoundDownY;
    String str_score = "";
    public static double score, MAXscore = 0;
    Sprite timeLeftSprite, sound;
    Image timeLeftImage, totalScoreImage, obstacleHitedImage;
    /**
     * Counted down by checkTime; at 0 NextLevel moves to the next stage, and in stage 3 the win
     * comes at 250.
     */
    int timeLeft;
    boolean nextLevelB, nextB;
    Image levelClearImage;
    int stageNo;
    int mTimerRange;
    boolean gameoverB, gamePauseB, gameReadyB, gamewinB;
    Image imgReady, imgLeft, imgRight, imgPause, imgWin;
    /**
     * mDecLifeRec is the life lost per hit and shrinks each stage, so later stages take more hits
     * to lose.
     */
    int fuelLife, mDecLifeRec;
    int unusedIndex;
    /**
     * Half the pixel width of the life-bar fill: it starts at 3 * ScreenW / 8 and is drawn at Life
     * * 2, so a full bar exactly fills the 3 * ScreenW / 4 outline (ScreenW 240 gives 90, drawn
     * 180 wide).
     */
    int Life;
    boolean bulletActivated;
    int obstacleHit;
    private int playerFrameNo;
    private Font gameFont;

    /**
     * The order matters: loadImage calls each helper's load, so the helpers must exist first; the
     * sprites need the loaded images; setInitials sets sprite frames; and the timer starts last,
     * on a fully built canvas.
     */
    MyGameCanvas(GalreDor AppMidlet) {
        setFullScreenMode(true);
        this.AppMidlet = AppMidlet;
        if (ScreenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        if (ScreenH <= 240) {
            gameFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            gameFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }
        // On screens 240 high or less the temporary size is padded, for example 240 x 320 would
        // give 285 x 275 only if the height were 240; larger screens copy the real size.
        if (ScreenH <= 240) {
            tempScreenH = ScreenH + 35;
            tempScreenW = ScreenW + 45;
        } else {
            tempScreenH = ScreenH;
            tempScreenW = ScreenW;
        }
        fsa = new FullScreenAd(this.AppMidlet);
        gameBackground = new Background(this);
        gamePlayer = new Player(this);
        gameFly = new Fly(this);
        gameOver = new GameOver(this);
        gameWin = new GameWin(this);
        gameStone = new Stone(this);
        gameSound = new Sound();
        selectedMenuMinMaxValue();
        loadImage();
        createSprite();
        setInitials();
        startTimer();
    }

    /**
     * With both banners on, the range is 0..2; with both off, it shrinks to 1..1, so selection can
     * never leave the game area.
     */
    void selectedMenuMinMaxValue() {
        if (isAdsOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    /**
     * Puts the game back at the start of stage 1 with the ready banner up; the vertical bounds sit
     * between the two banner images taken from MenuCanvas.
     */
    public void setInitials() {
        gameReadyB = true;
        gamePauseB = false;
        gameoverB = false;
        nextLevelB = false;
        gamewinB = false;
        mBoundLeftX = 0;
        mBoundRightX = getWidth();
        mBoundUpY = MenuCanvas.addImg.getHeight();
        mBoundDownY = getHeight() - MenuCanvas.addImg.getHeight();
        mRandomVar = new Random();
        pRandomVar = new Random();
        gameBackground.setCoordinates();
        mTimer = 0;
        obstacleHit = 0;
        playerFrameNo = 4;
        gamePlayer.getSprite().setFrame(playerFrameNo);
        Life = 3 * ScreenW / 8;
        // Damage per hit in stage 1: ScreenW 240 gives 10, so nine hits bring 90 down to 0 and end
        // the game.
        mDecLifeRec = ScreenW / 24;
        stageNo = 1;
        mTimerRange = 4;
        gamePlayer.setPosition();
        gameFly.setVisibility(false);
        gameStone.setVisibility(false);
        timeLeft = 100;
        score = 0;
        boolgamebegin = true;

    }

    /**
     * Any size other than the fixed canvas size marks the screen as unsupported; paint then shows
     * a notice, and key and pointer input is ignored until the size returns.
     */
    protected void sizeChanged(int w, int h) {

        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }

    private void showOrientationChange(Graphics g) {
        int W = getWidth(), H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.HCENTER | Graphics.TOP);
        g.drawString("is not supported", W / 2, 75, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Please switch back to", W / 2, 95, Graphics.HCENTER | Graphics.TOP);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.HCENTER | Graphics.TOP);
    }

    protected void paint(Graphics g) {
        if (!screen_size) {
            // Stops game updates while the notice is shown; play resumes only once a key or tap
            // sets boolgamebegin again.
            boolgamebegin = false;
            showOrientationChange(g);
            return;
        }

        g.setColor(25, 25, 25);
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setClip(0, 0, ScreenW, ScreenH);
        g.setColor(255, 255, 255);
        if (CurrentScreen == GScreen) {
          gameDrawSection(g);

        } else if (CurrentScreen == FSAScreen) {
            fsa.DrawFullScreenAd(g);
        }

    }

    /**
     * The update block runs only when the game has begun and none of the pause, ready,
     * level-clear, game-over or win flags is set; the banners and the end screens still draw while
     * it is skipped.
     */
    public void gameDrawSection(Graphics g) {
        gameBackground.draw(g);
        if (gamePauseB) {
            gameSound.stop(Sound.BG_SOUND);
            drawPause(g);
        }
        // The check comes before the increment, so the banner stays up while mTimer runs from 0 to
        // 41 (42 frames); then it clears and the counter restarts.
        if (gameReadyB) {
            drawReady(g);
            if (mTimer > 40) {
                gameReadyB = false;
                mTimer = 0;
            }
            mTimer++;
        }
        gameFly.draw(g);
        gamePlayer.draw(g);
        gameStone.draw(g);
        drawtimeLeft(g);
        drawTotalScore(g);
        g.setFont(gameFont);
        g.setColor(255, 0, 0);
        // Places the remaining time to the right of the timer icon and centres it vertically on
        // that icon; totalScoreImage is scaled to the same size as timeLeftImage, so its
        // dimensions serve here.
        g.drawString(timeLeft + "", ScreenW / 2 + totalScoreImage.getWidth() / 2 + 10 - gameFont.getSize() / 2, (50 - AdsHeightDisplacement) + totalScoreImage.getHeight() / 2 - gameFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
        LifeBar(g);
        sound.paint(g);
        // Runs before the update block, so a stage change set here stops the update in this same
        // frame.
        NextLevel();
        if (boolgamebegin && !nextLevelB && !gameoverB && !gamePauseB && !gameReadyB && !gamewinB) {
            // Frame 0 is the pose set while down is held; the background does not scroll while the
            // player holds it.
            if (gamePlayer.getSprite().getFrame() != 0) {
                gameBackground.repeat();
            }
            if (gameFly.getSprite().isVisible()) {
                gameFly.repeatframe();
            }

            if (sound.getFrame() == 0) {
                gameSound.play(Sound.BG_SOUND);
            }
            // repeatFrame runs first, then checkBounds may replace the run frame with frame 1 or
            // 0, so checkCollision sees the up or down pose.
            repeatFrame();
            checkBounds();
            checkCollision();
            AIOfGame();
            checkTime();
            gameOver();
            gameWin();
        }
        // NextLevel set mTimer to 1, so the level-clear image stays up until the counter reaches
        // 50. It then restores the life bar and either shows the full-screen ad, if one loaded, or
        // resumes play.
        if (nextLevelB) {
            g.drawImage(levelClearImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            gameSound.stop(Sound.BG_SOUND);
            if (mTimer % 50 == 0) {
                mTimer = 0;
                obstacleHit = 0;
                Life = 3 * ScreenW / 8;
                nextLevelB = false;
                if (fsa.addImg != null) {
                    boolgamebegin = false;
                    CurrentScreen = FSAScreen;
                } else {
                    boolgamebegin = true;
                    if (sound.getFrame() == 0) {
                        gameSound.play(Sound.BG_SOUND);
                    }
                }
            } else {
                mTimer++;
            }
        }
        // gameOver set mTimer to 1, so the image shows until the counter reaches 60. After that it
        // resets to 0, and because 0 % 60 is 0, the result screen is redrawn on every later frame.
        if (gameoverB) {
            gameSound.stop(Sound.BG_SOUND);
            if (mTimer % 60 == 0) {
                exit(g);
                mTimer = 0;
            } else {
                g.drawImage(gameOver.getImage(), (ScreenW / 2) - (gameOver.getImage().getWidth() / 2), (ScreenH / 2) - (gameOver.getImage().getHeight() / 2), 0);
                mTimer++;

            }
        }
        if (gamewinB) {
            gameSound.stop(Sound.BG_SOUND);
            if (mTimer % 60 == 0) {
                exit(g);
                mTimer = 0;
            } else {
                g.drawImage(gameWin.getImage(), ((ScreenW / 2) - (gameWin.getImage().getWidth() / 2)), ((ScreenH / 2) - (gameWin.getImage().getHeight() / 2)), 0);
                mTimer++;

            }
        }
        // Drawn last so the banners and the back button lie on top of every state, including the
        // result screen.
        drawAdd(g);
        drawBack(g);
    }

    public void drawReady(Graphics g) {
        g.drawImage(imgReady, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawPause(Graphics g) {
        g.drawImage(imgPause, (ScreenW / 2) - (imgPause.getWidth() / 2), (ScreenH / 2) - (imgPause.getHeight() / 2), 0);
    }

    public void drawtimeLeft(Graphics g) {
        g.drawImage(timeLeftImage, ScreenW / 2 - totalScoreImage.getWidth() / 2, (50 - AdsHeightDisplacement), 0);
    }

    public void drawTotalScore(Graphics g) {
    }

    /**
     * The fill width comes from Life, while the outline stays at 3/4 of the width; the bar sits at
     * a quarter of the height on the reference width and at a fifth otherwise.
     */
    public void LifeBar(Graphics g) {
        if (ScreenW == Constants.CANVAS_WIDTH) {
            g.setColor(255, 255, 0);
            g.fillRect(ScreenW / 8, ScreenH / 4, Life * 2, ScreenH / 40);
            g.setColor(255, 0, 0);
            g.drawRect(ScreenW / 8, ScreenH / 4, (3 * ScreenW) / 4, ScreenH / 40);
            g.setColor(0, 0, 0);
        } else {
            g.setColor(255, 255, 0);
            g.fillRect(ScreenW / 8, ScreenH / 5, Life * 2, ScreenH / 40);
            g.setColor(255, 0, 0);
            g.drawRect(ScreenW / 8, ScreenH / 5, (3 * ScreenW) / 4, ScreenH / 40);
            g.setColor(0, 0, 0);
        }

    }

    
    /**
     * The counter wraps at 10000. A fly can spawn on multiples of 30 when a coin flip allows, and
     * a stone on multiples of 20, but only when neither obstacle is on screen. Because the fly
     * check runs first, at 60 a fly spawn blocks the stone. Each obstacle enters at the right
     * bound and is hidden once it is fully past the left edge.
     */
    public void AIOfGame() {
        if (mTimer >= 10000) {
            mTimer = 0;
        } else {
            mTimer++;
        }
        randomChoice = pRandomVar.nextInt(2);
        if (mTimer % (30) == 0 && randomChoice == 0 && !gameStone.getSprite().isVisible() && !gameFly.getSprite().isVisible()) {
            gameFly.getSprite().setVisible(true);
            gameFly.setPosition(mBoundRightX, (43 * ScreenH) / 80);
        }

        if (mTimer % (20) == 0 && !gameFly.getSprite().isVisible() && !gameStone.getSprite().isVisible()) {
            gameStone.getSprite().setVisible(true);
            gameStone.setPosition(mBoundRightX, (18 * ScreenH) / 25);
        }
        if (gameFly.getSprite().isVisible()) {
            gameFly.move();
            if ((gameFly.getSprite().getX() + gameFly.getSprite().getWidth()) <= 0) {
                gameFly.setVisibility(false);
            }
        }
        if (gameStone.getSprite().isVisible()) {
            gameStone.move();
            if ((gameStone.getSprite().getX() + gameStone.getSprite().getWidth()) <= 0) {
                gameStone.setVisibility(false);
            }
        }

    }

    /**
     * Stage 1 to 2 sets 200 seconds and damage ScreenW / 40; stage 2 to 3 sets 300 seconds and
     * ScreenW / 60 (ScreenW 240 gives 10, then 6, then 4). There is no branch for stage 3.
     */
    public void NextLevel() {
        if (stageNo == 1 && Life >= 0 && timeLeft == 0 && !nextLevelB) {
            nextLevelB = true;
            mTimer = 1;
            stageNo = stageNo + 1;
            timeLeft = 200;
            mDecLifeRec = ScreenW / 40;
            if (mTimerRange > 2) {
                mTimerRange -= 2;
            }
        } else if (stageNo == 2 && Life >= 0 && timeLeft == 0 && !nextLevelB) {
            nextLevelB = true;
            mTimer = 1;
            stageNo = stageNo + 1;
            timeLeft = 300;
            mDecLifeRec = ScreenW / 60;
            if (mTimerRange > 2) {
                mTimerRange -= 2;
            }
        }
    }
    /**
     * A hit subtracts only while Life is above 0, but it can overshoot (5 - 10 gives -5), so the
     * test is <= 0.
     */
    public void gameOver() {
        if (Life <= 0) {
            gameoverB = true;
            mTimer = 1;
        }
    }
    /**
     * In stage 3 the win comes once the countdown falls from 300 to 250.
     */
    public void gameWin() {

        if (stageNo==3 && timeLeft == 250) {
            gamewinB = true;
            mTimer = 1;           
        }
    }
    
    /**
     * Pressing up sets mTimer to 1 and AIOfGame adds 1 per frame, so the up pose holds until this
     * check sees 13, about 13 frames, unless a key release clears it sooner. The down pose holds
     * until moveDownB is cleared.
     */
    public void checkBounds() {

        if (moveUpB) {

            gamePlayer.getSprite().setFrame(1);
            if (mTimer % 13 == 0) {
                moveUpB = false;
            }
        } else if (moveDownB) {
            gamePlayer.getSprite().setFrame(0);

        }

    }   

    /**
     * Uses pixel-level collision; the fly misses a player in frame 0 and the stone misses one in
     * frame 1. Hiding the obstacle on a hit makes it count only once.
     */
    public void checkCollision() {
        if (gameFly.getSprite().isVisible() && gamePlayer.getSprite().getFrame() != 0 && gameFly.getSprite().collidesWith(gamePlayer.getSprite(), true)) {
            gameFly.getSprite().setVisible(false);
            obstacleHit++;
            if (Life > 0) {
                Life = Life - mDecLifeRec;
            }
        }
        if (gameStone.getSprite().isVisible() && gamePlayer.getSprite().getFrame() != 1 && gameStone.getSprite().collidesWith(gamePlayer.getSprite(), true)) {
            gameStone.getSprite().setVisible(false);
            obstacleHit++;
            if (Life > 0) {
                Life = Life - mDecLifeRec;
            }
        }

    }
    /**
     * timeLeft drops once per 18 frames. At the wrap from 1000 to 0 the gap is shorter: 990, then
     * 0 after 11 frames.
     */
    public void checkTime() {
        if (t % 18 == 0 && timeLeft > 0) {
            timeLeft = timeLeft - 1;
        }
        if (t >= 1000) {
            t = 0;
        } else {
            t = t + 1;
        }
    }

    /**
     * Frames 4 to 7 step forward with nextFrame; any frame outside that range, including the 0 or
     * 1 left by checkBounds, restarts the cycle at 4.
     */
    public void repeatFrame() {
        if (gamePlayer.getSprite().getFrame() < 8 && gamePlayer.getSprite().getFrame() > 3) {
            gamePlayer.getSprite().nextFrame();
        } else {
            gamePlayer.getSprite().setFrame(4);
        }
    }

    /**
     * One IOException skips the rest of this try block, leaving the later images unset; the helper
     * loads below still run. For example, ScreenW 240 scales the timer icon to 32 pixels wide.
     */
    public void loadImage() {
        try {

            timeLeftImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/TIMER2.png"), (int) (ScreenW * 0.13333333333333333), (int) (ScreenH * 0.05));
            totalScoreImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/score.png"), (int) (ScreenW * 0.13333333333333333), (int) (ScreenH * 0.05));
            levelClearImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/nextlevel.png"), ScreenW, ScreenH);
            imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/pause.png"), (int) (ScreenW * 0.65), (int) (ScreenH * 0.109375));
            imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/ready.png"), (int) (ScreenW * 0.65), (int) (ScreenH * 0.109375));
            // A strip of 26 x 25 frames: frame 0 means music on and frame 1 means off. It sits at
            // the right edge, just below the top banner.
            sound = new Sprite(Image.createImage("/res/items/score/sound.png"), 26, 25);
            sound.setPosition((ScreenW - sound.getWidth()), ((MenuCanvas.addImg.getHeight()) + ScreenH / 32));
            sound.setFrame(0);
        } catch (IOException ex) {
            System.out.println("Exception loadImage--MyGameCanvas " + ex);
        }
        fsa.LoadImages(ScreenW, ScreenH);
        gameBackground.load();
        gamePlayer.load();
        gameFly.load();
        gameStone.load();
        gameOver.load();
        gameWin.load();
    }

    public void createSprite() {
        gamePlayer.createSprite();
        gameFly.createSprite();
        gameStone.createSprite();
    }

    /**
     * Negative values are raw device key codes: -6 toggles music, -7 returns to the menu, -5 acts
     * as OK, and -1/-2 pause and move the selection. Star pauses and halts updates; pound resumes
     * and returns selection to the game area.
     */
    public void keyPressedMenu(int keyCode) {

        switch (keyCode) {
            case -6:
                sound.nextFrame();
                if (sound.getFrame() == 1) {
                    gameSound.stop(Sound.BG_SOUND);

                } else {
                    gameSound.play(Sound.BG_SOUND);
                }
                break;
            case -7:
                AppMidlet.StartMenuScreen();
                gameSound.stop(Sound.BG_SOUND);
                break;
            case -5:
                HandleOkKey();

                break;
            case -1:
                if (!gamePauseB) {
                    gamePauseB = true;
                }
                HandleUp();

                break;
            case -2:
                if (!gamePauseB) {
                    gamePauseB = true;
                }
                HandleDown();

                break;
            case KEY_STAR:
                if (!gamePauseB) {
                    gamePauseB = true;
                }
                boolgamebegin = false;
                break;
            case KEY_POUND:
                if (gamePauseB) {
                    gamePauseB = false;
                    if (sound.getFrame() == 0) {
                        gameSound.play(Sound.BG_SOUND);
                    }
                }
                selectedMenu = 1;
                boolgamebegin = true;
                break;
            case KEY_NUM2:
                // Restarting the counter sets how long checkBounds holds the up pose.
                mTimer = 1;
                moveUpB = true;
                break;
            case KEY_NUM8:
                System.out.println("down................");
                moveDownB = true;
                break;
            default:
                break;
        }

    }

    /**
     * Sends input to the game or to the full-screen ad, depending on the current screen, then asks
     * for a repaint.
     */
    protected void keyPressed(int keyCode) {
        if (screen_size) {
            if (CurrentScreen == GScreen) {
                keyPressedMenu(keyCode);
            } else {
                fsa.keyPressed(keyCode);
            }
            repaint();

        }
    }

    public void keyReleasedMenu(int key) {

        switch (key) {
            case -7:
                boolgamebegin = false;
                AppMidlet.StartMenuScreen();
                break;
            case KEY_NUM2:
                moveUpB = false;
                break;
            case KEY_NUM8:
                moveDownB = false;
                break;
            default:
                break;
        }
    }

    /**
     * Releases are dropped while boolgamebegin is false.
     */
    protected void keyReleased(int keyCode) {
        if (screen_size) {
            if (boolgamebegin) {
                keyReleasedMenu(keyCode);
            }

        }
    }

    /**
     * Moves the selection up and halts updates off the game area. With both banners on: 1 goes to
     * 0 (top banner), then -1 wraps to 2.
     */
    public void HandleUp() {
        selectedMenu--;
        if (selectedMenu != MaxMenuItem) {
            boolgamebegin = false;
        }
        if (selectedMenu == MaxMenuItem) {
            boolgamebegin = true;
        }
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
        if (selectedMenu == 1 && !gamePauseB) {
            gamePauseB = true;
        }
    }

    /**
     * The mirror of HandleUp: 1 goes to 2, then 3 wraps to 0; landing back on the game area pauses
     * unless the ready banner is up.
     */
    public void HandleDown() {
        selectedMenu++;
        if (selectedMenu != MaxMenuItem) {
            boolgamebegin = false;
        }
        if (selectedMenu == MaxMenuItem) {
            boolgamebegin = true;
        }
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
        if (selectedMenu == 1 && !gamePauseB && !gameReadyB) {
            gamePauseB = true;
        }
    }

    /**
     * A selected banner opens its link; otherwise OK resumes play on the game area.
     */
    public void HandleOkKey() {
        if (selectedMenu == 0) {
            openTopURL();
        } else if (selectedMenu == MaxMenuItem + 1) {
            openBottomURL();

        } else {
            if (gamePauseB) {
                gamePauseB = false;
            }
            selectedMenu = 1;
            boolgamebegin = true;
        }
    }

    public void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, ScreenW - LoadingCanvas.back.getWidth(), ScreenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    public void drawGameover(Graphics g) {
        g.drawImage(imgovr, ScreenW / 2, ScreenH / 3, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * The result screen fills the canvas; its first line depends on whether gameoverB or gamewinB
     * is set.
     */
    public void exit(Graphics g) {
        g.setFont(ResultFont);
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.drawImage(MenuCanvas.iFScreen, (ScreenW / 2), (ScreenH / 2), Graphics.HCENTER | Graphics.VCENTER);
        if (gameoverB) {
            g.drawString("Oops! Your Life Bar is empty. ", ScreenW / 2, (ScreenH / 2) - ResultFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
        } else if (gamewinB) {
            g.drawString("Congrats!  YOU WON: ", ScreenW / 2, (ScreenH / 2) - ResultFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
        }
        g.drawString("Press Back to Play Again", ScreenW / 2, (ScreenH / 2) + ResultFont.getHeight(), Graphics.HCENTER | Graphics.TOP);

    }

    /**
     * The green line marks the selected banner. The top banner's bottom edge sits at 50 -
     * AdsHeightDisplacement and the bottom banner's top edge at ScreenH - 50 +
     * AdsHeightDisplacement; any drawing exception is printed, not thrown.
     */
    private void drawAdd(Graphics g) {
        try {
            if (selectedMenu == 0) {
                g.setColor(0, 255, 0);
                g.fillRect(0, (50 - AdsHeightDisplacement), ScreenW, 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(0, 255, 0);
                g.fillRect(0, ScreenH - 50 - 2 + AdsHeightDisplacement, ScreenW, 2);
            }
            g.drawImage(MenuCanvas.addImg1, ScreenW / 2 - MenuCanvas.addImg1.getWidth() / 2, (50 - AdsHeightDisplacement), Graphics.LEFT | Graphics.BOTTOM);
            g.drawImage(MenuCanvas.addImg, ScreenW / 2 - MenuCanvas.addImg.getWidth() / 2, (ScreenH - 50 + AdsHeightDisplacement), Graphics.TOP | Graphics.LEFT);

        } catch (Exception e) {
            System.out.println("Exception drawAdd with GameCanvas : " + e);
        }
    }

    public void startTimer() {
        if (timer1 == null) {

            timer1 = new Timer();
            // First run after 100 ms, then every 50 ms.
            timer1.schedule(new GameAnimation(this), 100, 50);
        }
    }

    public void stopMusic() {
        gameSound.stop(Sound.BG_SOUND);
    }

    public void playMusic() {
        gameSound.play(Sound.BG_SOUND);
    }

    /**
     * Checks run in order: the back corner, the top banner strip, the bottom strip, the sound
     * icon, and only then game input while play is running.
     */
    protected void pointerPressed(int x, int y) {

        if (x > ScreenW - LoadingCanvas.back.getWidth() && y > ScreenH - LoadingCanvas.back.getHeight()) {
            AppMidlet.StartMenuScreen();
            gameSound.stop(Sound.BG_SOUND);
        } else if (y < MenuCanvas.addImg.getHeight()) {
            openTopURL();

        } else if (y >= ScreenH - MenuCanvas.addImg.getHeight()) {
            openBottomURL();

        } else if (x >= sound.getX() && x <= ScreenW && y >= sound.getY() && y <= sound.getY() + sound.getHeight()) {
            sound.nextFrame();
            if (sound.getFrame() == 1) {
                stopMusic();
            } else {
                gameSound.play(Sound.BG_SOUND);
            }
        } else {
            if (boolgamebegin && !gameoverB && !gamewinB) {
                calculateSelectionitem(x, y);
            }
        }
    }

    /**
     * With ScreenH 320 and a displacement of 15, y >= 285 picks the bottom banner and y < 35 the
     * top one; these taps still fall through to the move checks. Above 3/5 of the height (y < 192)
     * means up and below means down, while y exactly 192 does neither.
     */
    void calculateSelectionitem(int x, int y) {
        if (y >= ScreenH - 50 + AdsHeightDisplacement) {
            selectedMenu = MaxMenuItem + 1;
            HandleOkKey();
        } else if (y < 50 - AdsHeightDisplacement)
        {
            selectedMenu = 0;
            HandleOkKey();
        }

        if (x > 0 && y < 3 * getHeight() / 5) {
            mTimer = 1;
            moveUpB = true;
        } else if (x > 0 && y > 3 * getHeight() / 5) {

            moveDownB = true;
        }
    }

    /**
     * Releasing clears both move flags. A release in the band around the pause image while paused
     * resumes play, and the back corner returns to the menu.
     */
    protected void pointerReleased(int x, int y) {
        if (screen_size) {
            if (CurrentScreen == GScreen || CurrentScreen == RScreen) {
                moveUpB = false;
                moveDownB = false;
                if (x > 0 && x < ScreenW
                        && y > (getHeight() / 2 - imgPause.getHeight()) && y < (getHeight() / 2 + imgPause.getHeight()) && gamePauseB) {
                    gamePauseB = false;
                    selectedMenu = 1;
                    boolgamebegin = true;
                }

                if (x > ScreenW - LoadingCanvas.back.getWidth() && y > ScreenH - LoadingCanvas.back.getHeight()) {
                    boolgamebegin = false;
                    AppMidlet.StartMenuScreen();
                }

            } else {
                fsa.pointerReleased(x, y);
            }

        }

    }

    protected void pointerDragged(int x, int y) {
    }

    protected void showNotify() {
        System.out.println("game Canvas Show Notify()  ");
    }

    /**
     * Pauses before handing the link to the platform; platformRequest failures are swallowed, and
     * the game stays paused.
     */
    void openBottomURL() {
        gamePauseB = true;
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    }

    /**
     * Same as openBottomURL but for the top banner's link.
     */
    void openTopURL() {
        gamePauseB = true;
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL);

        } catch (Exception ee) {
        }
    }
}
