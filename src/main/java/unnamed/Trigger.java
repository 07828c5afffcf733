/*
 * Watches battle conditions and runs a list of battle actions once they hold. The constructor
 * enables up to three checks, each switched on by a value other than -1: the current battle state,
 * a monster's HP percentage, and one party slot's HP percentage. conditionsMet reads
 * GameHelper.battle and requires every enabled check. runActions executes pending actions by type
 * and deactivates the trigger once none remain pending, after which conditionsMet returns false.
 * anyActive tests a whole list of triggers at once.
 */
package unnamed;

import java.util.Vector;

public final class Trigger {
    /**
     * Set when any check is enabled and cleared by runActions; a trigger built with all three
     * selectors at -1 is never active.
     */
    public boolean active;
    public Vector actions;

    private boolean checkState;
    private boolean checkMonsters;
    private boolean checkHpRatio;
    private int stateId;
    private int unitId;
    private int minHpPercent;
    private int targetIndex;
    private int maxHpPercent;

    /**
     * minHpPercent is kept only when unitId is enabled, and maxHpPercent only when targetIndex is,
     * so a limit paired with a disabled check is ignored.
     */
    public Trigger(int stateId, int unitId, int minHpPercent, int targetIndex, int maxHpPercent) {
        this.active = false;
        this.checkState = false;
        this.checkMonsters = false;
        this.checkHpRatio = false;

        if (stateId != -1) {
            this.checkState = true;
            this.active = true;
            this.stateId = stateId;
        }
        if (unitId != -1) {
            this.checkMonsters = true;
            this.active = true;
            this.unitId = unitId;
            this.minHpPercent = minHpPercent;
        }
        if (targetIndex != -1) {
            this.checkHpRatio = true;
            this.active = true;
            this.targetIndex = targetIndex;
            // targetIndex indexes the party array directly, so it must be below its length
            // whenever the check is enabled.
            this.maxHpPercent = maxHpPercent;
        }
    }

    // Every enabled check must hold; disabled checks count as met.
    public final boolean conditionsMet() {
        boolean met;
        if (!active) {
            return false;
        }

        // With the state check off this starts true, so the trigger then depends on the later
        // checks alone.
        met = (!checkState || GameHelper.battle.currentState == stateId);
        if (checkMonsters) {
            boolean containsUnit = false;
            BattleUnit[] monsters = GameHelper.battle.monsters;

            // The loop does not stop at a match, and later units cannot undo it. Example: HP 30 of
            // max 120 gives 3000 / 120 = 25, which meets a limit of 25; a unit whose max HP is
            // zero throws ArithmeticException.
            for (int i = 0; i < monsters.length; i++) {
                if (monsters[i].role.id == unitId &&
                    monsters[i].role.hp * 100 / monsters[i].maxHp() <= minHpPercent) {
                    containsUnit = true;
                }
            }
            // Any one matching unit satisfies the check; with no match, or an empty monsters array,
            // the whole trigger fails.
            met = met & (!checkMonsters || containsUnit);
        }

        // Same integer percentage as the unit check: HP 50 of max 200 gives 25, which meets any
        // limit of 25 or more.
        if (checkHpRatio) {
            BattleUnit[] party = GameHelper.battle.party;
            // Unlike the unit check, this reads one fixed slot of the party array rather than
            // scanning for a match.
            met = met & (!checkHpRatio ||
                         party[targetIndex].role.hp * 100 / party[targetIndex].maxHp() <= maxHpPercent);
        }

        return met;
    }

    /**
     * The vector is created lazily, so runActions must not be called before the first addAction;
     * actions run in the order they were added.
     */
    public final void addAction(BattleAction action) {
        if (actions == null) {
            actions = new Vector();
        }

        actions.addElement(action);
    }

    // Performs every pending action once; the trigger turns inactive when none stay pending.
    public final void runActions() {
        boolean anyPending = false;

        // Every handled action has its pending flag cleared; an action whose type has no case
        // here, such as 14, stays pending and keeps the trigger active.
        for (int i = 0; i < actions.size(); i++) {
            BattleAction action = (BattleAction) actions.elementAt(i);

            if (action.pending) {
                switch (action.actionType) {
                    case 0:
                        action.withdraw();
                        action.pending = false;
                        break;
                    case 1:
                        action.showMessage();
                        action.pending = false;
                        break;
                    case 2:
                        action.changeMusic();
                        action.pending = false;
                        break;
                    case 3:
                        action.setKeepAlive();
                        action.pending = false;
                        break;
                    case 4:
                        action.setShowBar();
                        action.pending = false;
                        break;
                    case 5:
                        action.setShowMp();
                        action.pending = false;
                        break;
                    case 6:
                        action.knockOut();
                        action.pending = false;
                        break;
                    case 7:
                        action.overrideDisplay();
                        action.pending = false;
                        break;
                    case 8:
                        action.addMultiplier();
                        action.pending = false;
                        break;
                    case 9:
                        action.clearEffects();
                        action.pending = false;
                        break;
                    case 10:
                        action.restore();
                        action.pending = false;
                        break;
                    case 11:
                        action.takeItem();
                        action.pending = false;
                        break;
                    case 12:
                        action.pause();
                        action.pending = false;
                        break;
                    case 13:
                        action.toReserve();
                        action.pending = false;
                        break;
                    case 15:
                        action.fromReserve();
                        action.pending = false;
                        break;
                    case 16:
                        action.giveItem();
                        action.pending = false;
                        break;
                    case 17:
                        action.win();
                        action.pending = false;
                        break;
                    case 18:
                        action.lose();
                        action.pending = false;
                        break;
                    case 19:
                        action.setAttackPower();
                        action.pending = false;
                        break;
                    case 20:
                        action.setLowHpThreshold();
                        action.pending = false;
                        break;
                    case 21:
                        action.setSpriteVisible();
                        action.pending = false;
                        break;
                    case 22:
                        action.actNow();
                        action.pending = false;
                        break;
                    case 23:
                        action.beginScene();
                        action.pending = false;
                        break;
                    case 24:
                        action.endScene();
                        action.pending = false;
                        break;
                }
            }
            anyPending |= action.pending;
        }

        if (!anyPending) {
            active = false;
        }
    }

    /**
     * A null vector counts as having no active triggers; the scan stops at the first active one.
     */
    public static boolean anyActive(Vector triggers) {
        if (triggers == null) {
            return false;
        }

        for (int i = 0; i < triggers.size(); i++) {
            Trigger trigger = (Trigger) triggers.elementAt(i);
            if (trigger.active) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike anyActive, this needs a non-null vector.
     */
    public static int sizeOf(Vector triggers) {
        return triggers.size();
    }
}
