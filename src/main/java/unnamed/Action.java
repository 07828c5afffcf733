/*
 * Holds one event command and carries it out. readList builds commands from a data stream, and its
 * type-19 case recurses for the two nested lists of a requirement. The other methods act on
 * Game.instance, Display, SoundManager or the MIDlet's party and bag. saveGame/loadGame and
 * saveRecord/readRecord keep a single record in one of two record stores, and each pair reads
 * fields in exactly the order the other writes them. writeParty and readParty serialise the party
 * and the bag for both pairs.
 */
package unnamed;

import current.RPGMIDlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

/** One event command of a page; type selects the method TriggerEvent.runActions calls. */
public final class Action {
    /**
     * Each store keeps exactly one record at id 1: the save store holds the full game and the
     * record store only the party and the bag.
     */
    public static final String SAVE_STORE = "save";
    public static final String RECORD_STORE = "record";
    public int type;
    public int value;
    public int x;
    public int y;
    public String text;
    /**
     * Set only for type 19 and null otherwise; handle dereferences it, so it is meant for type-19
     * commands.
     */
    public Requirement requirement;
    // The entity whose page holds this command.
    public Level owner;

    /** Reads a command list: count, then type, value, x, y, text, and for type 19 its requirement. */
    public static Vector readList(DataInputStream input, Level owner) throws IOException {
        Vector actions = new Vector();
        int count = input.readInt();
        for (int i = 0; i < count; i++) {
            Action action = new Action();
            action.owner = owner;
            action.type = input.readInt();
            action.value = input.readInt();
            action.x = input.readInt();
            action.y = input.readInt();
            action.text = input.readUTF();
            // A type-19 command is followed by its condition type, two values and two command
            // lists in the same layout, read by recursion. The first list goes to Requirement as
            // matchList and the second as the other branch, so requirements can nest to any depth.
            if (action.type == 19) {
                int conditionType = input.readInt();
                int firstValue = input.readInt();
                int secondValue = input.readInt();
                Vector matchList = readList(input, owner);
                action.requirement = new Requirement(matchList, readList(input, owner), firstValue, secondValue, conditionType);
                // Condition type 5 also copies firstValue into the requirement's count, besides
                // passing it to the constructor.
                if (conditionType == 5) {
                    action.requirement.count = firstValue;
                }
            }
            actions.addElement(action);
        }
        return actions;
    }

    // Runs the battle of level value; a lost battle starts a new game.
    public final void start() {
        // The current track is captured first because the Battle constructor starts the battle's
        // own music; it is replayed after a win or a withdrawal.
        String music = SoundManager.musicFile;
        if (new Battle(value).run() == Battle.LOST) {
            resetGame();
        } else {
            SoundManager.playMusic(music, -1);
        }
    }

    public final void finish() {
        Game.instance.message = null;
    }

    // Asks text; the answer no stops the page.
    public final boolean blocks(TriggerEvent event) {
        // Game.ask returning false makes blocks return true.
        return !Game.instance.ask(text);
    }

    public final void showDialog() {
        Game.instance.say(text);
    }

    public final void playSound() {
        SoundManager.playSound(text);
    }

    public final void playMusic() {
        SoundManager.playMusic(text, -1);
    }

    public final void showImage() {
        Display.backgroundImage = Game.image("/images/" + text);
    }

    public final void hideImage() {
        Display.backgroundImage = null;
    }

    public final void loadLevel(Level level) {
        // The level argument is not read: map value is loaded with the player placed at x, y.
        Game.instance.loadMap(value, x, y);
    }

    public final void updatePlayer() {
        Player2 player = Game.instance.player;
        player.x = x;
        player.y = y;
        player.direction = value;
        // value serves both as the facing direction and as the frame index handed to applyFrame.
        player.applyFrame(value);
    }

    public static void closeAll() {
        Game.instance.message = null;
        Game.instance.caption = null;
        Display.backgroundImage = null;
    }

    public final void skipText() {
        Game.instance.caption = null;
    }

    public final void showText() {
        Game.instance.caption = text;
    }

    // Plays animation value over the entity's tile, one frame of its image at a time.
    public final void playEffect() {
        // params[5] and params[6] are subtracted so that point of each frame sits on the centre of
        // the entity's cell, half of Player2.CELL in from the tile's corner, shifted by the
        // display offset and the view scroll.
        Object[] entry = Battle.animation(value);
        int[] params = (int[]) entry[0];
        Sprite frame = (Sprite) entry[1];
        Game game = Game.instance;
        for (int i = 0; i < frame.getRawFrameCount(); i++) {
            // The map is repainted without shift before every frame, so the previous frame of the
            // effect is overdrawn; one frame lasts 80 ms.
            game.paint(0, 0);
            frame.setFrame(i);
            frame.setPosition(Display.offsetX + owner.tile.getX() - game.viewX + Player2.CELL / 2 - params[5],
                    Display.offsetY + owner.tile.getY() - game.viewY + Player2.CELL / 2 - params[6]);
            frame.paint(game.canvas.graphics());
            game.canvas.flushGraphics();
            Display.pause(80);
        }
        // A final normal draw leaves the screen without the effect.
        game.draw();
    }

    public final void setFlag() {
        // value indexes the shared flag array; an index outside it throws, as with values in
        // setValue and addValue.
        Game.instance.state.flags[value] = true;
    }

    public final void clearFlag() {
        Game.instance.state.flags[value] = false;
    }

    public final void setValue() {
        Game.instance.state.values[value] = x;
    }

    public final void addValue() {
        Game.instance.state.values[value] += x;
    }

    // Moves the tile one cell toward direction value when that cell is free.
    public final void moveTile(Player2 tile) {
        // Direction codes: 6 is x-1, 9 is x+1, 0 is y+1, 3 is y-1; any other value leaves the
        // target cell equal to the tile's own. For example value 9 from (4,5) tests (5,5) and
        // moves there only if isFree allows it.
        int newX = tile.x + (value == 6 ? -1 : value == 9 ? 1 : 0);
        int newY = tile.y + (value == 0 ? 1 : value == 3 ? -1 : 0);
        if (Game.instance.isFree(newX, newY)) {
            tile.x = newX;
            tile.y = newY;
            // The unchanged frame is reapplied after the position changes, as showEntity does
            // after changing hidden.
            tile.applyFrame(tile.getFrame());
        }
    }

    public final void handle(TriggerEvent event) {
        requirement.evaluate(event);
    }

    public final void spawn() {
        showEntity(false);
    }

    public final void despawn() {
        showEntity(true);
    }

    // A hidden tile is not drawn and does not block.
    private void showEntity(boolean hidden) {
        // value indexes Game.levels, so this can show or hide any entity of the map, not only the
        // owner.
        Player2 tile = ((Level) Game.instance.levels.elementAt(value)).tile;
        tile.hidden = hidden;
        tile.applyFrame(tile.getFrame());
    }

    public final void setSprite() {
        owner.tile.spriteName = text;
        owner.tile.refreshSprite();
    }

    public final void changeSprite() {
        Game.instance.player.spriteName = text;
        Game.instance.player.refreshSprite();
    }

    public final void playAnimation() {
        owner.tile.moveState = 1;
    }

    public final void stopAnimation() {
        owner.tile.moveState = 0;
        owner.tile.applyFrame(owner.tile.direction);
    }

    public final void shakeScreen() {
        for (int i = 0; i < value; i++) {
            // value frames of 50 ms, alternating a 4-pixel shift right and left; value 6 gives
            // three shakes in about 300 ms.
            Game.instance.paint(i % 2 == 0 ? 4 : -4, 0);
            Game.instance.canvas.flushGraphics();
            Display.pause(50);
        }
        Game.instance.draw();
    }

    public final void flashScreen() {
        for (int i = 0; i < value; i++) {
            Game.instance.paint(0, 0);
            if (i % 2 == 0) {
                // Only even frames are filled white, so value 4 gives two white flashes and two
                // plain frames.
                fillPlayArea(0xFFFFFF);
            }
            Game.instance.canvas.flushGraphics();
            Display.pause(60);
        }
        Game.instance.draw();
    }

    private static void fillPlayArea(int color) {
        Graphics g = Game.instance.canvas.graphics();
        g.setColor(color);
        // The play area is a fixed 176 x 220 rectangle placed at the display offset.
        g.fillRect(Display.offsetX, Display.offsetY, 176, 220);
    }

    // Map, player, flags, values, party and bag into the save store.
    public static void saveGame() {
        Game game = Game.instance;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream output = new DataOutputStream(bytes);
            // Layout: map id, player x, y and direction, then one boolean and one int for each
            // flag index, then the party and bag. loadGame reads the same order, so a change here
            // must be matched there.
            output.writeInt(game.mapId);
            output.writeInt(game.player.x);
            output.writeInt(game.player.y);
            output.writeInt(game.player.direction);
            for (int i = 0; i < game.state.flags.length; i++) {
                output.writeBoolean(game.state.flags[i]);
                output.writeInt(game.state.values[i]);
            }
            writeParty(output);
            writeStore(SAVE_STORE, bytes.toByteArray());
        } catch (Exception e) {
            game.say(join(ChineseText.memoryFullMessage()));
        }
    }

    public static void loadGame() {
        Game game = Game.instance;
        try {
            DataInputStream input = readStore(SAVE_STORE);
            int mapId = input.readInt();
            int x = input.readInt();
            int y = input.readInt();
            // Direction is set at once, while x and y are passed to loadMap, which runs last and
            // only after the whole record has been read without an exception.
            game.player.direction = input.readInt();
            for (int i = 0; i < game.state.flags.length; i++) {
                game.state.flags[i] = input.readBoolean();
                game.state.values[i] = input.readInt();
            }
            readParty(input);
            game.loadMap(mapId, x, y);
        } catch (RecordStoreNotFoundException e) {
            game.say(ChineseText.noRecordMessage());
        } catch (Exception e) {
            game.say(join(ChineseText.readFailMessage()));
        }
    }

    public final void waitFrames() {
        for (int i = 0; i < value; i++) {
            Game.instance.waitFrame();
        }
    }

    public static void resetGame() {
        Game.instance.newGame();
    }

    public static void nextStage() {
        Game.instance.loadMap(Game.instance.mapId + 1, -1, -1);
    }

    public static void exitGame() {
        Game.instance.say(ChineseText.pressKeyToExitGame());
        // The game loop flag and the sound are stopped before the MIDlet reports itself destroyed.
        Game.instance.running = false;
        SoundManager.stop();
        RPGMIDlet.instance.notifyDestroyed();
    }

    public final void pause() {
        Game.instance.say(ChineseText.pressAnyKeyToLeave());
        Game.instance.message = null;
    }

    public final void clearScreen() {
        fillPlayArea(0);
        Game.instance.canvas.flushGraphics();
        Game.instance.cleared = true;
    }

    // Runs page value's commands of the same entity.
    public final void run(TriggerEvent event) {
        // value indexes the owner's event list; that page's commands run inside the current event
        // rather than as a new one.
        event.runActions(((TriggerEvent) event.owner.events.elementAt(value)).actions);
    }

    public final void unlock() {
        // value indexes the owner's gates array.
        owner.gates[value] = true;
    }

    public final void openMenu() {
        Game.instance.menuAllowed = true;
    }

    public final void closeMenu() {
        Game.instance.menuAllowed = false;
    }

    // The stage-clear record: the party and the bag, kept for the next chapter.
    public final void saveRecord() {
        Game game = Game.instance;
        game.say(join(ChineseText.stageClearMessages()));
        try {
            boolean exists = readStoreExists(RECORD_STORE);
            // The overwrite question is asked only when the record store already exists; a first
            // record is written without asking.
            if (!exists || game.ask(join(ChineseText.saveOverwriteMessages()))) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                writeParty(new DataOutputStream(bytes));
                writeStore(RECORD_STORE, bytes.toByteArray());
                game.say(join(ChineseText.saveSavedMessage()) + "\n" + join(ChineseText.secondRoundWarning()));
            } else {
                game.say(join(ChineseText.oldRecordNotice()));
            }
        } catch (Exception e) {
            game.say(join(ChineseText.memoryFullMessage()));
        }
        // The message is cleared on every path, including failure.
        game.message = null;
    }

    public final void readRecord() {
        Game game = Game.instance;
        try {
            readParty(readStore(RECORD_STORE));
            game.say(join(ChineseText.readSuccessMessage()));
        } catch (RecordStoreNotFoundException e) {
            game.say(join(ChineseText.noPreviousRecordMessage()));
        } catch (Exception e) {
            game.say(join(ChineseText.readFailMessage()) + "\n" + join(ChineseText.readFailReasons()));
        }
        game.message = null;
    }

    private static boolean readStoreExists(String name) {
        String[] names = RecordStore.listRecordStores();
        // listRecordStores returns null when the MIDlet has no stores, which the loop treats as
        // not found.
        for (int i = 0; names != null && i < names.length; i++) {
            if (names[i].equals(name)) {
                return true;
            }
        }
        return false;
    }

    private static void writeStore(String name, byte[] data) throws RecordStoreException {
        RecordStore store = RecordStore.openRecordStore(name, true);
        // A new store gets its first record at id 1 from addRecord; later writes overwrite that
        // record with setRecord.
        if (store.getNumRecords() == 0) {
            store.addRecord(data, 0, data.length);
        } else {
            store.setRecord(1, data, 0, data.length);
        }
        store.closeRecordStore();
    }

    private static DataInputStream readStore(String name) throws RecordStoreException {
        RecordStore store = RecordStore.openRecordStore(name, false);
        // The record is copied out and the store closed before parsing, so the returned stream
        // does not depend on the open store.
        byte[] data = store.getRecord(1);
        store.closeRecordStore();
        return new DataInputStream(new ByteArrayInputStream(data));
    }

    private static void writeParty(DataOutputStream output) throws IOException {
        // Party: count, then id, hp, mp and level per role. Bag: count, then the two ints of each
        // int[] entry, which readParty passes to addItem as item id and amount.
        Vector roles = RPGMIDlet.instance.roleManger.roles;
        output.writeInt(roles.size());
        for (int i = 0; i < roles.size(); i++) {
            Role role = (Role) roles.elementAt(i);
            output.writeInt(role.id);
            output.writeInt(role.hp);
            output.writeInt(role.mp);
            output.writeInt(role.level);
        }
        Vector items = RPGMIDlet.instance.commComponent.itemCounts;
        output.writeInt(items.size());
        for (int i = 0; i < items.size(); i++) {
            output.writeInt(((int[]) items.elementAt(i))[0]);
            output.writeInt(((int[]) items.elementAt(i))[1]);
        }
    }

    private static void readParty(DataInputStream input) throws IOException {
        RoleManager party = RPGMIDlet.instance.roleManger;
        // The party is emptied first; addRole builds each role from its id and the saved hp, mp
        // and level then overwrite the newest role.
        party.clear();
        int count = input.readInt();
        for (int i = 0; i < count; i++) {
            party.addRole(input.readInt());
            Role role = (Role) party.roles.lastElement();
            role.hp = input.readInt();
            role.mp = input.readInt();
            role.level = input.readInt();
        }
        CommComponent bag = RPGMIDlet.instance.commComponent;
        // The bag is emptied, then refilled through addItem rather than by setting the vector
        // directly.
        bag.itemCounts.removeAllElements();
        count = input.readInt();
        for (int i = 0; i < count; i++) {
            bag.addItem(input.readInt(), input.readInt());
        }
    }

    public static String join(String[] lines) {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            // A newline goes only between lines, so {"a","b"} gives "a\nb" and an empty array
            // gives "".
            text.append(i == 0 ? "" : "\n").append(lines[i]);
        }
        return text.toString();
    }
}
