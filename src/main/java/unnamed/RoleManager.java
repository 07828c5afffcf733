/*
 * Keeps the party as a Vector of Role objects. Game.newGame calls clear and then addRole for
 * 1001002 and 1001003. addRole builds each member from fixed starting stats and does not check for
 * an id already in the party.
 */
package unnamed;

import java.util.Vector;

/** The party. */
public final class RoleManager {
    public Vector roles = new Vector();

    public final void clear() {
        roles.removeAllElements();
    }

    // Builds a party member from its data: 1001002 knows skills 1401001-1401013, 1001003 knows
    // 1401014-1401026.
    public final void addRole(int id) {
        Role role = new Role();
        role.id = id;
        // Any id other than 1001002 gets the second name, the agility of 28 and the skills from
        // 1401014.
        role.name = id == 1001002 ? "\u6218\u5ef7\u4e91" : "\u82cf\u82b7\u5ae3";
        role.level = 1;
        role.maxHp = role.hp = 120;
        role.maxMp = role.mp = 40;
        role.attackPower = 30;
        role.defense = 10;
        role.agility = id == 1001002 ? 30 : 28;
        role.effectSprite0 = id + "_0.png";
        role.effectSprite1 = id + "_1.png";
        role.effectSprite2 = id + "_2.png";
        int first = id == 1001002 ? 1401001 : 1401014;
        // Skill ids are stored as Strings because Role.hasSkill looks up String.valueOf(skill);
        // each level at an index belongs to the skill id at the same index.
        for (int skill = first; skill < first + 13; skill++) {
            role.skillIds().addElement(String.valueOf(skill));
            role.skillLevels().addElement(new Integer(1));
        }
        roles.addElement(role);
    }
}
