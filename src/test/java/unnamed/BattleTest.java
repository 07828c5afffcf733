/*
 * Covers battles started from the map and the BattleUnit rules for display state, stat multipliers
 * and damage. The Phone player thread presses fire at battle prompts, so a map battle runs to its
 * end, and GameHelper.battle holds it afterwards for checking. The other tests build a Battle from
 * a group id and call its methods directly.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.*;

import current.RPGMIDlet;

import org.junit.Test;

public class BattleTest {
    @Test
    public void battleFromTheMapIsWonAndTheMapMusicComesBack() throws Exception {
        Game game = newGameAt(8, 10);
        up();
        // The step from 8,10 starts a battle the party wins, after which the map music and map 1
        // are back.
        assertEquals(Battle.WON, GameHelper.battle.result);
        assertTrue(GameHelper.battle.monsters[0].role.hp <= 0);
        assertFalse(GameHelper.battle.monsters[0].sprite.isVisible());
        assertEquals("town.mid", SoundManager.musicFile);
        assertEquals(1, game.mapId);
    }

    @Test
    public void lostBattleStartsANewGame() throws Exception {
        Game game = newGameAt(14, 13);
        // Flag 5 is set before the lost battle to show that the loss starts a new game: the flag
        // is cleared and member 0's hp is back to 120.
        game.state.flags[5] = true;
        up();
        assertEquals(Battle.LOST, GameHelper.battle.result);
        assertFalse(game.state.flags[5]);
        assertEquals(120, ((Role) RPGMIDlet.instance.roleManger.roles.elementAt(0)).hp);
    }

    @Test
    public void displayStateFollowsHpAndEffects() throws Exception {
        newGameAt(8, 13);
        BattleUnit member = new Battle(1602001).party[0];
        // With a maximum of 120, hp 41 still shows state 0 and hp 40 shows state 1.
        member.role.hp = 41;
        member.refreshSprite();
        assertEquals(0, member.displayState);
        member.role.hp = 40;
        member.refreshSprite();
        assertEquals(1, member.displayState);
        // Effect type 1 knocks the member out, setting hp to 0 and state 2; with keepAlive set, hp
        // is held at 1 instead.
        member.effects.addElement(new int[]{1, 0, 0});
        member.refreshSprite();
        assertEquals("knocked out", 2, member.displayState);
        assertEquals(0, member.role.hp);
        member.keepAlive = true;
        member.effects.addElement(new int[]{1, 0, 0});
        member.refreshSprite();
        assertEquals("keepAlive survives a knock-out", 1, member.role.hp);
        member.effects.addElement(new int[]{2, 0, 0});
        member.role.hp = 100;
        member.refreshSprite();
        assertEquals("an override forces state 1", 1, member.displayState);
    }

    @Test
    public void multipliersScaleTheMaximumsAndHpIsClampedToThem() throws Exception {
        newGameAt(8, 13);
        BattleUnit member = new Battle(1602001).party[0];
        // The two hp effects multiply, 120 × 150% × 200% = 360, and the effect on stat 4 at 50
        // gives a speed of 15.
        member.effects.addElement(new int[]{0, 0, 150});
        member.effects.addElement(new int[]{0, 0, 200});
        member.effects.addElement(new int[]{0, 4, 50});
        assertEquals(360, member.maxHp());
        assertEquals(15, member.maxSpeed());
        // Once the effects are removed, refreshSprite clamps hp 300 to the plain maximum of 120.
        member.role.hp = 300;
        member.effects.removeAllElements();
        member.refreshSprite();
        assertEquals(120, member.role.hp);
    }

    @Test
    public void damageIsAttackLessDefenseAndAtLeastOne() throws Exception {
        newGameAt(8, 13);
        Battle battle = new Battle(1602001);
        BattleUnit rat = battle.monsters[0];
        // Attack 30 minus defense 11 is 19, taking the rat from 38 to 19. With attack 5 the
        // difference is below one, so the floor of 1 takes it to 18.
        battle.hit(battle.party[0], rat, false);
        assertEquals(38 - (30 - 11), rat.role.hp);
        battle.party[0].attackPower = 5;
        battle.hit(battle.party[0], rat, false);
        assertEquals(18, rat.role.hp);
    }
}
