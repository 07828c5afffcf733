/*
 * Encodes one scripted condition and chooses which of two action lists a TriggerEvent runs. The
 * constructor assigns its two integer arguments to fields according to the condition type.
 * evaluate reads live game state through RPGMIDlet.instance, either the communication component's
 * item counts or the role manager's role list. Each check runs matchList on the first hit, or
 * noMatchList after a full scan, so exactly one list runs for types 0 to 5 and neither runs for
 * any other type.
 */
package unnamed;

import current.RPGMIDlet;

import java.util.Vector;

public final class Requirement {
    public Vector matchList;
    public Vector noMatchList;
    public int value;
    public int conditionType;
    public int roleId;
    public int skillId;
    public int count;
    public int threshold;

    /**
     * Type 0 stores value and threshold, type 1 a role id and skill id, and types 2 to 4 a role id
     * and threshold; other types leave these at zero, and count is not assigned here.
     */
    public Requirement(Vector matchList, Vector noMatchList, int firstValue, int secondValue, int conditionType) {
        this.matchList = matchList;
        this.noMatchList = noMatchList;
        this.conditionType = conditionType;

        switch (conditionType) {
            case 0:
                this.value = firstValue;
                this.threshold = secondValue;
                break;
            case 1:
                this.roleId = firstValue;
                this.skillId = secondValue;
                break;
            case 2:
                this.roleId = firstValue;
                this.threshold = secondValue;
                break;
            case 3:
                this.roleId = firstValue;
                this.threshold = secondValue;
                break;
            case 4:
                this.roleId = firstValue;
                this.threshold = secondValue;
                break;
        }
    }

    // Runs the match list when the condition holds, otherwise the no-match list.
    public final void evaluate(TriggerEvent event) {
        switch (this.conditionType) {
            case 0:
                // Each entry is an int array whose first element is matched against value and
                // whose second is compared with threshold; the loop is bounded by getItemCount
                // rather than by the vector's size.
                Vector itemCounts = RPGMIDlet.instance.commComponent.itemCounts;
                for (int i = 0; i < RPGMIDlet.instance.commComponent.getItemCount(); i++) {
                    int[] itemCount = (int[]) itemCounts.elementAt(i);
                    // The comparison is strict: a threshold of 2 needs a count of at least 3, and
                    // a threshold of 0 needs any positive count.
                    if (itemCount[0] == this.value && itemCount[1] > this.threshold) {
                        event.runActions(this.matchList);
                        return;
                    }
                }
                event.runActions(this.noMatchList);
                return;
            case 1:
                for (int i = 0; i < RPGMIDlet.instance.roleManger.roles.size(); i++) {
                    Role role = (Role) RPGMIDlet.instance.roleManger.roles.elementAt(i);
                    // The scan continues past a role that has the right id but fails the test, so
                    // with duplicate ids any one passing role is enough.
                    if (role.id == this.roleId && role.hasSkill(this.skillId)) {
                        event.runActions(this.matchList);
                        return;
                    }
                }
                event.runActions(this.noMatchList);
                return;
            case 2:
                for (int i = 0; i < RPGMIDlet.instance.roleManger.roles.size(); i++) {
                    Role role = (Role) RPGMIDlet.instance.roleManger.roles.elementAt(i);
                    // Cases 2 to 4 use the same strict comparison, so in case 3 a threshold of 0
                    // means the role has positive HP.
                    if (role.id == this.roleId && role.level > this.threshold) {
                        event.runActions(this.matchList);
                        return;
                    }
                }
                event.runActions(this.noMatchList);
                return;
            case 3:
                for (int i = 0; i < RPGMIDlet.instance.roleManger.roles.size(); i++) {
                    Role role = (Role) RPGMIDlet.instance.roleManger.roles.elementAt(i);
                    if (role.id == this.roleId && role.hp > this.threshold) {
                        event.runActions(this.matchList);
                        return;
                    }
                }
                event.runActions(this.noMatchList);
                return;
            case 4:
                for (int i = 0; i < RPGMIDlet.instance.roleManger.roles.size(); i++) {
                    Role role = (Role) RPGMIDlet.instance.roleManger.roles.elementAt(i);
                    if (role.id == this.roleId && role.mp > this.threshold) {
                        event.runActions(this.matchList);
                        return;
                    }
                }
                event.runActions(this.noMatchList);
                return;
            case 5:
                // Equality with the number of roles, so only an exact party size matches; count
                // comes only from the public field.
                if (this.count == RPGMIDlet.instance.roleManger.roles.size()) {
                    event.runActions(this.matchList);
                    return;
                } else {
                    event.runActions(this.noMatchList);
                    return;
                }
        }
    }
}
