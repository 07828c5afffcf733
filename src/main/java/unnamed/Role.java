package unnamed;

import java.util.Vector;

/** A party member's or a monster's data; UnitConfigs fills the monsters, RoleManager the party. */
public final class Role {
    public int id;
    public String spriteFile;
    public String name;
    public int level;
    public int hp;
    public int mp;
    public int maxHp;
    public int maxMp;
    public int strength;
    public int intelligence;
    public int targetType;
    public int faction;
    public int defense;
    public int rarity;
    public int agility;
    public int luck;
    public int resistance;
    public int evasion;
    public int accuracy;
    public int criticalRate;
    public int attackPower;
    public int expReward;
    public int skillId;
    // Party battle images for display states 0, 1 and 2.
    public String effectSprite0;
    public String effectSprite1;
    public String effectSprite2;
    /**
     * The accessors create these Vectors on first use.
     */
    private Vector skillIds;
    private Vector skillLevels;
    private Vector dropItems;

    public final Vector skillIds() {
        if (skillIds == null) {
            skillIds = new Vector();
        }
        return skillIds;
    }

    public final Vector skillLevels() {
        if (skillLevels == null) {
            skillLevels = new Vector();
        }
        return skillLevels;
    }

    public final Vector dropItems() {
        if (dropItems == null) {
            dropItems = new Vector();
        }
        return dropItems;
    }

    public final boolean hasSkill(int skill) {
        // Skill ids are stored as Strings. contains compares with equals, so the id is looked up
        // as a String, not an Integer.
        return skillIds().contains(String.valueOf(skill));
    }

    // Full HP and MP are the role's own data on either side.
    public final int baseHp(int side) {
        return maxHp;
    }

    public final int baseMp() {
        return maxMp;
    }

    public final int baseSpeed() {
        return agility;
    }
}
