package unnamed;

import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/** Music and sounds; nothing plays while OptionsScreen.soundOn is off. */
public final class SoundManager {
    // The player now playing, or null.
    public static Player player;
    // The loaded music, kept so that the options screen can start it again.
    public static Player musicPlayer;
    public static String musicFile;
    // The last sound effect's player, closed when the next effect starts.
    public static Player sound;

    // Plays the player when sound is on; it becomes the player now playing, at the stored volume.
    public static void play(Player newPlayer, int loopCount) {
        if (OptionsScreen.soundOn && newPlayer != null) {
            try {
                newPlayer.setLoopCount(loopCount);
                newPlayer.start();
                // player is set only after start succeeds. With sound off or a failed start, it
                // keeps the player it had.
                player = newPlayer;
                // The stored volume is applied after every start.
                OptionsScreen.setVolume(player, OptionsScreen.getVolume());
            } catch (MediaException e) {
                e.printStackTrace();
            }
        }
    }

    public static void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (MediaException e) {
                e.printStackTrace();
            }
            // Cleared even when stop fails, so a second stop does nothing.
            player = null;
        }
    }

    // Loads /music/ + file (audio/midi) into musicPlayer and plays it in place of the music before.
    public static void playMusic(String file, int loopCount) {
        stop();
        if (musicPlayer != null) {
            // The old music is closed before it is replaced. musicFile changes even with sound
            // off, so loadMap won't load the same file again.
            musicPlayer.close();
        }
        musicFile = file;
        musicPlayer = new MidiPlayer(SoundManager.class.getResourceAsStream("/music/" + file));
        play(musicPlayer, loopCount);
    }

    // Plays /sound/ + file once over the music, at the stored volume.
    public static void playSound(String file) {
        if (OptionsScreen.soundOn) {
            if (sound != null) {
                sound.close();
            }
            // Only one effect plays at a time: the previous one is closed first, even mid-play.
            sound = new MidiPlayer(SoundManager.class.getResourceAsStream("/sound/" + file));
            // A Player's loop count must be set before it starts.
            sound.setLoopCount(1);
            try {
                sound.start();
                OptionsScreen.setVolume(sound, OptionsScreen.getVolume());
            } catch (MediaException e) {
                e.printStackTrace();
            }
        }
    }
}
