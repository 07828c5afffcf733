/*
 * Drives Requirement.evaluate for each condition type and reads which of its two action lists ran,
 * then checks the party-size checker on the map through Phone input. Condition 0 needs more than
 * secondValue of item firstValue. Conditions 2 to 4 pass when any party member with id firstValue
 * is strictly above secondValue. Condition 1 fails for a member who lacks the skill.
 */
package unnamed;

import static org.junit.Assert.*;

import current.RPGMIDlet;

import java.util.Vector;

import org.junit.Test;

public class RequirementTest {
    private Game game;

    /**
     * Wraps one type-14 action with value flag in a list; the tests rely only on running that list
     * setting game.state.flags[flag].
     */
    private static Vector setFlag(int flag) {
        Action action = new Action();
        action.type = 14;
        action.value = flag;
        Vector list = new Vector();
        list.addElement(action);
        return list;
    }

    // Runs the requirement on the guide's page: flag 40 marks the match list, 41 the other.
    private boolean matches(int conditionType, int firstValue, int secondValue) {
        // Both flags are cleared first so the check below sees only what this evaluation set.
        game.state.flags[40] = false;
        game.state.flags[41] = false;
        Requirement requirement = new Requirement(setFlag(40), setFlag(41), firstValue, secondValue, conditionType);
        requirement.evaluate((TriggerEvent) ((Level) game.levels.elementAt(0)).events.elementAt(0));
        // Exactly one of the two lists must run; neither or both fails the test.
        assertTrue(game.state.flags[40] != game.state.flags[41]);
        return game.state.flags[40];
    }

    /**
     * Reads the party in slot order from the shared role manager; slot 0 is the first member.
     */
    private static Role member(int slot) {
        return (Role) RPGMIDlet.instance.roleManger.roles.elementAt(slot);
    }

    @Test
    public void itemCountMustExceedTheThreshold() throws Exception {
        game = Phone.newGameAt(8, 13);
        // With none held, 0 > 0 fails; after adding two, 2 > 1 passes and 2 > 2 fails.
        assertFalse(matches(0, 1901006, 0));
        RPGMIDlet.instance.commComponent.addItem(1901006, 2);
        assertTrue(matches(0, 1901006, 1));
        assertFalse("equal is no match", matches(0, 1901006, 2));
    }

    @Test
    public void partyConditionsAreStrictAndAnyMatchingMemberCounts() throws Exception {
        game = Phone.newGameAt(8, 13);
        assertTrue(matches(1, 1001003, 1401020));
        assertFalse("1001002 does not know 1001003's skills", matches(1, 1001002, 1401020));
        assertTrue(matches(2, 1001002, 0));
        assertFalse(matches(2, 1001002, 1));
        member(1).hp = 50;
        assertTrue(matches(3, 1001003, 49));
        assertFalse(matches(3, 1001003, 50));
        assertFalse(matches(4, 1001002, 40));
        assertTrue(matches(4, 1001002, 39));
        // addRole appends a second 1001002 at slot 2; the copy in slot 0 still has level 1, which
        // fails against 4, yet level 5 > 4 on the new one is enough.
        RPGMIDlet.instance.roleManger.addRole(1001002);
        member(2).level = 5;
        assertTrue("a later member with the same id matches", matches(2, 1001002, 4));
    }

    // The checker at 8,3 compares the party size with the count its page was loaded with.
    @Test
    public void partySizeComparesTheLoadedCount() throws Exception {
        game = Phone.newGameAt(8, 4);
        Phone.said.removeAllElements();
        Phone.up();
        assertTrue(Phone.said.contains("\u961f\u4f0d\u91cc\u6709\u4e24\u4e2a\u4eba\u3002"));
        // Dropping slot 1 makes the party size differ from the loaded count, so the second step up
        // must give the other message.
        RPGMIDlet.instance.roleManger.roles.removeElementAt(1);
        Phone.said.removeAllElements();
        Phone.up();
        assertTrue(Phone.said.contains("\u961f\u4f0d\u91cc\u4e0d\u662f\u4e24\u4e2a\u4eba\u3002"));
    }
}
