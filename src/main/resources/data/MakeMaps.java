/*
 * Builds the binary map files that Game.loadMap reads, using DataOutputStream's big-endian ints,
 * booleans and length-prefixed UTF strings. main describes each map as text rows ('#' for wall,
 * anything else for floor) plus a list of entities. Each entity holds event pages, and each page
 * ends in a command list. Every builder returns a byte array, and bytes concatenates its fields in
 * the order given, so the order of arguments is the file layout. Files are written into the
 * working directory.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes map1.dat and map2.dat for Game.loadMap (the format is in the README). Run from this
 * folder: java MakeMaps.java
 */
public class MakeMaps {
    /**
     * Bit flags for page's bits argument, combined with |; CLEARS_TILE | HIDDEN is 6. page turns
     * each bit into its own boolean.
     */
    static final int SOLID = 1, CLEARS_TILE = 2, HIDDEN = 4;

    /**
     * The numbers in the comments below count entities from 0 in argument order; the five battler
     * calls are entities 4 to 8.
     */
    public static void main(String[] args) throws IOException {
        // map1 is 16 columns by 16 rows. The player starts on the floor cell (8, 13) with
        // direction 3, which Player2 uses for facing -y.
        map("map1.dat", "town.mid", 8, 13, 3, new String[]{
                "################",
                "#.....#........#",
                "#.....#........#",
                "#.....#........#",
                "#.....#........#",
                "#.....#........#",
                "#.....#........#",
                "#.....#........#",
                "#######........#",
                "#..............#",
                "#..............#",
                "#..............#",
                "#..............#",
                "#..............#",
                "#..............#",
                "################"},
                // 0 guide: a type 2 talk turns the NPC toward the player and back.
                entity(9, 11, 0, 0, npc(-1, "npc.png", list(
                        say("欢迎！按*键打开系统选单。"), say("四处走走，和大家说说话吧。"), act(1, 0, "")))),
                // 1 sign: type 1 fires while standing on its cell.
                entity(10, 13, 0, 0, page(1, -1, -1, -1, 0, -1, "sign.png", 0, 0, 0, 0, list(
                        act(12, 0, "南：练武场　北：石室"), act(30, 15, ""), act(11, 0, ""), act(14, 20, "")))),
                // 2 hidden trap: a page with no extended data, type 0 fires on the step.
                entity(12, 13, 0, 0, plain(0, list(
                        say("咔嚓！你踩到了机关！"), act(26, 8, ""), act(27, 6, ""), act(14, 9, ""), act(1, 0, "")))),
                // 3 ghost: its type 3 page runs by itself once flag 9 is set.
                entity(13, 10, 0, 0, npc(-1, "npc2.png", list(say("……"), act(1, 0, ""))),
                        page(3, 9, -1, -1, 0, -1, "npc2.png", 0, SOLID, 0, 0, list(
                                say("（自动事件）一个声音说：小心机关。"), act(15, 9, ""), act(1, 0, "")))),
                battler(8, 9, "要和水道耗子交手吗？", 1602001),
                battler(10, 9, "耗子窝（会引来援军），要打吗？", 1602005),
                battler(12, 9, "水道蝙蝠群，要打吗？", 1602023),
                battler(14, 9, "鬼鬼祟祟的四人组，要打吗？", 1602030),
                battler(14, 12, "耗子王！非常危险，要打吗？", 1602024),
                // 9 checker: every Requirement condition.
                entity(8, 3, 0, 0, npc(-1, "npc.png", list(say("我来看看你们的状况。"),
                        require(0, 1901006, 0, "你有水道之钥。", "你没有水道之钥。"),
                        require(1, 1001002, 1401001, "战廷云会招式1401001。", "战廷云不会招式1401001。"),
                        require(2, 1001003, 0, "苏芷嫣的等级高于0。", "苏芷嫣的等级不高于0。"),
                        require(3, 1001002, 60, "战廷云体力充沛（HP>60）。", "战廷云体力不足（HP≤60）。"),
                        require(4, 1001003, 100, "苏芷嫣的MP高于100。", "苏芷嫣的MP不高于100。"),
                        require(5, 2, 0, "队伍里有两个人。", "队伍里不是两个人。"), act(1, 0, "")))),
                // 10 music: flag 12 picks the page.
                entity(10, 3, 0, 0, npc(-1, "npc.png", list(act(4, 0, "se1.mid"), act(5, 0, "cave.mid"),
                                say("音乐换成了洞窟之曲。"), act(14, 12, ""), act(1, 0, ""))),
                        npc(12, "npc.png", list(act(5, 0, "town.mid"), say("音乐换回来了。"), act(15, 12, ""), act(1, 0, "")))),
                // 11 picture.
                entity(12, 3, 0, 0, npc(-1, "npc.png", list(act(6, 0, "cg/scene.png"), act(12, 0, "名画"),
                        say("请看这幅画。"), act(34, 0, ""), act(7, 0, ""), act(10, 0, ""), act(35, 0, ""), act(30, 8, "")))),
                // 12 effect and animation in place.
                entity(14, 3, 0, 0, npc(-1, "npc.png", list(say("看我的法术！"), act(13, 1711005, ""), act(24, 0, ""),
                        say("我在原地踏步……"), act(25, 0, ""), act(1, 0, "")))),
                // 13 counter: value 0 reaching 3 picks the second page; 36 stops the list.
                entity(8, 6, 0, 0, npc(-1, "npc.png", list(act(17, 0, 1, 0, ""), say("多来找我几次吧。"), act(1, 0, ""))),
                        page(2, -1, -1, 0, 3, -1, "npc.png", 0, SOLID, 0, 0, list(say("你来了三次了！计数归零。"),
                                act(16, 0, 0, 0, ""), act(1, 0, ""), act(36, 0, ""), say("这句话不会出现。")))),
                // 14 teleport.
                entity(10, 6, 0, 0, npc(-1, "npc.png", list(say("我送你到南边去。"), act(1, 0, ""), act(9, 9, 2, 13, "")))),
                // 15 costume: the NPC's and the player's sheets.
                entity(12, 6, 0, 0, npc(-1, "npc.png", list(act(22, 0, "npc2.png"), act(23, 0, "hero2.png"),
                                say("变装！"), act(14, 13, ""), act(1, 0, ""))),
                        npc(13, "npc2.png", list(act(23, 0, "hero.png"), say("变回来了。"), act(15, 13, ""), act(1, 0, "")))),
                // 16 menu lock.
                entity(14, 6, 0, 0, npc(-1, "npc.png", list(act(41, 0, ""), say("系统选单已锁住（*键无效）。"), act(14, 7, ""), act(1, 0, ""))),
                        npc(7, "npc.png", list(act(40, 0, ""), say("系统选单已开启。"), act(15, 7, ""), act(1, 0, "")))),
                // 17 hides and shows entity 18.
                entity(2, 10, 0, 0, npc(-1, "npc.png", list(act(21, 18, ""), say("我把朋友藏起来了。"), act(14, 8, ""), act(1, 0, ""))),
                        npc(8, "npc.png", list(act(20, 18, ""), say("他又回来了。"), act(15, 8, ""), act(1, 0, "")))),
                entity(3, 10, 0, 0, npc(-1, "npc2.png", list(say("我是他的朋友。"), act(1, 0, "")))),
                // 19 rock: pushed right twice onto (4,12) it opens its gate 0 and the stone wall.
                entity(2, 12, 0, 1, npc(-1, "rock.png", list(act(18, 9, ""), act(17, 1, 1, 0, ""))),
                        page(4, -1, -1, 1, 2, -1, "rock.png", 0, SOLID, 4, 12, list(
                                say("石头到位了！北边的石墙打开了。"), act(39, 0, ""), act(14, 10, ""), act(1, 0, ""))),
                        page(2, -1, -1, -1, 0, 0, "rock.png", 0, SOLID, 0, 0, list(say("石头纹丝不动。"), act(1, 0, "")))),
                // 20 stone wall on a wall cell: flag 10 hides it and clears the cell.
                entity(3, 8, 0, 0, npc(-1, "rock.png", list(say("一道石墙挡住了去路。"), act(1, 0, ""))),
                        page(2, 10, -1, -1, 0, -1, "door.png", 0, CLEARS_TILE | HIDDEN, 0, 0, list())),
                entity(2, 2, 0, 0, npc(-1, "npc.png", list(act(2, 0, "要保存进度吗？"), act(28, 0, ""), say("进度已保存。"), act(1, 0, "")))),
                entity(4, 2, 0, 0, npc(-1, "npc.png", list(act(2, 0, "要读取进度吗？"), act(29, 0, ""), say("读取完毕。"), act(1, 0, "")))),
                entity(2, 4, 0, 0, npc(-1, "chest.png", list(act(42, 0, "")))),
                entity(4, 4, 0, 0, npc(-1, "chest.png", list(act(44, 0, "")))),
                entity(2, 6, 0, 0, npc(-1, "npc2.png", list(act(2, 0, "要重新开始游戏吗？"), act(31, 0, "")))),
                entity(4, 6, 0, 0, npc(-1, "npc2.png", list(act(2, 0, "要离开游戏吗？"), act(33, 0, "")))),
                // 27 stairs: the next map at its start cell.
                entity(5, 1, 0, 0, page(0, -1, -1, -1, 0, -1, "door.png", 0, 0, 0, 0, list(say("往下一层……"), act(1, 0, ""), act(32, 0, "")))),
                // 28 door to map 2.
                entity(14, 14, 0, 0, page(0, -1, -1, -1, 0, -1, "door.png", 0, 0, 0, 0, list(act(8, 2, 2, 3, "")))),
                // 29 runs its second page's commands; that page's own flag is never set.
                entity(1, 14, 0, 0, npc(-1, "npc.png", list(say("我有两页话。这是第一页。"), act(37, 1, ""))),
                        npc(63, "npc.png", list(say("这是第二页的话。"), act(1, 0, "")))));
        // map2 is 12 columns by 7 rows, starting at (2, 2) with direction 0, facing +y. Its door's
        // command carries value 1, x 13 and y 14.
        map("map2.dat", "cave.mid", 2, 2, 0, new String[]{
                "############",
                "#..........#",
                "#..........#",
                "#...####...#",
                "#..........#",
                "#..........#",
                "############"},
                entity(1, 1, 0, 0, page(0, -1, -1, -1, 0, -1, "door.png", 0, 0, 0, 0, list(act(8, 1, 13, 14, "")))),
                entity(6, 5, 0, 0, npc(-1, "npc2.png", list(say("这里是第二张地图。左上角的门通回去。"), act(1, 0, "")))));
    }

    /**
     * All rows must be as long as rows[0], because that length is written as the width and loadMap
     * reads exactly width times height cell bytes row by row.
     */
    static void map(String file, String music, int startX, int startY, int direction, String[] rows, byte[]... entities) throws IOException {
        ByteArrayOutputStream cells = new ByteArrayOutputStream();
        for (String row : rows) {
            for (char c : row.toCharArray()) {
                // '#' becomes 1 and every other character 0; Game.isFree only lets the player onto
                // cells holding 0.
                cells.write(c == '#' ? 1 : 0);
            }
        }
        // The stream is closed even when a write fails; the IOException then leaves main.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The header follows loadMap's reading order. For map2 it is 12, 7, the UTF of
            // cave.mid, 2, 2, 0, then 84 cell bytes, then the entity count 2.
            out.write(bytes(rows[0].length(), rows.length, music, startX, startY, direction, cells.toByteArray(), entities.length));
            for (byte[] entity : entities) {
                out.write(entity);
            }
        }
    }

    static byte[] entity(int x, int y, int direction, int gates, byte[]... pages) throws IOException {
        // Written as x, y, direction, gate count, page count and then the pages. loadMap sizes
        // level.gates with the fourth int, so gates is a count: the rock passes 1, giving it gate
        // 0.
        return bytes(x, y, direction, gates, pages.length, pages);
    }

    // An event page: TriggerEvent's fields in its reading order, then its command list.
    static byte[] page(int type, int flag, int flag2, int valueIndex, int threshold, int gate, String sprite, int frame, int bits,
                       int targetX, int targetY, byte[] actions) throws IOException {
        // Writes a leading true, then type, the two flags, value index, threshold and gate, then
        // fixed 4, 4, 0. After that come the HIDDEN bit, false, sprite and frame, the SOLID bit,
        // false, the CLEARS_TILE bit and three falses, then the target cell and the commands. With
        // bits SOLID (1), only the SOLID boolean is true.
        return bytes(true, type, flag, flag2, valueIndex, threshold, gate, 4, 4, 0, (bits & HIDDEN) != 0, false, sprite, frame,
                (bits & SOLID) != 0, false, (bits & CLEARS_TILE) != 0, false, false, false, targetX, targetY, actions);
    }

    static byte[] npc(int flag, String sprite, byte[] actions) throws IOException {
        // A type 2 page with frame 0, SOLID, and target (0, 0); flag2, value index and gate are -1
        // and threshold 0. The flag is passed through, and the first page of each npc entity here
        // uses -1.
        return page(2, flag, -1, -1, 0, -1, sprite, 0, SOLID, 0, 0, actions);
    }

    static byte[] plain(int type, byte[] actions) throws IOException {
        // Starts with false where page writes true, then writes type and -1, -1, -1, 0, -1 for the
        // flags, value index, threshold and gate. It leaves out everything from 4, 4, 0 on, so the
        // commands follow directly.
        return bytes(false, type, -1, -1, -1, 0, -1, actions);
    }

    static byte[] battler(int x, int y, String question, int level) throws IOException {
        // An entity at x, y with direction 0 and no gates. Its single page runs act 2 with
        // question, then act 0 with level as value, then act 1.
        return entity(x, y, 0, 0, npc(-1, "npc2.png", list(act(2, 0, question), act(0, level, ""), act(1, 0, ""))));
    }

    static byte[] list(byte[]... actions) throws IOException {
        // A command list is its command count followed by the commands; list(say(a), say(b))
        // writes 2 and then both commands, and list() writes only 0.
        return bytes(actions.length, actions);
    }

    static byte[] act(int type, int value, int x, int y, String text) throws IOException {
        // Every command has the same five fields: type, value, x, y and text.
        return bytes(type, value, x, y, text);
    }

    static byte[] act(int type, int value, String text) throws IOException {
        return act(type, value, 0, 0, text);
    }

    static byte[] say(String text) throws IOException {
        // Type 3 with the text, and value, x and y all 0.
        return act(3, 0, text);
    }

    static byte[] require(int condition, int first, int second, String match, String noMatch) throws IOException {
        // A type 19 command with empty text, followed by condition, the two operands, and two
        // one-command lists: first the say of match, then the say of noMatch.
        return bytes(act(19, 0, ""), condition, first, second, list(say(match)), list(say(noMatch)));
    }

    static byte[] bytes(Object... fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (Object field : fields) {
            if (field instanceof Integer) {
                // Each Integer takes four bytes, most significant first.
                out.writeInt((Integer) field);
            } else if (field instanceof Boolean) {
                out.writeBoolean((Boolean) field);
            } else if (field instanceof String) {
                // writeUTF puts a two-byte length before the modified UTF-8 bytes, so loadMap's
                // readUTF can find the end of each string.
                out.writeUTF((String) field);
            } else if (field instanceof byte[]) {
                out.write((byte[]) field);
            } else {
                // Any other field is cast to byte[][], the varargs arrays that entity and list
                // pass on, and its parts are written in order; a field of another type throws
                // ClassCastException.
                for (byte[] part : (byte[][]) field) {
                    out.write(part);
                }
            }
        }
        // DataOutputStream writes straight through to the ByteArrayOutputStream, so every field is
        // already in the array.
        return bytes.toByteArray();
    }
}
