/*
 * Drives map event pages by placing the player with Phone.newGameAt and stepping with up, down,
 * left and right, then checks the state each page leaves behind. Each test starts with a new game,
 * so flags, values and the party do not carry over from an earlier test. RecordStore contents and
 * the SoundManager statics are not reset that way. Questions are answered by the Phone player
 * thread from the yes field, which newGameAt sets back to true.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.*;

import current.RPGMIDlet;

import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class ActionTest {
    /**
     * Party member at index 0 of the role manager's roles vector; the cast expects that vector to
     * hold Role objects.
     */
    private static Role firstMember() {
        return (Role) RPGMIDlet.instance.roleManger.roles.elementAt(0);
    }

    @Test
    public void noStopsTheQuestionsPageAndYesGoesOn() throws Exception {
        Game game = newGameAt(2, 7);
        game.state.flags[5] = true;
        // With yes false the Phone thread picks the other answer, so flag 5 is kept and no message
        // is left, showing the page stopped at the question.
        yes = false;
        up();
        assertTrue(game.state.flags[5]);
        assertNull(game.message);
        yes = true;
        up();
        // After a yes, flag 5 is cleared and x is 8, so the page ran past the question.
        assertFalse("yes ran resetGame", game.state.flags[5]);
        assertEquals(8, game.player.x);
    }

    @Test
    public void musicPagesSwapTheMusicByFlag() throws Exception {
        Game game = newGameAt(10, 4);
        // Volume 40 is stored before the step so the effect player the page starts can be checked
        // against it.
        OptionsScreen.setVolume(SoundManager.player, 40);
        up();
        assertEquals("cave.mid", SoundManager.musicFile);
        assertTrue(game.state.flags[12]);
        // The effect's player is kept so its state can be checked after a later effect has
        // replaced it.
        Player effect = SoundManager.sound;
        assertEquals("the effect plays at the stored volume", 40, ((MidiPlayer) effect).getLevel());
        // A second step on the same page flips the flag-chosen music back to town.mid and makes
        // the music player current again.
        up();
        assertEquals("town.mid", SoundManager.musicFile);
        assertSame(SoundManager.musicPlayer, SoundManager.player);
        up();
        assertEquals("the effect's player is closed when the next effect starts", Player.CLOSED, effect.getState());
    }

    @Test
    public void doorsStairsAndTeleportMoveThePlayer() throws Exception {
        Game game = newGameAt(14, 13);
        down();
        assertEquals(2, game.mapId);
        assertEquals(3, game.player.y);
        // Between steps the player is placed by hand so that each step lands on the next door,
        // stairs or teleport cell under test.
        game.player.y = 2;
        left();
        up();
        assertEquals(1, game.mapId);
        assertEquals(13, game.player.x);
        game.player.x = 5;
        game.player.y = 2;
        up();
        assertEquals("stairs: the next map at its start", 2, game.mapId);
        assertEquals(2, game.player.x);
        // newGameAt works on Game.instance, the same object game holds, so game sees the
        // teleport's result.
        newGameAt(10, 7);
        up();
        assertEquals(2, game.player.x);
        assertEquals(13, game.player.y);
        assertEquals(9, game.player.direction);
    }

    @Test
    public void loadGameRestoresWhatSaveGameStored() throws Exception {
        Game game = newGameAt(2, 3);
        game.state.flags[30] = true;
        game.state.values[30] = 7;
        firstMember().hp = 55;
        // The step from 2,3 saves. Every value is then changed and x moved to 4, so the next up
        // runs the load page, which must restore all of them, x included.
        up();
        game.state.flags[30] = false;
        game.state.values[30] = 0;
        firstMember().hp = 1;
        game.player.x = 4;
        up();
        assertTrue(game.state.flags[30]);
        assertEquals(7, game.state.values[30]);
        assertEquals(55, firstMember().hp);
        assertEquals(2, game.player.x);
    }

    @Test
    public void stageClearRecordIsMissingThenSavedThenRead() throws Exception {
        // Removes any store left by an earlier test so the first read finds no record; an
        // exception from a missing store is ignored.
        try {
            RecordStore.deleteRecordStore(Action.RECORD_STORE);
        } catch (Exception e) {
        }
        Game game = newGameAt(4, 5);
        firstMember().hp = 77;
        up();
        assertEquals("no record: the party is left as it is", 77, firstMember().hp);
        // The item with count 2 is added before the save step at 2,5, so the later read can be
        // shown to put it back into itemCounts, whose elements hold the count at index 1.
        RPGMIDlet.instance.commComponent.addItem(1901006, 2);
        game.player.x = 2;
        game.player.y = 5;
        up();
        firstMember().hp = 3;
        RPGMIDlet.instance.commComponent.itemCounts.removeAllElements();
        game.player.x = 4;
        up();
        assertEquals(77, firstMember().hp);
        assertEquals(2, ((int[]) RPGMIDlet.instance.commComponent.itemCounts.elementAt(0))[1]);
    }

    @Test
    public void despawnedTileStopsBlockingAndMenuAndCostumeToggle() throws Exception {
        Game game = newGameAt(2, 11);
        // The tile of level 18 is hidden by the first step and shown again by the second, and
        // while hidden its cell 3,10 is free.
        Player2 friend = ((Level) game.levels.elementAt(18)).tile;
        up();
        assertTrue(friend.hidden);
        assertTrue(game.isFree(3, 10));
        up();
        assertFalse(friend.hidden);
        // The page at 14,7 turns the menu off on one step and back on with the next.
        newGameAt(14, 7);
        up();
        assertFalse(game.menuAllowed);
        up();
        assertTrue(game.menuAllowed);
        // One step at 12,7 swaps the player's sprite and that of the tile in level 15.
        newGameAt(12, 7);
        up();
        assertEquals("hero2.png", game.player.spriteName);
        assertEquals("npc2.png", ((Level) game.levels.elementAt(15)).tile.spriteName);
    }
}
