/*
 * Exercises battle triggers: monsters held in reserve joining over the rounds, level scripts that
 * hit a member, withdraw or hand out items, and the round, monster-hp and member-hp checks a
 * Trigger combines. Each test starts a game with Phone.newGameAt and builds a Battle first, and
 * Triggers made afterwards are evaluated against that battle's currentState, monsters and party.
 */
package unnamed;

import static org.junit.Assert.*;

import current.RPGMIDlet;

import org.junit.Test;

public class TriggerTest {
    @Test
    public void ratsFromTheReserveJoinAtRoundsTwoToFour() throws Exception {
        Phone.newGameAt(8, 13);
        Battle battle = new Battle(1602005);
        assertTrue(Battle.isReserve(3));
        assertFalse(battle.monsters[3].sprite.isVisible());
        assertEquals(Battle.WON, battle.run());
        // currentState counts rounds, so at least 4 shows the fight lasted past the rounds in
        // which reserves join.
        assertTrue(battle.currentState >= 4);
        for (int i = 0; i < 4; i++) {
            assertTrue(battle.monsters[i].role.hp <= 0);
        }
        // The shared static list of acting members must be empty once the battle ends.
        assertTrue(BattleAction.members.isEmpty());
    }

    @Test
    public void levelScriptsGiveItemsActAndWithdraw() throws Exception {
        Phone.newGameAt(8, 13);
        Battle battle = new Battle(1602023);
        // Round 1 is set by hand so the bat trigger's round check passes without running the
        // battle.
        battle.currentState = 1;
        Trigger bat = (Trigger) battle.triggers.elementAt(0);
        assertTrue(bat.conditionsMet());
        bat.runActions();
        // Member 1 starts at 120 hp, so 120 - (18 - 10) gives 112.
        assertEquals("the bat hit member 1: 18 - 10", 112, battle.party[1].role.hp);
        // Running the actions clears active, so this trigger fires only once.
        assertFalse(bat.active);
        assertEquals(Battle.WITHDRAWN, new Battle(1602030).run());
        Battle first = new Battle(1602001);
        first.currentState = 1;
        ((Trigger) first.triggers.elementAt(0)).runActions();
        // itemCounts holds int[] entries with the item id at index 0; the opening trigger of the
        // first battle puts 1901006 first.
        assertEquals(1901006, ((int[]) RPGMIDlet.instance.commComponent.itemCounts.elementAt(0))[0]);
    }

    @Test
    public void disabledChecksCountAsMetButNoCheckAtAllNeverFires() throws Exception {
        Phone.newGameAt(8, 13);
        Battle battle = new Battle(1602001);
        // Constructor order is round, monster id, monster percent, member slot, member percent; -1
        // turns a check off, and with every check off the trigger never fires.
        assertFalse(new Trigger(-1, -1, 0, -1, 0).conditionsMet());
        // Only the round check is on, so it is unmet at the starting state and met once
        // currentState is 2.
        Trigger round2 = new Trigger(2, -1, 0, -1, 0);
        assertFalse(round2.conditionsMet());
        battle.currentState = 2;
        assertTrue(round2.conditionsMet());
    }

    @Test
    public void hpPercentChecksAreAtOrBelowWithTruncation() throws Exception {
        Phone.newGameAt(8, 13);
        Battle battle = new Battle(1602001);
        Trigger monster = new Trigger(-1, 1502001, 50, -1, 0);
        battle.monsters[0].role.hp = 20;
        assertFalse(monster.conditionsMet());
        battle.monsters[0].role.hp = 19;
        assertTrue(monster.conditionsMet());
        Trigger member = new Trigger(-1, -1, 0, 1, 40);
        battle.party[1].role.hp = 49;
        // 49 * 100 / 120 is 40.83, truncated to 40, which is at the 40 limit; 50 gives 41 and
        // fails.
        assertTrue("49 of 120 truncates to 40", member.conditionsMet());
        battle.party[1].role.hp = 50;
        assertFalse(member.conditionsMet());
    }

    @Test
    public void typeWithNoCaseStaysPendingAndKeepsTheTriggerActive() throws Exception {
        Phone.newGameAt(8, 13);
        Battle battle = new Battle(1602001);
        Trigger trigger = new Trigger(0, -1, 0, -1, 0);
        // Type 14 has no case, so this action stays pending and keeps the trigger active, while
        // the type-4 action after it still completes.
        BattleAction unknown = new BattleAction(14);
        BattleAction showBar = new BattleAction(4);
        trigger.addAction(unknown);
        trigger.addAction(showBar);
        trigger.runActions();
        assertTrue(unknown.pending);
        assertFalse(showBar.pending);
        assertFalse(battle.monsters[0].showBar);
        assertTrue(trigger.active);
    }
}
