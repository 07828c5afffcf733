/*
 * Runs OptionsScreen on its own thread, because its run loop only returns once the screen is left,
 * and drives it with Phone taps while the test thread checks the static sound and volume state.
 * open starts a new game, launches the screen and waits for it to draw. close goes up from the
 * first row, which wraps to the last row and leaves, then waits up to 3 seconds for the thread.
 * From the first row, DOWN reaches the volume row, then the controls help.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.hold;
import static unnamed.Phone.tap;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class OptionsTest {
    /**
     * Without a Graphics argument the screen draws to the game canvas.
     */
    private Thread open() throws Exception {
        return open(Phone.newGameAt(8, 13).canvas.graphics());
    }

    private Thread open(final Graphics graphics) throws Exception {
        // The game is started before the thread so the screen gets its canvas; game is final for
        // use in the inner class.
        final Game game = Phone.newGameAt(8, 13);
        Thread screen = new Thread() {
            public void run() {
                new OptionsScreen(new Sprite(Game.image("/images/title/pointer.png")), game.canvas, graphics).run();
            }
        };
        screen.start();
        // The wait gives the screen's loop time to start before the first tap reaches it.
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
        // A third fire leaves music off, so the next open checks that turning music on takes the
        // level set in the volume row.
        tap(Canvas.FIRE);
        close(screen);
        screen = open();
        tap(Canvas.FIRE);
        tap(Canvas.DOWN);
        tap(Canvas.LEFT);
        assertEquals("music turned on in the screen takes the volume row's level", OptionsScreen.getVolume(),
                ((MidiPlayer) SoundManager.player).getLevel());
        // Back to the first row, so that close's up wraps to the leaving row.
        tap(Canvas.UP);
        close(screen);
    }

    @Test
    public void volumeStepsGrowWhileHeldAndStopAtTheEnds() throws Exception {
        // The volume starts at 80, and a right tap on the music row leaves it there.
        OptionsScreen.setVolume(SoundManager.player, 80);
        Thread screen = open();
        tap(Canvas.RIGHT);
        assertEquals("only the volume row changes it", 80, OptionsScreen.getVolume());
        tap(Canvas.DOWN);
        tap(Canvas.RIGHT);
        tap(Canvas.RIGHT);
        // Two taps add one each, 80 to 82. A hold grows the steps by at least 1 + 2, and a longer
        // hold stops at 100. Left from 100 then gives 99.
        assertEquals("each new press starts with a step of one", 82, OptionsScreen.getVolume());
        hold(Canvas.RIGHT, 350);
        assertTrue("held, the steps grow", OptionsScreen.getVolume() >= 82 + 1 + 2);
        hold(Canvas.RIGHT, 1500);
        assertEquals(100, OptionsScreen.getVolume());
        tap(Canvas.LEFT);
        assertEquals("the other key starts a new streak", 99, OptionsScreen.getVolume());
        assertEquals(99, ((MidiPlayer) SoundManager.player).getLevel());
        tap(Canvas.UP);
        close(screen);
    }

    /**
     * Reads one pixel 5,3 inside the arrow position, shifted by the Display offset, and compares
     * its RGB with the arrow colour, ignoring alpha.
     */
    private static boolean arrowAt(Image screen, int x, int y) {
        int[] pixel = new int[1];
        screen.getRGB(pixel, 0, 1, Display.offsetX + x + 5, Display.offsetY + y + 3, 1, 1);
        return (pixel[0] & 0xFFFFFF) == 0xE8CA6E;
    }

    @Test
    public void controlsHelpScrollsWithinItsLines() throws Exception {
        Image screen = Image.createImage(Game.instance.canvas.getWidth(), Game.instance.canvas.getHeight());
        Thread options = open(screen.getGraphics());
        tap(Canvas.DOWN);
        tap(Canvas.DOWN);
        tap(Canvas.FIRE);
        assertFalse("no arrow up at the top", arrowAt(screen, 163, 35));
        assertTrue(arrowAt(screen, 163, 209));
        // Twelve downs bring the help to its last line, where the up arrow shows and the down
        // arrow is gone.
        for (int i = 0; i < 12; i++) {
            tap(Canvas.DOWN);
        }
        assertTrue(arrowAt(screen, 163, 35));
        assertFalse("no arrow down at the last line", arrowAt(screen, 163, 209));
        tap(Canvas.UP);
        assertTrue("one line up from the bound shows more below", arrowAt(screen, 163, 209));
        // Fire leaves the help, and the two ups bring the pointer back to the first row for close.
        tap(Canvas.FIRE);
        tap(Canvas.UP);
        tap(Canvas.UP);
        close(options);
    }
}
