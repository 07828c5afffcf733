/*
 * Checks walking and when map event pages fire. Walls and solid tiles block, and step, stand,
 * bump, auto and tile pages each have their own trigger. Each walk call moves at most one cell and
 * runs any page that the new cell or the faced tile starts, with tile values choosing between a
 * tile's pages.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.*;

import org.junit.Test;

public class MapTest {
    @Test
    public void startsOnTheFirstMapAndWalksOneCellAStep() throws Exception {
        Game game = newGameAt(8, 13);
        // Calling newGame again puts the player at the map's start, which is y 13 on map 1.
        game.newGame();
        assertEquals(1, game.mapId);
        assertEquals(13, game.player.y);
        up();
        assertEquals(12, game.player.y);
        game.player.x = 1;
        left();
        assertEquals("a wall blocks", 1, game.player.x);
        // From x 9 the step up to y 11 is blocked, so y stays 12.
        game.player.x = 9;
        up();
        assertEquals("the solid guide at 9,11 blocks", 12, game.player.y);
    }

    @Test
    public void stepPageFiresOnItsCellAndAutoPageOnTheNextStep() throws Exception {
        Game game = newGameAt(11, 13);
        // Stepping right onto the trap sets flag 9, and the step back left runs the ghost's type 3
        // page, which clears it.
        right();
        assertTrue("the hidden trap (type 0) set flag 9", game.state.flags[9]);
        left();
        assertFalse("the ghost's type 3 page cleared flag 9", game.state.flags[9]);
    }

    @Test
    public void standPageFiresOnlyOnItsOwnCell() throws Exception {
        Game game = newGameAt(9, 12);
        // Stepping down onto 9,13, beside the sign, does not run it; stepping onto its cell does.
        down();
        assertFalse(game.state.flags[20]);
        right();
        assertTrue("the sign (type 1) at 10,13 ran", game.state.flags[20]);
    }

    @Test
    public void bumpPageFiresFacingTheTileAndTheValuePicksThePage() throws Exception {
        // After the walk down, left and up, value 0 stands at 3. The next bump then takes the page
        // for value 3 or more, which sets it back to 0.
        Game game = newGameAt(9, 7);
        Player2 counter = ((Level) game.levels.elementAt(13)).tile;
        up();
        assertEquals("beside the tile nothing fires", 0, game.state.values[0]);
        down();
        left();
        up();
        up();
        up();
        assertEquals(3, game.state.values[0]);
        assertEquals("the NPC turned back", 0, counter.direction);
        up();
        assertEquals("at 3 the second page (value >= 3) reset it", 0, game.state.values[0]);
    }

    @Test
    public void tilePageFiresOnItsTargetAndOpensGateAndWall() throws Exception {
        // Three pushes right move the rock to x 4 with value 1 at 2. The fourth push opens gate 0,
        // sets flag 10, clears the wall cell at tiles[8][3] and makes page 1 active.
        Game game = newGameAt(1, 12);
        Level rock = (Level) game.levels.elementAt(19);
        right();
        right();
        right();
        assertEquals(4, rock.tile.x);
        assertEquals(2, game.state.values[1]);
        assertFalse(rock.isGateOpen(0));
        right();
        assertTrue(rock.isGateOpen(0));
        assertTrue(game.state.flags[10]);
        assertEquals("the stone wall cleared its cell", 0, game.world.tiles[8][3]);
        assertEquals(1, rock.activeEvent);
        down();
        assertEquals("the gate picks the third page", 2, rock.activeEvent);
    }
}
