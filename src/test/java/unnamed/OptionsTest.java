package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.tap;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class OptionsTest {
    private Thread open() throws Exception {
        final Game game = Phone.newGameAt(8, 13);
        Thread screen = new Thread() {
            public void run() {
                new OptionsScreen(new Sprite(Game.image("/images/title/pointer.png")), game.canvas, game.canvas.graphics()).run();
            }
        };
        screen.start();
        Thread.sleep(300);
        return screen;
    }

    private static void close(Thread screen) throws Exception {
        tap(Canvas.UP);
        tap(Canvas.FIRE);
        screen.join(3000);
        assertFalse("up from the first row wraps to the last, which leaves", screen.isAlive());
    }

    @Test
    public void musicRowStopsAndRestartsTheMapMusic() throws Exception {
        Thread screen = open();
        assertNotNull(SoundManager.player);
        tap(Canvas.FIRE);
        assertFalse(OptionsScreen.soundOn);
        assertNull(SoundManager.player);
        tap(Canvas.FIRE);
        assertTrue(OptionsScreen.soundOn);
        assertSame(SoundManager.musicPlayer, SoundManager.player);
        close(screen);
    }

    @Test
    public void volumeStepsGrowWhileHeldAndStopAtTheEnds() throws Exception {
        OptionsScreen.setVolume(SoundManager.player, 80);
        Thread screen = open();
        tap(Canvas.RIGHT);
        assertEquals("only the volume row changes it", 80, OptionsScreen.getVolume());
        tap(Canvas.DOWN);
        tap(Canvas.RIGHT);
        tap(Canvas.RIGHT);
        assertEquals(83, OptionsScreen.getVolume());
        for (int i = 0; i < 4; i++) {
            tap(Canvas.RIGHT);
        }
        assertEquals(100, OptionsScreen.getVolume());
        tap(Canvas.LEFT);
        assertEquals("the other key starts a new streak", 99, OptionsScreen.getVolume());
        assertEquals(99, ((MidiPlayer) SoundManager.player).getLevel());
        tap(Canvas.UP);
        close(screen);
    }
}
