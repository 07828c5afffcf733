/*
 * Checks battle animations in two ways: through Battle.partyAct, which lets a skill's effect land
 * once its animation has run, and through FrameDispatcher.dispatchFrame, called directly for
 * single frames. Each test begins a new game at 8,13 and builds a Battle from a group id.
 * dispatchFrame places the frame sprite from the acting unit's frameCentre and the target's
 * position. Pixel reads of an offscreen Image show where a frame was drawn.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class AnimationTest {
    @Test
    public void groupSkillAnimatesThenHitsEveryMonster() throws Exception {
        Phone.newGameAt(8, 13);
        Battle battle = new Battle(1602003);
        // Member 0 uses the group skill on target 0. Each of the three monsters loses 19 of its 38
        // hp, and every sprite hidden for a flash is visible again afterwards.
        battle.partyAct(0, 1401010, 0, true);
        for (int i = 0; i < 3; i++) {
            assertEquals(38 - 19, battle.monsters[i].role.hp);
            assertTrue("the flashed monster is shown again", battle.monsters[i].sprite.isVisible());
        }
        // Once the animation is over, the acting member's sprite is back at its posX.
        assertEquals(battle.party[0].posX, battle.party[0].sprite.getX());
    }

    @Test
    public void groupFramesLandOnlyOnMonstersThatAreShown() throws Exception {
        Phone.newGameAt(8, 13);
        Battle battle = new Battle(1602005);
        // dispatchFrame reads the centre from the actor, party[0], so the centre is set by hand
        // here rather than by partyAct.
        battle.party[0].frameCentre = new int[]{8, 19};
        Sprite frame = new Sprite(Game.image("/images/animation/Animation05003.png"), 39, 55);
        Sprite[] hit = new Sprite[4];
        for (int i = 0; i < hit.length; i++) {
            // The hit sprites are copies, so dispatchFrame can move them without moving the
            // monsters' own sprites.
            hit[i] = new Sprite(battle.monsters[i].sprite);
        }
        Image screen = Image.createImage(176, 220);
        FrameDispatcher.create().dispatchFrame(screen.getGraphics(), 1711010, 43, 0, 0, battle.monsters, battle.party, hit, frame, new int[2][], new boolean[4]);
        FrameDispatcher.create().dispatchFrame(screen.getGraphics(), 1711010, 10, 0, 0, battle.monsters, battle.party, hit, frame, new int[2][], new boolean[4]);
        BattleAction.reset();
        int[] shown = new int[1];
        int[] reserve = new int[1];
        // A mutable Image starts white, so white at 100,140 means nothing was drawn on the reserve
        // in slot 3, while 20,130 lies on the rat in slot 0.
        screen.getRGB(shown, 0, 1, 20, 130, 1, 1);
        screen.getRGB(reserve, 0, 1, 100, 140, 1, 1);
        assertEquals("the frame on the rat in slot 0", 0xFFFFF080, shown[0]);
        assertEquals("no frame on the reserve in slot 3", 0xFFFFFFFF, reserve[0]);
    }

    @Test
    public void allySkillsHealOneOrTheWholeParty() throws Exception {
        Phone.newGameAt(8, 13);
        Battle battle = new Battle(1602001);
        battle.party[0].role.hp = 50;
        battle.party[1].role.hp = 50;
        // Skill 1401012 on target 1 heals only member 1, from 50 to 70, while 1401024 heals the
        // whole party by 20, taking member 0 to 70 and member 1 to 90.
        battle.partyAct(0, 1401012, 1, true);
        assertEquals(50, battle.party[0].role.hp);
        assertEquals(70, battle.party[1].role.hp);
        battle.partyAct(1, 1401024, 1, true);
        assertEquals(70, battle.party[0].role.hp);
        assertEquals(90, battle.party[1].role.hp);
    }

    @Test
    public void entryIsReadFromTheEndOfTheSharedTable() throws Exception {
        Phone.newGameAt(8, 13);
        Battle battle = new Battle(1602001);
        // A fresh shared table is loaded with 1711002 first, so the entries of 1711001, used by
        // skill 1401001, are added after them and must be read from the end. The size of 3 * 2
        // counts the entries of both animations.
        Battle.animations = AnimationTable.create();
        Battle.animations.getEntries(1711002);
        battle.partyAct(0, 1401001, 0, true);
        assertEquals(3 * 2, Battle.animations.entries.size());
        assertArrayEquals("1711001's frame centre", new int[]{16, 16}, battle.party[0].frameCentre);
    }

    @Test
    public void lastStepPlacesTheFrameOnTheTargetsHitOffset() throws Exception {
        Phone.newGameAt(8, 13);
        Battle battle = new Battle(1602001);
        BattleUnit actor = battle.party[1];
        actor.frameCentre = new int[]{16, 16};
        Sprite frame = new Sprite(Game.image("/images/animation/Animation05001.png"), 38, 37);
        Sprite[] hit = {new Sprite(battle.monsters[0].sprite)};
        // Frame 17 of 1711001 with actor 1 and target 0 puts the frame at the target's position
        // plus its hit offset, minus the actor's frameCentre, and puts the hit copy back on the
        // monster sprite.
        FrameDispatcher.create().dispatchFrame(Game.instance.canvas.graphics(), 1711001, 17, 1, 0, battle.monsters, battle.party,
                hit, frame, new int[2][], new boolean[1]);
        assertEquals("posX 61 + hitOffsets[2] 20 - 16", 65, frame.getX());
        assertEquals("posY 78 + hitOffsets[3] 10 - 16", 72, frame.getY());
        assertEquals(battle.monsters[0].sprite.getX(), hit[0].getX());
        actor.frameCentre = new int[]{30, 36};
        FrameDispatcher.create().dispatchFrame(Game.instance.canvas.graphics(), 1711019, 22, 1, 0, battle.monsters, battle.party,
                hit, frame, new int[2][], new boolean[1]);
        // With centre 30,36 the frame's corner is the member's position plus 16 minus the centre.
        // A centre of 16,16 would therefore put it exactly on posX, posY.
        assertEquals("a heal frame centres on the member", battle.party[0].posX + 16 - 30, frame.getX());
        assertEquals(battle.party[0].posY + 16 - 36, frame.getY());
    }
}
