/*
 * Maps the unit ids 1502001 to 1502046 to newly built Role objects holding each unit's stats,
 * sprite file name, skills and drops. A caller passes an id and either null or a BattleUnit to the
 * static getUnitInfo. The matching switch case fills the Role field by field, appends to its skill
 * and drop lists, and, when a BattleUnit was passed, gives it a new four-entry hitOffsets array
 * before the Role is returned. Any other id returns null. The class declares no fields, so calls
 * share no state through it, and no call order is required.
 */
package unnamed;

/**
 * 单位配置集合类
 * 提供创建配置集合实例的工厂方法
 */
public final class UnitConfigs {

    /**
     * Returns a new instance on every call. getUnitInfo is static and reads nothing from an
     * instance, so callers can use the lookup without calling this first.
     */
    public static UnitConfigs create() {
        return new UnitConfigs();
    }

    // Builds the role data for a unit id; returns null for unknown ids.
    public static Role getUnitInfo(final int unitId, BattleUnit battleUnit) {
        // A fresh Role is built on every call, before the id is checked, so two lookups of the
        // same id give two separate objects, and changing one leaves the other as it was. For an
        // id that no case matches, this object is dropped when default returns null, with none of
        // its fields filled here.
        Role role = new Role();
        // There is one case per id from 1502001 to 1502046, and each case ends in break. Java
        // rejects a duplicate case label at compile time, so two units can never share an id here.
        // If a break were left out, control would fall into the next case, overwrite the fields
        // just set and append that unit's skills and drops as well, for example three extra skill
        // entries.
        switch(unitId) {
            case 1502001:
                // The id stored in the Role is copied by hand from the case label, not from
                // unitId. If a case is renumbered, both must change together, or the returned Role
                // will report a different id than the one looked up.
                role.id = 1502001;
                // Each case spells out its sprite file name as the id followed by ".png", here
                // 1502001.png. The name is not built from unitId at run time, so renaming an id
                // does not rename its image.
                role.spriteFile = "1502001.png";
                role.name = "水道耗子";
                // level is 1 in every case, so no unit in this table starts at a higher level.
                role.level = 1;
                // hp and mp get the same number in every case, ranging from 1 up to 870 for
                // 1502027, so no case shown tells the two apart.
                role.hp = 38;
                role.mp = 38;
                // strength and intelligence also match in each case. The only values used are 1,
                // 10, 20, 30 and 50.
                role.strength = 20;
                role.intelligence = 20;
                // targetType, faction and rarity are 1 for every unit in the table, so none of
                // these three fields tells one unit from another here.
                role.targetType = 1;
                role.faction = 1;
                role.defense = 11;
                role.rarity = 1;
                role.agility = 26;
                role.luck = 21;
                // resistance is the only stat that goes below zero in this table. It ranges from
                // -25 for 1502021 up to 13 for 1502003, so code that reads it must accept negative
                // values.
                role.resistance = 9;
                role.evasion = 4;
                // Among units with full stats, accuracy ranges from 75 to 95. From 1502028 on, it
                // is 1.
                role.accuracy = 88;
                role.criticalRate = 3;
                role.attackPower = 21;
                // expReward is positive for 1502001 to 1502027, from 15 for 1502015 up to 680 for
                // 1502008. It is 0 after that range.
                role.expReward = 20;
                // battleUnit is optional. When it is null, only the Role is filled and no
                // hit offsets are written anywhere. When it is given, its hitOffsets is
                // replaced with a new four-entry array rather than updated in place, so any
                // reference taken to the old array before the call keeps the old values. Every
                // case writes exactly four entries, and code reading hitOffsets by index relies
                // on that length.
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{22, 17, 20, 10};
                }

                // skillId is set to the same number as the first skill id added below, but as an
                // int, while the list holds Strings: 1402002 here against "1402002". The two lines
                // are written separately, so changing a unit's first skill means editing both,
                // because nothing ties them together.
                role.skillId = 1402002;
                // Each skill is added as an id to skillIds() and then as a level to skillLevels(),
                // in that order, so the n-th id goes with the n-th level. For this unit the ids
                // become 1402002, 1402026 and 1402027, with levels 3, 3 and 1. Ids are Strings and
                // levels are Integer objects. Inserting an id without its level would shift every
                // later pairing by one.
                role.skillIds().addElement("1402002");
                role.skillLevels().addElement(new Integer(3));
                role.skillIds().addElement("1402026");
                role.skillLevels().addElement(new Integer(3));
                role.skillIds().addElement("1402027");
                role.skillLevels().addElement(new Integer(1));
                // Drops go into one flat list as pairs: an item id string followed by a number
                // string. Here the list becomes 1105003, 450, 1101002, 100, so entries 0 and 2 are
                // item ids and entries 1 and 3 are their paired values. Every case adds whole
                // pairs, so the list ends with 0, 2 or 4 entries. A lone added entry would make
                // every later id read as a value.
                role.dropItems().addElement("1105003");
                role.dropItems().addElement("450");
                role.dropItems().addElement("1101002");
                role.dropItems().addElement("100");
                break;
            // Unit 1502002 shares its first skill, 1402002, and its first drop item, 1105003, with
            // 1502001. That drop's paired value drops from 450 to 300, its resistance is -3, and
            // its second skill is 1402016.
            case 1502002:
                role.id = 1502002;
                role.spriteFile = "1502002.png";
                role.name = "瘟疫耗子";
                role.level = 1;
                role.hp = 35;
                role.mp = 35;
                role.strength = 20;
                role.intelligence = 20;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 11;
                role.rarity = 1;
                role.agility = 23;
                role.luck = 20;
                role.resistance = -3;
                role.evasion = 5;
                role.accuracy = 88;
                role.criticalRate = 5;
                role.attackPower = 19;
                role.expReward = 22;
                if (battleUnit != null) {
                    // Entries may be 0, as the fourth one is here. A zero is a stored value in its
                    // own slot, not a missing entry, because the array always has all four slots.
                    battleUnit.hitOffsets = new int[]{22, 2, 20, 0};
                }

                role.skillId = 1402002;
                role.skillIds().addElement("1402002");
                role.skillLevels().addElement(new Integer(3));
                role.skillIds().addElement("1402016");
                role.skillLevels().addElement(new Integer(3));
                role.skillIds().addElement("1402009");
                role.skillLevels().addElement(new Integer(2));
                role.dropItems().addElement("1105003");
                role.dropItems().addElement("300");
                role.dropItems().addElement("1103001");
                role.dropItems().addElement("100");
                break;
            // 1502003 is far stronger than its neighbours: hp 600 against 32 to 38, attackPower
            // 350 against about 20, and expReward 430 against about 20. Its resistance of 13 is
            // the highest in the table, and its evasion is 0.
            case 1502003:
                role.id = 1502003;
                role.spriteFile = "1502003.png";
                role.name = "耗子王";
                role.level = 1;
                role.hp = 600;
                role.mp = 600;
                role.strength = 30;
                role.intelligence = 30;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 10;
                role.rarity = 1;
                role.agility = 36;
                role.luck = 26;
                role.resistance = 13;
                role.evasion = 0;
                role.accuracy = 90;
                role.criticalRate = 3;
                role.attackPower = 350;
                role.expReward = 430;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{42, 14, 25, 8};
                }

                // 1402006 is also the first skill and skillId of 1502019, and no other case starts
                // with it.
                role.skillId = 1402006;
                role.skillIds().addElement("1402006");
                role.skillLevels().addElement(new Integer(4));
                role.skillIds().addElement("1402027");
                role.skillLevels().addElement(new Integer(3));
                role.skillIds().addElement("1402029");
                role.skillLevels().addElement(new Integer(2));
                // The paired value 1000 here is the largest in the table. It appears only here and
                // for 1502013, 1502027 and 1502038.
                role.dropItems().addElement("1103002");
                role.dropItems().addElement("1000");
                role.dropItems().addElement("1301004");
                role.dropItems().addElement("400");
                break;
            // 1502004 has a criticalRate of 14, the highest among the first ten units, whose
            // values otherwise run from 1 to 10.
            case 1502004:
                role.id = 1502004;
                role.spriteFile = "1502004.png";
                role.name = "水道蝙蝠";
                role.level = 1;
                role.hp = 32;
                role.mp = 32;
                role.strength = 20;
                role.intelligence = 20;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 14;
                role.rarity = 1;
                role.agility = 23;
                role.luck = 20;
                role.resistance = 0;
                role.evasion = 7;
                role.accuracy = 93;
                role.criticalRate = 14;
                role.attackPower = 18;
                role.expReward = 21;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{21, 36, 17, 26};
                }

                // skillId is 1402010 because that is the first skill this case adds. 1402002,
                // which comes first for several other units, comes second here at level 2, so its
                // level depends on the unit.
                role.skillId = 1402010;
                role.skillIds().addElement("1402010");
                role.skillLevels().addElement(new Integer(3));
                role.skillIds().addElement("1402002");
                role.skillLevels().addElement(new Integer(2));
                role.skillIds().addElement("1402016");
                role.skillLevels().addElement(new Integer(1));
                role.dropItems().addElement("1102004");
                role.dropItems().addElement("90");
                role.dropItems().addElement("1105005");
                role.dropItems().addElement("400");
                break;
            // 1502005 pairs a defense of 1, the lowest value used, with a luck of 80, the highest
            // in the table, and a resistance of -12.
            case 1502005:
                role.id = 1502005;
                role.spriteFile = "1502005.png";
                role.name = "水道怨灵";
                role.level = 1;
                role.hp = 37;
                role.mp = 37;
                role.strength = 30;
                role.intelligence = 30;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 25;
                role.luck = 80;
                role.resistance = -12;
                role.evasion = 8;
                role.accuracy = 87;
                role.criticalRate = 1;
                role.attackPower = 20;
                role.expReward = 26;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{21, 42, 18, 40};
                }

                role.skillId = 1402013;
                role.skillIds().addElement("1402013");
                role.skillLevels().addElement(new Integer(3));
                role.skillIds().addElement("1402015");
                role.skillLevels().addElement(new Integer(1));
                role.skillIds().addElement("1402028");
                role.skillLevels().addElement(new Integer(2));
                // Item 1102003 appears here with 80 and again for 1502006 with 300. The paired
                // value belongs to each unit's entry, not to the item itself.
                role.dropItems().addElement("1102003");
                role.dropItems().addElement("80");
                role.dropItems().addElement("1105006");
                role.dropItems().addElement("380");
                break;
            // 1502006 has a single skill and a single drop pair. Its skillIds() and skillLevels()
            // each gain one entry, and dropItems() gains two: 1102003 and 300. Code must not
            // assume three skills or two drop pairs per unit.
            case 1502006:
                role.id = 1502006;
                role.spriteFile = "1502006.png";
                role.name = "护民团团员";
                role.level = 1;
                role.hp = 42;
                role.mp = 42;
                role.strength = 30;
                role.intelligence = 30;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 10;
                role.rarity = 1;
                role.agility = 29;
                role.luck = 15;
                role.resistance = -8;
                role.evasion = 7;
                role.accuracy = 94;
                role.criticalRate = 5;
                role.attackPower = 22;
                role.expReward = 39;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{22, 26, 19, 20};
                }

                role.skillId = 1402003;
                role.skillIds().addElement("1402003");
                role.skillLevels().addElement(new Integer(1));
                role.dropItems().addElement("1102003");
                role.dropItems().addElement("300");
                break;
            // 1502007 shares its first skill, 1402003, with 1502006, but at level 2 instead of 1,
            // and it lists three skills. Its hp of 150 sits between the small units and the ones
            // with 600 or more.
            case 1502007:
                role.id = 1502007;
                role.spriteFile = "1502007.png";
                role.name = "护民团干部";
                role.level = 1;
                role.hp = 150;
                role.mp = 150;
                role.strength = 30;
                role.intelligence = 30;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 12;
                role.rarity = 1;
                role.agility = 36;
                role.luck = 21;
                role.resistance = -3;
                role.evasion = 7;
                role.accuracy = 94;
                role.criticalRate = 8;
                role.attackPower = 27;
                role.expReward = 42;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{25, 24, 22, 17};
                }

                role.skillId = 1402003;
                role.skillIds().addElement("1402003");
                role.skillLevels().addElement(new Integer(2));
                role.skillIds().addElement("1402011");
                role.skillLevels().addElement(new Integer(2));
                role.skillIds().addElement("1402016");
                role.skillLevels().addElement(new Integer(2));
                role.dropItems().addElement("1103002");
                role.dropItems().addElement("300");
                break;
            // 1502008 has hp 650, second only to 870 for 1502027, and the highest attackPower and
            // expReward in the table, 430 and 680. It adds 1402031 before 1402030, while 1502014
            // adds them the other way round. Because levels pair by position, moving an id in the
            // list means moving its level along with it.
            case 1502008:
                role.id = 1502008;
                role.spriteFile = "1502008.png";
                role.name = "王大标";
                role.level = 1;
                role.hp = 650;
                role.mp = 650;
                role.strength = 50;
                role.intelligence = 50;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 10;
                role.rarity = 1;
                role.agility = 45;
                role.luck = 28;
                role.resistance = 10;
                role.evasion = 9;
                role.accuracy = 90;
                role.criticalRate = 7;
                role.attackPower = 430;
                role.expReward = 680;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{30, 38, 27, 30};
                }

                role.skillId = 1402003;
                role.skillIds().addElement("1402003");
                role.skillLevels().addElement(new Integer(3));
                role.skillIds().addElement("1402031");
                role.skillLevels().addElement(new Integer(3));
                role.skillIds().addElement("1402030");
                role.skillLevels().addElement(new Integer(2));
                role.dropItems().addElement("1302003");
                role.dropItems().addElement("400");
                break;
            // 1502009 gives 1402002 level 7, the highest skill level in the table. All other skill
            // levels fall between 1 and 5.
            case 1502009:
                role.id = 1502009;
                role.spriteFile = "1502009.png";
                role.name = "凶暴甲鱼";
                role.level = 1;
                role.hp = 44;
                role.mp = 44;
                role.strength = 30;
                role.intelligence = 30;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 26;
                role.luck = 34;
                role.resistance = 2;
                role.evasion = 0;
                role.accuracy = 87;
                role.criticalRate = 1;
                role.attackPower = 23;
                role.expReward = 30;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{36, 15, 30, 8};
                }

                role.skillId = 1402002;
                role.skillIds().addElement("1402002");
                role.skillLevels().addElement(new Integer(7));
                role.skillIds().addElement("1402010");
                role.skillLevels().addElement(new Integer(2));
                role.skillIds().addElement("1402029");
                role.skillLevels().addElement(new Integer(3));
                role.dropItems().addElement("1103004");
                role.dropItems().addElement("100");
                role.dropItems().addElement("1105004");
                role.dropItems().addElement("450");
                break;
            // 1502010 to 1502013 have close stats. hp rises by 10 at each step, from 200 to 230,
            // and expReward rises by 5, from 90 to 105. Each of them drops the pair 1103004 and
            // 100, as 1502009 also does.
            case 1502010:
                role.id = 1502010;
                role.spriteFile = "1502010.png";
                role.name = "千年老龟 赤";
                role.level = 1;
                role.hp = 200;
                role.mp = 200;
                role.strength = 30;
                role.intelligence = 30;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 20;
                role.rarity = 1;
                role.agility = 35;
                role.luck = 30;
                role.resistance = 8;
                role.evasion = 10;
                role.accuracy = 85;
                role.criticalRate = 10;
                role.attackPower = 33;
                role.expReward = 90;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{22, 30, 19, 23};
                }

                role.skillId = 1402003;
                role.skillIds().addElement("1402003");
                role.skillLevels().addElement(new Integer(2));
                role.skillIds().addElement("1402015");
                role.skillLevels().addElement(new Integer(2));
                role.skillIds().addElement("1402016");
                role.skillLevels().addElement(new Integer(2));
                role.dropItems().addElement("1103004");
                role.dropItems().addElement("100");
                break;
            case 1502011:
                role.id = 1502011;
                role.spriteFile = "1502011.png";
                role.name = "千年老龟 紫";
                role.level = 1;
                role.hp = 210;
                role.mp = 210;
                role.strength = 30;
                role.intelligence = 30;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 22;
                role.rarity = 1;
                role.agility = 31;
                role.luck = 33;
                role.resistance = 10;
                role.evasion = 5;
                role.accuracy = 90;
                role.criticalRate = 3;
                role.attackPower = 34;
                role.expReward = 95;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{22, 30, 20, 23};
                }

                role.skillId = 1402001;
                role.skillIds().addElement("1402001");
                role.skillLevels().addElement(new Integer(2));
                role.skillIds().addElement("1402007");
                role.skillLevels().addElement(new Integer(2));
                role.skillIds().addElement("1402017");
                role.skillLevels().addElement(new Integer(2));
                role.dropItems().addElement("1103004");
                role.dropItems().addElement("100");
                break;
            // 1502012 lists only two skills, so each of its skill lists ends with two entries
            // rather than three.
            case 1502012:
                role.id = 1502012;
                role.spriteFile = "1502012.png";
                role.name = "千年老龟 黄";
                role.level = 1;
                role.hp = 220;
                role.mp = 220;
                role.strength = 30;
                role.intelligence = 30;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 23;
                role.rarity = 1;
                role.agility = 33;
                role.luck = 35;
                role.resistance = 3;
                role.evasion = 13;
                role.accuracy = 92;
                role.criticalRate = 13;
                role.attackPower = 35;
                role.expReward = 100;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{22, 27, 19, 19};
                }

                role.skillId = 1402001;
                role.skillIds().addElement("1402001");
                role.skillLevels().addElement(new Integer(3));
                role.skillIds().addElement("1402004");
                role.skillLevels().addElement(new Integer(2));
                role.dropItems().addElement("1103004");
                role.dropItems().addElement("100");
                break;
            // After the 1103004 pair it shares with 1502010 to 1502012, 1502013 adds a second drop
            // pair, 1105007 with 1000, so its dropItems() ends with four entries.
            case 1502013:
                role.id = 1502013;
                role.spriteFile = "1502013.png";
                role.name = "千年老龟 青";
                role.level = 1;
                role.hp = 230;
                role.mp = 230;
                role.strength = 30;
                role.intelligence = 30;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 17;
                role.rarity = 1;
                role.agility = 38;
                role.luck = 39;
                role.resistance = 4;
                role.evasion = 8;
                role.accuracy = 88;
                role.criticalRate = 1;
                role.attackPower = 36;
                role.expReward = 105;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{22, 33, 19, 25};
                }

                role.skillId = 1402003;
                role.skillIds().addElement("1402003");
                role.skillLevels().addElement(new Integer(2));
                role.skillIds().addElement("1402018");
                role.skillLevels().addElement(new Integer(2));
                role.skillIds().addElement("1402029");
                role.skillLevels().addElement(new Integer(2));
                role.dropItems().addElement("1103004");
                role.dropItems().addElement("100");
                role.dropItems().addElement("1105007");
                role.dropItems().addElement("1000");
                break;
            // 1502014 adds three skills but no drops. dropItems() is never called for it and keeps
            // whatever the new Role starts with.
            case 1502014:
                role.id = 1502014;
                role.spriteFile = "1502014.png";
                role.name = "张儒";
                role.level = 1;
                role.hp = 210;
                role.mp = 210;
                role.strength = 50;
                role.intelligence = 50;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 8;
                role.rarity = 1;
                role.agility = 41;
                role.luck = 28;
                role.resistance = -3;
                role.evasion = 0;
                role.accuracy = 85;
                role.criticalRate = 5;
                // Its attackPower of 310 and expReward of 500 are in the same range as those of
                // 1502003 and 1502008, while its hp is 210 against their 600 and 650.
                role.attackPower = 310;
                role.expReward = 500;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{19, 20, 17, 12};
                }

                role.skillId = 1402003;
                role.skillIds().addElement("1402003");
                role.skillLevels().addElement(new Integer(3));
                role.skillIds().addElement("1402030");
                role.skillLevels().addElement(new Integer(3));
                role.skillIds().addElement("1402031");
                role.skillLevels().addElement(new Integer(3));
                break;
            // 1502015 has the smallest positive expReward in the table, 15, along with hp 27 and
            // criticalRate 18. Its third skill, 1401004, is added as a String like the others and
            // paired with level 1.
            case 1502015:
                role.id = 1502015;
                role.spriteFile = "1502015.png";
                role.name = "三头蛇";
                role.level = 1;
                role.hp = 27;
                role.mp = 27;
                role.strength = 10;
                role.intelligence = 10;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 20;
                role.rarity = 1;
                role.agility = 19;
                role.luck = 8;
                role.resistance = 0;
                role.evasion = 3;
                role.accuracy = 90;
                role.criticalRate = 18;
                role.attackPower = 14;
                role.expReward = 15;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{27, 17, 19, 12};
                }

                role.skillId = 1402002;
                role.skillIds().addElement("1402002");
                role.skillLevels().addElement(new Integer(3));
                role.skillIds().addElement("1402008");
                role.skillLevels().addElement(new Integer(2));
                role.skillIds().addElement("1401004");
                role.skillLevels().addElement(new Integer(1));
                role.dropItems().addElement("1103001");
                role.dropItems().addElement("150");
                role.dropItems().addElement("1101001");
                role.dropItems().addElement("200");
                break;
            // 1502016 has resistance -15 and adds 1402007 first, so that id becomes its skillId.
            // 1402002 is added last, at level 1.
            case 1502016:
                role.id = 1502016;
                role.spriteFile = "1502016.png";
                role.name = "百足怪";
                role.level = 1;
                role.hp = 34;
                role.mp = 34;
                role.strength = 10;
                role.intelligence = 10;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 8;
                role.rarity = 1;
                role.agility = 22;
                role.luck = 16;
                role.resistance = -15;
                role.evasion = 5;
                role.accuracy = 85;
                role.criticalRate = 1;
                role.attackPower = 18;
                role.expReward = 20;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{22, 18, 14, 12};
                }

                role.skillId = 1402007;
                role.skillIds().addElement("1402007");
                role.skillLevels().addElement(new Integer(3));
                role.skillIds().addElement("1402023");
                role.skillLevels().addElement(new Integer(1));
                role.skillIds().addElement("1402002");
                role.skillLevels().addElement(new Integer(1));
                role.dropItems().addElement("1102004");
                role.dropItems().addElement("90");
                role.dropItems().addElement("1101005");
                role.dropItems().addElement("70");
                break;
            // 1502017 has one drop pair, 1303008 with 80, so its dropItems() ends with two
            // entries. Its skills are added in the order 1402007, 1402004, 1402020.
            case 1502017:
                role.id = 1502017;
                role.spriteFile = "1502017.png";
                role.name = "铁剑女贼";
                role.level = 1;
                role.hp = 37;
                role.mp = 37;
                role.strength = 10;
                role.intelligence = 10;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 17;
                role.rarity = 1;
                role.agility = 21;
                role.luck = 12;
                role.resistance = -10;
                role.evasion = 10;
                role.accuracy = 88;
                role.criticalRate = 10;
                role.attackPower = 22;
                role.expReward = 30;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{13, 15, 8, 9};
                }

                role.skillId = 1402007;
                role.skillIds().addElement("1402007");
                role.skillLevels().addElement(new Integer(3));
                role.skillIds().addElement("1402004");
                role.skillLevels().addElement(new Integer(2));
                role.skillIds().addElement("1402020");
                role.skillLevels().addElement(new Integer(2));
                role.dropItems().addElement("1303008");
                role.dropItems().addElement("80");
                break;
            // From 1502018 to 1502022, strength and intelligence are 10, except 1 for 1502022, and
            // resistance is negative each time, from -5 here down to -25 for 1502021.
            case 1502018:
                role.id = 1502018;
                role.spriteFile = "1502018.png";
                role.name = "铁斧山贼";
                role.level = 1;
                role.hp = 38;
                role.mp = 38;
                role.strength = 10;
                role.intelligence = 10;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 10;
                role.rarity = 1;
                role.agility = 23;
                role.luck = 14;
                role.resistance = -5;
                role.evasion = 2;
                role.accuracy = 90;
                role.criticalRate = 3;
                role.attackPower = 25;
                role.expReward = 32;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{21, 15, 14, 8};
                }

                role.skillId = 1402003;
                role.skillIds().addElement("1402003");
                role.skillLevels().addElement(new Integer(3));
                role.skillIds().addElement("1402004");
                role.skillLevels().addElement(new Integer(1));
                role.skillIds().addElement("1402024");
                role.skillLevels().addElement(new Integer(1));
                role.dropItems().addElement("1303011");
                role.dropItems().addElement("50");
                role.dropItems().addElement("1103003");
                role.dropItems().addElement("100");
                break;
            case 1502019:
                role.id = 1502019;
                role.spriteFile = "1502019.png";
                role.name = "铁爪山贼";
                role.level = 1;
                role.hp = 39;
                role.mp = 39;
                role.strength = 10;
                role.intelligence = 10;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 8;
                role.rarity = 1;
                role.agility = 24;
                role.luck = 20;
                role.resistance = -20;
                role.evasion = 5;
                role.accuracy = 90;
                role.criticalRate = 10;
                role.attackPower = 28;
                role.expReward = 40;
                if (battleUnit != null) {
                    // This array has the same values as units 1502018 and 1502020. Each case still
                    // builds its own array, so changing one unit's hit offsets does not affect the
                    // others.
                    battleUnit.hitOffsets = new int[]{21, 15, 14, 8};
                }

                // 1502019 has its own skill set even though it shares hit offsets with its
                // neighbours. Its skillId, 1402006, matches the first id it adds.
                role.skillId = 1402006;
                role.skillIds().addElement("1402006");
                role.skillLevels().addElement(new Integer(3));
                role.skillIds().addElement("1402010");
                role.skillLevels().addElement(new Integer(1));
                role.skillIds().addElement("1402021");
                role.skillLevels().addElement(new Integer(2));
                role.dropItems().addElement("1103004");
                role.dropItems().addElement("90");
                role.dropItems().addElement("1301002");
                role.dropItems().addElement("70");
                break;
            // 1502020 has criticalRate 20 and accuracy 95, the highest of each in the table, with
            // luck 1 and evasion 0.
            case 1502020:
                role.id = 1502020;
                role.spriteFile = "1502020.png";
                role.name = "双刀山贼";
                role.level = 1;
                role.hp = 30;
                role.mp = 30;
                role.strength = 10;
                role.intelligence = 10;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 15;
                role.rarity = 1;
                role.agility = 17;
                role.luck = 1;
                role.resistance = -20;
                role.evasion = 0;
                role.accuracy = 95;
                role.criticalRate = 20;
                role.attackPower = 30;
                role.expReward = 42;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{21, 15, 14, 8};
                }

                role.skillId = 1402007;
                role.skillIds().addElement("1402007");
                role.skillLevels().addElement(new Integer(3));
                role.skillIds().addElement("1402025");
                role.skillLevels().addElement(new Integer(2));
                role.skillIds().addElement("1402022");
                role.skillLevels().addElement(new Integer(1));
                role.dropItems().addElement("1104003");
                role.dropItems().addElement("100");
                role.dropItems().addElement("1303004");
                role.dropItems().addElement("90");
                break;
            // 1502021 has the lowest resistance in the table, -25, and the lowest accuracy among
            // units with full stats, 75. Its first skill, 1402001, is set to level 5.
            case 1502021:
                role.id = 1502021;
                role.spriteFile = "1502021.png";
                role.name = "牙棍山贼";
                role.level = 1;
                role.hp = 45;
                role.mp = 45;
                role.strength = 10;
                role.intelligence = 10;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 32;
                role.luck = 22;
                role.resistance = -25;
                role.evasion = 10;
                role.accuracy = 75;
                role.criticalRate = 1;
                role.attackPower = 40;
                role.expReward = 50;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{24, 21, 14, 12};
                }

                role.skillId = 1402001;
                role.skillIds().addElement("1402001");
                role.skillLevels().addElement(new Integer(5));
                role.skillIds().addElement("1402004");
                role.skillLevels().addElement(new Integer(3));
                role.skillIds().addElement("1402013");
                role.skillLevels().addElement(new Integer(2));
                role.dropItems().addElement("1101003");
                role.dropItems().addElement("100");
                role.dropItems().addElement("1301003");
                role.dropItems().addElement("70");
                break;
            // 1502022 uses 1 for strength and intelligence but full values elsewhere, such as
            // attackPower 38 and evasion 15, the highest evasion in the table.
            case 1502022:
                role.id = 1502022;
                role.spriteFile = "1502022.png";
                role.name = "镰刀山贼";
                role.level = 1;
                role.hp = 25;
                role.mp = 25;
                role.strength = 1;
                role.intelligence = 1;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 15;
                role.rarity = 1;
                role.agility = 20;
                role.luck = 1;
                role.resistance = -20;
                role.evasion = 15;
                role.accuracy = 85;
                role.criticalRate = 18;
                role.attackPower = 38;
                role.expReward = 37;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{18, 15, 12, 11};
                }

                role.skillId = 1402003;
                role.skillIds().addElement("1402003");
                role.skillLevels().addElement(new Integer(3));
                role.skillIds().addElement("1402018");
                role.skillLevels().addElement(new Integer(1));
                role.skillIds().addElement("1402021");
                role.skillLevels().addElement(new Integer(2));
                role.dropItems().addElement("1104002");
                role.dropItems().addElement("100");
                role.dropItems().addElement("1301002");
                role.dropItems().addElement("90");
                break;
            // 1502023 is the first unit with no skills. skillId is never assigned, so it keeps the
            // value the new Role starts with, and both skill lists are left as they were. The same
            // holds for 1502024, 1502025, 1502027 and 1502028 to 1502046, so code reading skillId
            // must handle that starting value.
            case 1502023:
                role.id = 1502023;
                role.spriteFile = "1502023.png";
                role.name = "山寨猎犬";
                role.level = 1;
                role.hp = 39;
                role.mp = 39;
                role.strength = 10;
                role.intelligence = 10;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 8;
                role.rarity = 1;
                role.agility = 27;
                role.luck = 18;
                role.resistance = -10;
                role.evasion = 0;
                role.accuracy = 88;
                role.criticalRate = 1;
                role.attackPower = 28;
                role.expReward = 33;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{34, 14, 20, 9};
                }

                // Its only drop pair is 1101002 with 150, so dropItems() ends with two entries.
                role.dropItems().addElement("1101002");
                role.dropItems().addElement("150");
                break;
            // 1502024 pairs luck 1 with attackPower 37 and an expReward of 55. Like 1502023, it
            // has drops but no skills.
            case 1502024:
                role.id = 1502024;
                role.spriteFile = "1502024.png";
                role.name = "带犬山贼";
                role.level = 1;
                role.hp = 35;
                role.mp = 35;
                role.strength = 10;
                role.intelligence = 10;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 25;
                role.luck = 1;
                role.resistance = 0;
                role.evasion = 0;
                role.accuracy = 88;
                role.criticalRate = 1;
                role.attackPower = 37;
                role.expReward = 55;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{19, 13, 12, 9};
                }

                role.dropItems().addElement("1102004");
                role.dropItems().addElement("100");
                role.dropItems().addElement("1303007");
                role.dropItems().addElement("60");
                break;
            // 1502025 and 1502026 share strength and intelligence of 10. 1502025 has resistance
            // -10 and no skills, while 1502026 has resistance 3 and three skills.
            case 1502025:
                role.id = 1502025;
                role.spriteFile = "1502025.png";
                role.name = "分队长";
                role.level = 1;
                role.hp = 70;
                role.mp = 70;
                role.strength = 10;
                role.intelligence = 10;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 34;
                role.luck = 19;
                role.resistance = -10;
                role.evasion = 3;
                role.accuracy = 88;
                role.criticalRate = 1;
                role.attackPower = 60;
                role.expReward = 100;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{24, 19, 16, 13};
                }

                role.dropItems().addElement("1101003");
                role.dropItems().addElement("100");
                role.dropItems().addElement("1201006");
                role.dropItems().addElement("70");
                break;
            case 1502026:
                role.id = 1502026;
                role.spriteFile = "1502026.png";
                role.name = "小队长";
                role.level = 1;
                role.hp = 90;
                role.mp = 90;
                role.strength = 10;
                role.intelligence = 10;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 30;
                role.luck = 15;
                role.resistance = 3;
                role.evasion = 5;
                role.accuracy = 92;
                role.criticalRate = 5;
                role.attackPower = 85;
                role.expReward = 120;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{19, 18, 10, 13};
                }

                // 1502026 uses skill ids 8, 14 and 20 instead of the seven-digit ids used in the
                // other cases, and skillId again equals the first of them, 8. Because ids are
                // compared as Strings, "8" and "1402008" are different entries.
                role.skillId = 8;
                role.skillIds().addElement("8");
                role.skillLevels().addElement(new Integer(5));
                role.skillIds().addElement("14");
                role.skillLevels().addElement(new Integer(2));
                role.skillIds().addElement("20");
                role.skillLevels().addElement(new Integer(2));
                role.dropItems().addElement("1102003");
                role.dropItems().addElement("120");
                role.dropItems().addElement("1302003");
                role.dropItems().addElement("70");
                break;
            // 1502027 has the most hp in the table, 870, yet a defense of 1. It has two drop pairs
            // and no skills.
            case 1502027:
                role.id = 1502027;
                role.spriteFile = "1502027.png";
                role.name = "山贼头目";
                role.level = 1;
                role.hp = 870;
                role.mp = 870;
                role.strength = 50;
                role.intelligence = 50;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 40;
                role.luck = 18;
                role.resistance = 10;
                role.evasion = 5;
                role.accuracy = 90;
                role.criticalRate = 5;
                role.attackPower = 360;
                role.expReward = 400;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{31, 24, 18, 20};
                }

                // Its first drop pair, 1304007 with 1000, ties for the largest paired value in the
                // table.
                role.dropItems().addElement("1304007");
                role.dropItems().addElement("1000");
                role.dropItems().addElement("1202007");
                role.dropItems().addElement("200");
                break;
            case 1502028:
                role.id = 1502028;
                role.spriteFile = "1502028.png";
                role.name = "武勇亡灵";
                role.level = 1;
                // From this case through 1502046, every unit uses 1 for each stat except
                // resistance and evasion, which are 0. expReward is also 0, so defeating these
                // units gives nothing through this field. Only the name, sprite, hit offsets and,
                // for 1502038, the drops differ between them.
                role.hp = 1;
                role.mp = 1;
                role.strength = 1;
                role.intelligence = 1;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 1;
                role.luck = 1;
                role.resistance = 0;
                role.evasion = 0;
                role.accuracy = 1;
                role.criticalRate = 1;
                role.attackPower = 1;
                role.expReward = 0;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{33, 24, 23, 19};
                }
                // This case adds no skills and no drops. The returned Role has only its id, sprite
                // file, name and stats set here, and its lists stay as the Role constructor left
                // them.
                break;
            case 1502029:
                role.id = 1502029;
                role.spriteFile = "1502029.png";
                role.name = "鬼手怨灵";
                role.level = 1;
                role.hp = 1;
                role.mp = 1;
                role.strength = 1;
                role.intelligence = 1;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 1;
                role.luck = 1;
                role.resistance = 0;
                role.evasion = 0;
                role.accuracy = 1;
                role.criticalRate = 1;
                role.attackPower = 1;
                role.expReward = 0;
                if (battleUnit != null) {
                    // Each unit from 1502028 to 1502039 still has its own nonzero hit offsets,
                    // here 16, 27, 9 and 20, even though its stats are the same as its
                    // neighbours'.
                    battleUnit.hitOffsets = new int[]{16, 27, 9, 20};
                }
                break;
            case 1502030:
                role.id = 1502030;
                role.spriteFile = "1502030.png";
                role.name = "青皮地妖";
                role.level = 1;
                role.hp = 1;
                role.mp = 1;
                role.strength = 1;
                role.intelligence = 1;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 1;
                role.luck = 1;
                role.resistance = 0;
                role.evasion = 0;
                role.accuracy = 1;
                role.criticalRate = 1;
                role.attackPower = 1;
                role.expReward = 0;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{17, 18, 10, 12};
                }
                // As with the cases around it, nothing after the offsets is set, so a maintainer
                // giving this unit skills or drops must add the paired appends, as the earlier
                // cases do.
                break;
            case 1502031:
                role.id = 1502031;
                role.spriteFile = "1502031.png";
                role.name = "红皮地妖";
                role.level = 1;
                role.hp = 1;
                role.mp = 1;
                role.strength = 1;
                role.intelligence = 1;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 1;
                role.luck = 1;
                role.resistance = 0;
                role.evasion = 0;
                role.accuracy = 1;
                role.criticalRate = 1;
                role.attackPower = 1;
                role.expReward = 0;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{21, 15, 13, 11};
                }
                break;
            case 1502032:
                role.id = 1502032;
                role.spriteFile = "1502032.png";
                role.name = "火精";
                role.level = 1;
                role.hp = 1;
                role.mp = 1;
                role.strength = 1;
                role.intelligence = 1;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 1;
                role.luck = 1;
                role.resistance = 0;
                role.evasion = 0;
                role.accuracy = 1;
                role.criticalRate = 1;
                role.attackPower = 1;
                role.expReward = 0;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{24, 22, 12, 25};
                }
                break;
            case 1502033:
                role.id = 1502033;
                role.spriteFile = "1502033.png";
                role.name = "地精";
                role.level = 1;
                role.hp = 1;
                role.mp = 1;
                role.strength = 1;
                role.intelligence = 1;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 1;
                role.luck = 1;
                role.resistance = 0;
                role.evasion = 0;
                role.accuracy = 1;
                role.criticalRate = 1;
                role.attackPower = 1;
                role.expReward = 0;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{16, 17, 10, 14};
                }
                // This case, like 1502029 to 1502037, differs from its neighbours only in id,
                // sprite file, name and the four offset numbers.
                break;
            case 1502034:
                role.id = 1502034;
                role.spriteFile = "1502034.png";
                role.name = "狂暴驼羊";
                role.level = 1;
                role.hp = 1;
                role.mp = 1;
                role.strength = 1;
                role.intelligence = 1;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 1;
                role.luck = 1;
                role.resistance = 0;
                role.evasion = 0;
                role.accuracy = 1;
                role.criticalRate = 1;
                role.attackPower = 1;
                role.expReward = 0;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{33, 26, 21, 20};
                }
                break;
            case 1502035:
                role.id = 1502035;
                role.spriteFile = "1502035.png";
                role.name = "鸿鹄";
                role.level = 1;
                role.hp = 1;
                role.mp = 1;
                role.strength = 1;
                role.intelligence = 1;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 1;
                role.luck = 1;
                role.resistance = 0;
                role.evasion = 0;
                role.accuracy = 1;
                role.criticalRate = 1;
                role.attackPower = 1;
                role.expReward = 0;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{26, 32, 15, 23};
                }
                break;
            case 1502036:
                role.id = 1502036;
                role.spriteFile = "1502036.png";
                role.name = "轮车精怪";
                role.level = 1;
                role.hp = 1;
                role.mp = 1;
                role.strength = 1;
                role.intelligence = 1;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 1;
                role.luck = 1;
                role.resistance = 0;
                role.evasion = 0;
                role.accuracy = 1;
                role.criticalRate = 1;
                role.attackPower = 1;
                role.expReward = 0;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{25, 29, 18, 21};
                }
                break;
            case 1502037:
                role.id = 1502037;
                role.spriteFile = "1502037.png";
                role.name = "贡品精怪";
                role.level = 1;
                role.hp = 1;
                role.mp = 1;
                role.strength = 1;
                role.intelligence = 1;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 1;
                role.luck = 1;
                role.resistance = 0;
                role.evasion = 0;
                role.accuracy = 1;
                role.criticalRate = 1;
                role.attackPower = 1;
                role.expReward = 0;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{12, 16, 6, 11};
                }
                break;
            // 1502038 is the only unit from 1502028 to 1502046 that appends drops, so its
            // dropItems() ends with four entries while the rest in that range end with none added.
            case 1502038:
                role.id = 1502038;
                role.spriteFile = "1502038.png";
                role.name = "古地昊族长";
                role.level = 1;
                role.hp = 1;
                role.mp = 1;
                role.strength = 1;
                role.intelligence = 1;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 1;
                role.luck = 1;
                role.resistance = 0;
                role.evasion = 0;
                role.accuracy = 1;
                role.criticalRate = 1;
                role.attackPower = 1;
                role.expReward = 0;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{46, 38, 33, 27};
                }

                // Its two pairs are 1302004 with 200 and 1201007 with 1000. The item id comes
                // first in each pair, matching the other cases.
                role.dropItems().addElement("1302004");
                role.dropItems().addElement("200");
                role.dropItems().addElement("1201007");
                role.dropItems().addElement("1000");
                break;
            // 1502039 has the largest hit offsets in the table: 59, 54, 42 and 41.
            case 1502039:
                role.id = 1502039;
                role.spriteFile = "1502039.png";
                role.name = "夔";
                role.level = 1;
                role.hp = 1;
                role.mp = 1;
                role.strength = 1;
                role.intelligence = 1;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 1;
                role.luck = 1;
                role.resistance = 0;
                role.evasion = 0;
                role.accuracy = 1;
                role.criticalRate = 1;
                role.attackPower = 1;
                role.expReward = 0;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{59, 54, 42, 41};
                }
                break;
            case 1502040:
                role.id = 1502040;
                role.spriteFile = "1502040.png";
                role.name = "灯笼精";
                role.level = 1;
                role.hp = 1;
                role.mp = 1;
                role.strength = 1;
                role.intelligence = 1;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 1;
                role.luck = 1;
                role.resistance = 0;
                role.evasion = 0;
                role.accuracy = 1;
                role.criticalRate = 1;
                role.attackPower = 1;
                role.expReward = 0;
                if (battleUnit != null) {
                    // From this case on, hit offsets are all zero. A non-null battleUnit still
                    // gets a new zero array, overwriting any earlier values.
                    battleUnit.hitOffsets = new int[]{0, 0, 0, 0};
                }
                // From here to 1502046, each case differs only in id, sprite file and name. The
                // stats, the all-zero offsets and the absence of skills and drops are the same in
                // every one of them.
                break;
            case 1502041:
                role.id = 1502041;
                role.spriteFile = "1502041.png";
                role.name = "符咒精";
                role.level = 1;
                role.hp = 1;
                role.mp = 1;
                role.strength = 1;
                role.intelligence = 1;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 1;
                role.luck = 1;
                role.resistance = 0;
                role.evasion = 0;
                role.accuracy = 1;
                role.criticalRate = 1;
                role.attackPower = 1;
                role.expReward = 0;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{0, 0, 0, 0};
                }
                break;
            case 1502042:
                role.id = 1502042;
                role.spriteFile = "1502042.png";
                role.name = "石鼎妖壶";
                role.level = 1;
                role.hp = 1;
                role.mp = 1;
                role.strength = 1;
                role.intelligence = 1;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 1;
                role.luck = 1;
                role.resistance = 0;
                role.evasion = 0;
                role.accuracy = 1;
                role.criticalRate = 1;
                role.attackPower = 1;
                role.expReward = 0;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{0, 0, 0, 0};
                }
                // Because these cases are identical apart from id, sprite file and name, giving
                // one of them real stats means editing that case alone, since they share no code.
                break;
            case 1502043:
                role.id = 1502043;
                role.spriteFile = "1502043.png";
                role.name = "斗笠精";
                role.level = 1;
                role.hp = 1;
                role.mp = 1;
                role.strength = 1;
                role.intelligence = 1;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 1;
                role.luck = 1;
                role.resistance = 0;
                role.evasion = 0;
                role.accuracy = 1;
                role.criticalRate = 1;
                role.attackPower = 1;
                role.expReward = 0;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{0, 0, 0, 0};
                }
                break;
            case 1502044:
                role.id = 1502044;
                role.spriteFile = "1502044.png";
                role.name = "灵芝精";
                role.level = 1;
                role.hp = 1;
                role.mp = 1;
                role.strength = 1;
                role.intelligence = 1;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 1;
                role.luck = 1;
                role.resistance = 0;
                role.evasion = 0;
                role.accuracy = 1;
                role.criticalRate = 1;
                role.attackPower = 1;
                role.expReward = 0;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{0, 0, 0, 0};
                }
                break;
            case 1502045:
                role.id = 1502045;
                role.spriteFile = "1502045.png";
                role.name = "螳臂鸡妖";
                role.level = 1;
                role.hp = 1;
                role.mp = 1;
                role.strength = 1;
                role.intelligence = 1;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 1;
                role.luck = 1;
                role.resistance = 0;
                role.evasion = 0;
                role.accuracy = 1;
                role.criticalRate = 1;
                role.attackPower = 1;
                role.expReward = 0;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{0, 0, 0, 0};
                }
                break;
            case 1502046:
                role.id = 1502046;
                role.spriteFile = "1502046.png";
                role.name = "镇魂石";
                role.level = 1;
                role.hp = 1;
                role.mp = 1;
                role.strength = 1;
                role.intelligence = 1;
                role.targetType = 1;
                role.faction = 1;
                role.defense = 1;
                role.rarity = 1;
                role.agility = 1;
                role.luck = 1;
                role.resistance = 0;
                role.evasion = 0;
                role.accuracy = 1;
                role.criticalRate = 1;
                role.attackPower = 1;
                role.expReward = 0;
                if (battleUnit != null) {
                    battleUnit.hitOffsets = new int[]{0, 0, 0, 0};
                }
                // This is the last real case. An id one higher, 1502047, falls to default and
                // returns null.
                break;
            // Unknown ids return null before battleUnit is touched, so its hitOffsets keeps its
            // previous value.
            default:
                // Callers must check for null before using the result. Any id outside 1502001 to
                // 1502046, including 0 or a negative number, gives no partial Role data.
                return null;
        }
        // Every matching case reaches this return through its break, so the Role handed back holds
        // only that id's data. The battleUnit argument is not returned; when it is non-null, it is
        // only changed in place.
        return role;
    }
}
