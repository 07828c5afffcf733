/*
 * Supplies per-level battle data keyed by integer level ids from 1602001 to 1602032, in two
 * independent lookups. getLevelEntries fills this instance's levelData array with an enemy count
 * followed by id/x/y triples, and appends that array, a background file name and a music file name
 * to the instance's entries Vector. getLevelEvents is static and builds a fresh Vector of Trigger
 * objects, each holding an ordered list of BattleAction steps. Some of its cases also call static
 * BattleAction methods, and its default case changes the roles held by RPGMIDlet.instance. Those
 * calls run at once, during the lookup, not when a trigger later fires.
 */
package unnamed;

import current.RPGMIDlet;

import java.util.Vector;

/**
 * 关卡配置类
 * 定义各关卡的敌人配置和事件脚本
 */
public final class LevelConfig {
    
    // 当前关卡的敌人配置
    public Vector entries = new Vector();
    /**
     * Packed enemy layout: slot 0 holds the enemy count n, and enemy k (counting from 1) uses
     * slots 3k-2, 3k-1 and 3k for id, x and y. With 25 slots that leaves room for 1 + 3*8, so at
     * most 8 enemies; the cases here use at most 4, which reach slot 12. Each case writes only the
     * slots for its own count, so readers must stop at slot 3n.
     */
    public int[] levelData = new int[25];
    
    /**
     * 创建关卡配置实例
     */
    public static LevelConfig create() {
        // Returns a new instance on each call, so every caller starts with its own empty entries
        // Vector and its own zeroed levelData.
        return new LevelConfig();
    }
    
    /**
     * 获取关卡敌人配置
     * @param levelId 关卡ID
     * @return Vector包含[敌人数组(第0项为敌人数量，之后每3项为敌人ID, x, y), 背景文件, BGM文件]，关卡ID未知时返回null
     */
    public Vector getLevelEntries(int levelId) {
        // Every known id writes levelData in place, then appends three elements to entries in a
        // fixed order: the array, the background name, the music name. Index 0 of the result is
        // therefore the int array, index 1 the background and index 2 the music file.
        switch (levelId) {
            case 1602001:
                // Example: for 1602001 the array starts [1, 1502001, 61, 78], meaning one enemy
                // with id 1502001 at x=61, y=78. Every slot past 3 keeps whatever value it held
                // before.
                levelData[0] = 1;
                levelData[1] = 1502001;
                levelData[2] = 61;
                levelData[3] = 78;
                // The array itself is appended, not a copy, so later writes to levelData by this
                // instance also show up in any Vector that already holds it.
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                // The return inside each case stands in for break, so control never falls through
                // into the next level's writes.
                return entries;
                
            case 1602002:
                // Trace for 1602002: the count is 2, so enemy 1 sits in slots 1-3 (id 1502001 at
                // 33,68) and enemy 2 in slots 4-6 (id 1502001 at 12,95).
                levelData[0] = 2;
                levelData[1] = 1502001;
                levelData[2] = 33;
                levelData[3] = 68;
                levelData[4] = 1502001;
                levelData[5] = 12;
                levelData[6] = 95;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602003:
                levelData[0] = 3;
                levelData[1] = 1502001;
                levelData[2] = 32;
                levelData[3] = 59;
                levelData[4] = 1502001;
                levelData[5] = 5;
                levelData[6] = 75;
                levelData[7] = 1502001;
                levelData[8] = 44;
                levelData[9] = 92;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602004:
                levelData[0] = 4;
                levelData[1] = 1502001;
                levelData[2] = 53;
                levelData[3] = 49;
                levelData[4] = 1502001;
                levelData[5] = 27;
                levelData[6] = 66;
                levelData[7] = 1502001;
                levelData[8] = 4;
                levelData[9] = 84;
                levelData[10] = 1502001;
                levelData[11] = 57;
                levelData[12] = 94;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            // Uses the same four positions as 1602004, with the first and third enemies swapped.
            // (4,84) now comes first and (53,49) third, so anything that reads enemies in slot
            // order meets them in a different sequence.
            case 1602005:
                levelData[0] = 4;
                levelData[1] = 1502001;
                levelData[2] = 4;
                levelData[3] = 84;
                levelData[4] = 1502001;
                levelData[5] = 27;
                levelData[6] = 66;
                levelData[7] = 1502001;
                levelData[8] = 53;
                levelData[9] = 49;
                levelData[10] = 1502001;
                levelData[11] = 57;
                levelData[12] = 94;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            // Single enemy, but with id 1502002 instead of 1502001, at x=30, y=93.
            case 1602006:
                levelData[0] = 1;
                levelData[1] = 1502002;
                levelData[2] = 30;
                levelData[3] = 93;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602007:
                levelData[0] = 2;
                levelData[1] = 1502001;
                levelData[2] = 33;
                levelData[3] = 68;
                levelData[4] = 1502002;
                levelData[5] = 12;
                levelData[6] = 106;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602008:
                levelData[0] = 3;
                levelData[1] = 1502004;
                levelData[2] = 42;
                levelData[3] = 41;
                levelData[4] = 1502004;
                levelData[5] = 16;
                levelData[6] = 60;
                levelData[7] = 1502001;
                levelData[8] = 48;
                levelData[9] = 95;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602009:
                levelData[0] = 4;
                levelData[1] = 1502001;
                levelData[2] = 59;
                levelData[3] = 56;
                levelData[4] = 1502001;
                levelData[5] = 37;
                levelData[6] = 70;
                levelData[7] = 1502001;
                levelData[8] = 4;
                levelData[9] = 84;
                levelData[10] = 1502002;
                levelData[11] = 48;
                levelData[12] = 113;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602010:
                levelData[0] = 3;
                levelData[1] = 1502002;
                levelData[2] = 38;
                levelData[3] = 79;
                levelData[4] = 1502001;
                // An x of 0 is the smallest coordinate used anywhere in this table.
                levelData[5] = 0;
                levelData[6] = 80;
                levelData[7] = 1502002;
                levelData[8] = 13;
                levelData[9] = 114;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602011:
                levelData[0] = 4;
                levelData[1] = 1502002;
                levelData[2] = 51;
                levelData[3] = 74;
                levelData[4] = 1502001;
                levelData[5] = 21;
                levelData[6] = 71;
                levelData[7] = 1502001;
                levelData[8] = 3;
                levelData[9] = 85;
                levelData[10] = 1502002;
                levelData[11] = 30;
                levelData[12] = 117;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602012:
                levelData[0] = 1;
                levelData[1] = 1502004;
                levelData[2] = 16;
                levelData[3] = 72;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            // The count in slot 0 is written after the triples here. No read happens in between,
            // so the end state matches the cases that write the count first: [2, 1502004, 32, 43,
            // 1502004, 3, 79].
            case 1602013:
                levelData[1] = 1502004;
                levelData[2] = 32;
                levelData[3] = 43;
                levelData[4] = 1502004;
                levelData[5] = 3;
                levelData[6] = 79;
                levelData[0] = 2;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602014:
                levelData[0] = 3;
                levelData[1] = 1502004;
                levelData[2] = 56;
                levelData[3] = 46;
                levelData[4] = 1502004;
                levelData[5] = 29;
                levelData[6] = 60;
                levelData[7] = 1502004;
                levelData[8] = 3;
                levelData[9] = 80;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602015:
                levelData[0] = 3;
                levelData[1] = 1502004;
                levelData[2] = 27;
                levelData[3] = 40;
                levelData[4] = 1502002;
                levelData[5] = 33;
                levelData[6] = 90;
                levelData[7] = 1502004;
                levelData[8] = 4;
                levelData[9] = 79;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602016:
                levelData[0] = 1;
                levelData[1] = 1502005;
                levelData[2] = 28;
                levelData[3] = 52;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602017:
                levelData[0] = 2;
                levelData[1] = 1502005;
                levelData[2] = 40;
                levelData[3] = 40;
                levelData[4] = 1502005;
                levelData[5] = 8;
                levelData[6] = 59;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602018:
                levelData[0] = 3;
                levelData[1] = 1502005;
                levelData[2] = 62;
                levelData[3] = 34;
                levelData[4] = 1502005;
                levelData[5] = 8;
                levelData[6] = 53;
                levelData[7] = 1502005;
                levelData[8] = 40;
                levelData[9] = 74;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602019:
                levelData[0] = 3;
                levelData[1] = 1502004;
                levelData[2] = 1;
                levelData[3] = 39;
                levelData[4] = 1502005;
                levelData[5] = 30;
                levelData[6] = 50;
                levelData[7] = 1502004;
                levelData[8] = 66;
                levelData[9] = 82;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602020:
                levelData[0] = 1;
                levelData[1] = 1502009;
                levelData[2] = 35;
                levelData[3] = 80;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602021:
                levelData[0] = 2;
                levelData[1] = 1502009;
                levelData[2] = 56;
                levelData[3] = 65;
                levelData[4] = 1502009;
                levelData[5] = 21;
                levelData[6] = 95;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602022:
                levelData[0] = 3;
                levelData[1] = 1502009;
                levelData[2] = 46;
                levelData[3] = 59;
                levelData[4] = 1502009;
                levelData[5] = 9;
                levelData[6] = 80;
                levelData[7] = 1502009;
                levelData[8] = 53;
                levelData[9] = 100;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602023:
                levelData[0] = 3;
                levelData[1] = 1502004;
                levelData[2] = 56;
                levelData[3] = 41;
                levelData[4] = 1502009;
                levelData[5] = 6;
                levelData[6] = 73;
                levelData[7] = 1502009;
                levelData[8] = 34;
                levelData[9] = 96;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            // Four enemies of three different ids. The first entry, 1502001 at (61,78), repeats
            // the layout of 1602001.
            case 1602024:
                levelData[0] = 4;
                levelData[1] = 1502001;
                levelData[2] = 61;
                levelData[3] = 78;
                levelData[4] = 1502003;
                levelData[5] = 2;
                levelData[6] = 81;
                levelData[7] = 1502002;
                levelData[8] = 36;
                levelData[9] = 71;
                levelData[10] = 1502002;
                levelData[11] = 18;
                levelData[12] = 115;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602025:
                levelData[0] = 1;
                levelData[1] = 1502006;
                levelData[2] = 33;
                levelData[3] = 70;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602026:
                levelData[0] = 2;
                levelData[1] = 1502006;
                levelData[2] = 33;
                levelData[3] = 60;
                levelData[4] = 1502006;
                levelData[5] = 12;
                levelData[6] = 88;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602027:
                levelData[0] = 3;
                levelData[1] = 1502006;
                levelData[2] = 12;
                levelData[3] = 50;
                levelData[4] = 1502007;
                levelData[5] = 50;
                levelData[6] = 69;
                levelData[7] = 1502006;
                levelData[8] = 17;
                levelData[9] = 88;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602028:
                levelData[0] = 4;
                levelData[1] = 1502007;
                levelData[2] = 52;
                levelData[3] = 50;
                levelData[4] = 1502006;
                levelData[5] = 9;
                levelData[6] = 62;
                levelData[7] = 1502006;
                levelData[8] = 71;
                levelData[9] = 79;
                levelData[10] = 1502006;
                levelData[11] = 23;
                levelData[12] = 90;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602029:
                levelData[0] = 4;
                levelData[1] = 1502007;
                levelData[2] = 60;
                levelData[3] = 46;
                levelData[4] = 1502007;
                levelData[5] = 55;
                levelData[6] = 81;
                levelData[7] = 1502008;
                levelData[8] = 13;
                levelData[9] = 44;
                levelData[10] = 1502007;
                levelData[11] = 4;
                levelData[12] = 95;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602030:
                levelData[0] = 4;
                // Four distinct ids, 1502010 to 1502013, one of each. 1602032 writes exactly the
                // same twelve values.
                levelData[1] = 1502010;
                levelData[2] = 70;
                levelData[3] = 36;
                levelData[4] = 1502011;
                levelData[5] = 38;
                levelData[6] = 49;
                levelData[7] = 1502012;
                levelData[8] = 61;
                levelData[9] = 93;
                levelData[10] = 1502013;
                levelData[11] = 3;
                levelData[12] = 71;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            case 1602031:
                levelData[0] = 1;
                levelData[1] = 1502014;
                levelData[2] = 39;
                levelData[3] = 82;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                // Only case whose music file is 2201001.mid; every other known id appends
                // 2201002.mid.
                entries.addElement("2201001.mid");
                return entries;
                
            case 1602032:
                // The array contents, background and music here are identical to 1602030, so the
                // two ids differ only in what getLevelEvents returns for them: empty for this one,
                // a scripted trigger for 1602030.
                levelData[0] = 4;
                levelData[1] = 1502010;
                levelData[2] = 70;
                levelData[3] = 36;
                levelData[4] = 1502011;
                levelData[5] = 38;
                levelData[6] = 49;
                levelData[7] = 1502012;
                levelData[8] = 61;
                levelData[9] = 93;
                levelData[10] = 1502013;
                levelData[11] = 3;
                levelData[12] = 71;
                entries.addElement(levelData);
                entries.addElement("Background02001.png");
                entries.addElement("2201002.mid");
                return entries;
                
            // Unknown ids return null without touching levelData or entries, so callers have to
            // null-check before indexing the result.
            default:
                return null;
        }
    }
    
    /**
     * 获取关卡事件触发器列表
     * @param levelId 关卡ID
     * @return Vector包含Trigger对象
     */
    public static Vector getLevelEvents(int levelId) {
        // A fresh Vector is created on every call, so, unlike getLevelEntries, results from
        // separate calls never share state. The method never returns null; at worst the Vector is
        // empty.
        Vector triggers = new Vector();
        
        // Each case either adds Trigger objects to triggers or adds nothing. Known ids with no
        // script still need their own case label, because falling to default would change the role
        // manager.
        switch (levelId) {
            case 1602001: {
                // Each Trigger gets five constructor arguments; across this method only the first
                // one changes (0 to 4), and the other four are always -1, 0, -1, 0. The actions
                // added afterwards are kept in the order of the addAction calls.
                Trigger trigger1 = new Trigger(
                        1,
                        -1,
                        0, -1, 0);
                // Action type 16 is given enabled, an item id and index 0; its effect depends on
                // how BattleAction reads these fields.
                BattleAction action1 = new BattleAction(16);
                action1.enabled = true;
                action1.itemId = 1901006;
                action1.index = 0;
                trigger1.addAction(action1);
                triggers.addElement(trigger1);
                
                break;
            }
            case 1602002: {

                break;
            }
            case 1602003: {
                
                break;
            }
            case 1602004: {

                break;
            }
            case 1602005: {
                // These static calls run while the trigger list is being built, before any trigger
                // fires. No reset comes first here, unlike 1602024 and later cases, so members 1
                // to 3 are added to whatever the shared BattleAction state already holds.
                BattleAction.addMember(1);
                BattleAction.addMember(2);
                BattleAction.addMember(3);
                
                // The three triggers in this case follow one pattern: first constructor argument
                // 2, 3 and 4, a type-1 action carrying a line of text, then a type-15 action whose
                // index is 1, 2 and 3 in turn.
                Trigger t2 = new Trigger(
                        2, 
                        -1, 
                        0, -1, 0);
                BattleAction d = new BattleAction(1);
                d.text = "打斗引来了水道耗子！";
                t2.addAction(d);
                // A type-15 action only has its index set; index 1 here, 2 and 3 in the next two
                // triggers.
                BattleAction a4 = new BattleAction(15);
                a4.index = 1;
                t2.addAction(a4);
                triggers.addElement(t2);
                
                Trigger t3 = new Trigger(
                        3, 
                        -1,
                        0, -1, 0);
                BattleAction d2 = new BattleAction(1);
                d2.text = "打斗又引来了水道耗子！";
                t3.addAction(d2);
                BattleAction b2 = new BattleAction(15);
                b2.index = 2;
                t3.addAction(b2);
                triggers.addElement(t3);
                
                Trigger t4 = new Trigger(
                        4, 
                        -1, 
                        0, -1, 0);
                BattleAction d3 = new BattleAction(1);
                d3.text = "又有水道耗子出现！";
                t4.addAction(d3);
                BattleAction c = new BattleAction(15);
                c.index = 3;
                t4.addAction(c);
                triggers.addElement(t4);
                break;
            }
            case 1602006: {

                break;
            }
            // Stacked labels for ids that have enemies but no scripted events. Each breaks at
            // once, returning an empty Vector and leaving the role manager alone.
            case 1602007:
            case 1602008:
            case 1602009:
            case 1602010:
            case 1602011:
            case 1602012:
            case 1602013:
            case 1602014:
            case 1602015:
            case 1602016:
            case 1602017:
            case 1602018:
            case 1602019:
            case 1602020:
            case 1602021:
                break;

            case 1602022:
                break;
                
            case 1602023: {
                Trigger trigger1 = new Trigger(
                        1, 
                        -1, 
                        0, -1, 0);
                // The only type-22 action in this method. Its fields are set in full (mode 1,
                // index 0, value 1, an effect id, delay 0, visible false), so nothing relies on
                // their defaults.
                BattleAction action1 = new BattleAction(22);
                action1.mode = 1;
                action1.index = 0;
                action1.value = 1;
                action1.effectId = 1402016;
                action1.delay = 0;
                action1.visible = false;
                trigger1.addAction(action1);
                triggers.addElement(trigger1);
                break;
            }
            
            case 1602024: {
                // 初始化角色列表
                BattleAction.reset();
                // reset runs just before these calls, so the member list built here is 0, 1, 2, 3
                // added to whatever state reset leaves.
                BattleAction.addMember(0);
                BattleAction.addMember(1);
                BattleAction.addMember(2);
                BattleAction.addMember(3);
                
                Trigger trigger1 = new Trigger(
                        0,
                        -1,
                        0, -1, 0);
                // This trigger's action list opens with a type-23 action and closes with a type-24
                // action (see the last addAction). 1602030 uses the same bracket around its steps.
                trigger1.addAction(new BattleAction(23));
                BattleAction da2 = new BattleAction(1);
                da2.text = "\u5431\u5431\uff01\u5431\u5431\uff01";
                trigger1.addAction(da2);
                BattleAction da3 = new BattleAction(1);
                da3.text = "苏芷嫣：这叫声是...？";
                trigger1.addAction(da3);
                BattleAction da4 = new BattleAction(1);
                da4.text = "战廷云：小心！这跟之前的老鼠不一样！";
                trigger1.addAction(da4);
                BattleAction da5 = new BattleAction(1);
                da5.text = "苏芷嫣：怎么回事？";
                trigger1.addAction(da5);
                // Two type-2 actions in a row, each carrying a music file and playback flags. The
                // first names 2201002.mid with looping on, the second 2201001.mid with looping
                // off, and they run in that order.
                BattleAction da6 = new BattleAction(2);
                da6.fadeOut = false;
                da6.bgmFile = "2201002.mid";
                da6.loopBgm = true;
                da6.pauseBgm = false;
                trigger1.addAction(da6);
                BattleAction da7 = new BattleAction(2);
                da7.fadeOut = false;
                da7.bgmFile = "2201001.mid";
                da7.loopBgm = false;
                da7.pauseBgm = false;
                trigger1.addAction(da7);
                BattleAction da8 = new BattleAction(1);
                da8.text = "耗子王出现！";
                trigger1.addAction(da8);
                // Four type-15 actions for indices 0 to 3, the same indices that addMember
                // registered above. The code ties them only by matching numbers.
                BattleAction da9 = new BattleAction(15);
                da9.index = 0;
                trigger1.addAction(da9);
                BattleAction da10 = new BattleAction(15);
                da10.index = 1;
                trigger1.addAction(da10);
                BattleAction da11 = new BattleAction(15);
                da11.index = 2;
                trigger1.addAction(da11);
                BattleAction da12 = new BattleAction(15);
                da12.index = 3;
                trigger1.addAction(da12);
                BattleAction da13 = new BattleAction(1);
                da13.text = "战廷云：我从没见过这么巨大的耗子！";
                trigger1.addAction(da13);
                BattleAction da14 = new BattleAction(1);
                da14.text = "苏芷嫣：小心！要来了！";
                trigger1.addAction(da14);
                // Closes the type-23/type-24 bracket opened at the start of this list. All the
                // dialogue, music and type-15 steps fall between the two.
                trigger1.addAction(new BattleAction(24));
                
                triggers.addElement(trigger1);
                break;
            }
                
            case 1602025:
                break;
                
            case 1602026:
                break;

            case 1602027: {
                // 1602027 and 1602028 only call reset and return an empty Vector; the call runs
                // even though no trigger is built.
                BattleAction.reset();
                break;
            }
                
            case 1602028: {
                BattleAction.reset();
                break;
            }
                
            case 1602029: {
                BattleAction.reset();
                // One trigger with first argument 0, holding three text actions in a row. There is
                // no type-23/24 bracket, unlike 1602024 and 1602030.
                Trigger trigger1 = new Trigger(
                        0, 
                        -1, 
                        0, -1, 0);
                BattleAction b1 = new BattleAction(1);
                b1.text = "王大标：你们还在干什么？还不快给我收拾这两个杂碎！";
                trigger1.addAction(b1);
                BattleAction b2 = new BattleAction(1);
                b2.text = "干部：喝呀！";
                trigger1.addAction(b2);
                BattleAction b3 = new BattleAction(1);
                b3.text = "苏芷嫣：杂碎还敢称别人杂碎？本姑娘这就来为民除害！";
                trigger1.addAction(b3);
                triggers.addElement(trigger1);
                break;
            }
                
            case 1602030: {
                BattleAction.reset();
                
                
                Trigger trigger1 = new Trigger(
                        0, 
                        -1, 
                        0, -1, 0);
                // Opened by type 23 and closed by type 24 like 1602024. Six text actions follow,
                // then a bare type-0 action with no fields set, just before the closing type 24.
                trigger1.addAction(new BattleAction(23));
                BattleAction b1 = new BattleAction(1);
                b1.text = "赤：三哥，我们被发现了！";
                trigger1.addAction(b1);
                BattleAction b2 = new BattleAction(1);
                b2.text = "\u7d2b\uff1a\u53ef\u6076\uff01\u4e00\u5b9a\u53c8\u662f\u89ca\u89ce\u6211\u4eec\u9f9f\u58f3\u7684\u4eba\uff01";
                trigger1.addAction(b2);
                BattleAction b3 = new BattleAction(1);
                b3.text = "黄：大哥！我们还是快走吧！";
                trigger1.addAction(b3);
                BattleAction b4 = new BattleAction(1);
                b4.text = "青：哼！真要动手，我们也未必会输。";
                trigger1.addAction(b4);
                BattleAction b5 = new BattleAction(1);
                b5.text = "黄：为避免节外生枝，我们还是先走吧！";
                trigger1.addAction(b5);
                BattleAction b6 = new BattleAction(1);
                b6.text = "青：走！";
                trigger1.addAction(b6);
                // The type-0 action is added with default field values and is the last step before
                // the type-24 action.
                BattleAction da8 = new BattleAction(0);
                trigger1.addAction(da8);
                trigger1.addAction(new BattleAction(24));
                triggers.addElement(trigger1);
                break;
            }
                
            case 1602031: {
                BattleAction.reset();
                
                
                // After reset, a single trigger with first argument 0 and one text action.
                Trigger trigger1 = new Trigger(
                        0,
                        -1, 
                        0, -1, 0);
                BattleAction b1 = new BattleAction(1);
                b1.text = "\u5f20\u5112\uff1a\u54fc\uff0c\u6562\u8fdd\u6297\u8001\u5b50\uff0c\u5c31\u7ed9\u4f60\u4eec\u70b9\u989c\u8272\u77a7\u77a7\uff01";
                trigger1.addAction(b1);
                triggers.addElement(trigger1);
                break;
            }
                
            // Known id with no events: it breaks to an empty result, so it does not reach the
            // default that rewrites roles.
            case 1602032:
                break;
                
            default:
                // Any id without a case label lands here. The role manager is cleared, and then
                // roles 1001002 and 1001003 are added in that order. The method still returns the
                // empty triggers Vector, so the role change is the only visible effect of an
                // unknown id.
                RPGMIDlet.instance.roleManger.clear();
                RPGMIDlet.instance.roleManger.addRole(1001002);
                RPGMIDlet.instance.roleManger.addRole(1001003);
        }
        
        // For every id, including unknown ones, the result is this non-null Vector, in the order
        // the triggers were added.
        return triggers;
    }
}
