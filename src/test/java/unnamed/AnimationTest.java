package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class AnimationTest {
    @Test
    public void groupSkillAnimatesThenHitsEveryMonster() throws Exception {
        Phone.newGameAt(8, 13);
        Battle battle = new Battle(1602003);
        battle.partyAct(0, 1401010, 0, true);
        for (int i = 0; i < 3; i++) {
            assertEquals(38 - 19, battle.units[i].role.hp);
            assertTrue("the flashed monster is shown again", battle.units[i].sprite.isVisible());
        }
        assertEquals(battle.enemies[0].posX, battle.enemies[0].sprite.getX());
    }

    @Test
    public void allySkillsHealOneOrTheWholeParty() throws Exception {
        Phone.newGameAt(8, 13);
        Battle battle = new Battle(1602001);
        battle.enemies[0].role.hp = 50;
        battle.enemies[1].role.hp = 50;
        battle.partyAct(0, 1401012, 1, true);
        assertEquals(50, battle.enemies[0].role.hp);
        assertEquals(70, battle.enemies[1].role.hp);
        battle.partyAct(1, 1401024, 0, true);
        assertEquals(70, battle.enemies[0].role.hp);
        assertEquals(90, battle.enemies[1].role.hp);
    }

    @Test
    public void entryIsReadFromTheEndOfTheSharedTable() throws Exception {
        Phone.newGameAt(8, 13);
        Battle battle = new Battle(1602001);
        Battle.animations = AnimationTable.create();
        Battle.animations.getEntries(1711002);
        battle.partyAct(0, 1401001, 0, true);
        assertEquals(3 * 2, Battle.animations.entries.size());
        assertArrayEquals("1711001's frame centre", new int[]{16, 16}, battle.enemies[0].elementAffinity);
    }

    @Test
    public void lastStepPlacesTheFrameOnTheTargetsResistPair() throws Exception {
        Phone.newGameAt(8, 13);
        Battle battle = new Battle(1602001);
        BattleUnit actor = battle.enemies[1];
        actor.elementAffinity = new int[]{16, 16};
        Sprite frame = new Sprite(Game.image("/images/animation/Animation05001.png"), 38, 37);
        Sprite[] hit = {new Sprite(battle.units[0].sprite)};
        FrameDispatcher.create().dispatchFrame(Game.instance.canvas.graphics(), 1711001, 17, 1, 0, battle.units, battle.enemies,
                hit, frame, new int[2][], new boolean[1]);
        assertEquals("posX 61 + resist[2] 20 - 16", 65, frame.getX());
        assertEquals("posY 78 + resist[3] 10 - 16", 72, frame.getY());
        assertEquals(battle.units[0].sprite.getX(), hit[0].getX());
    }
}
