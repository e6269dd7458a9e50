/*
 * Background music. When the IsSoundOn property is "true", the constructor loads bg.mp3 into a
 * looping, prefetched player, and play and stop start or stop it. Both check the same flag and a
 * null player, so with sound off or a failed load they do nothing.
 */
package galredor.resource;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

import galredor.GalreDor;

public class Sound {

    public static final int BG_SOUND = 1;
    public static final int MENU_SOUND = 2;

    private javax.microedition.media.Player gameBGSound;

    public Sound() {
        if(GalreDor.isSoundOn.equals("true"))
            loadSound();
    }

    public void play(int play) {
        if(GalreDor.isSoundOn.equals("true") && gameBGSound != null) {
            // Only BG_SOUND has a case; MENU_SOUND and any other value are ignored.
            switch (play) {
                case BG_SOUND:
                    playMusic();
                    break;
            }
        }
    }

    public void stop(int stop) {
        if(GalreDor.isSoundOn.equals("true") && gameBGSound != null) {
            switch (stop) {
                case BG_SOUND:
                    stopMusic();
                    break;
            }
        }
    }

    private void loadSound() {
        try {
            gameBGSound = Manager.createPlayer(getClass().getResourceAsStream("/res/sounds/bg.mp3"), "audio/mpeg" );
            System.out.println("Sound Loaded ");
        } catch (IOException ex) {ex.printStackTrace();
        } catch (MediaException ex) {ex.printStackTrace();}
        if (gameBGSound == null) return; // no player: the game runs without music
        // -1 loops the track endlessly. realize and prefetch gather resources here so that start
        // begins with less delay.
        gameBGSound.setLoopCount(-1);
        try {gameBGSound.realize();
        } catch (MediaException ex) {ex.printStackTrace();
        }
        try {gameBGSound.prefetch();} catch (MediaException ex) {ex.printStackTrace();}
    }

    private void playMusic() {
        try {gameBGSound.start();System.out.println("Sound is playing :");}
        catch (MediaException ex) {ex.printStackTrace();}
    }

    /**
     * Stopping pauses the track, and a later start continues from the same point.
     */
    private void stopMusic() {
        try {gameBGSound.stop();} catch (MediaException ex) {ex.printStackTrace();}
    }
}
