package unnamed;

import current.RPGMIDlet;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * The game thread: loads the maps from /data/, walks the player, tries the entities' event pages
 * and draws the map with its message box and caption.
 */
public final class Game implements Runnable {
    /**
     * This is the last Game constructed. Player2.refresh reaches the world through it.
     */
    public static Game instance;
    // The map file being read.
    public DataInputStream input;
    public World world;
    public GameState state;
    public Player2 player;
    public Display canvas;
    public Vector levels = new Vector();
    public int mapId;
    public String message;
    public String caption;
    public boolean menuAllowed = true;
    public boolean running = true;
    // A clear-screen command painted the play area black: waits keep it so until the map is drawn.
    public boolean cleared;
    // The top-left of the part of the map on screen.
    public int viewX;
    public int viewY;

    public Game(Display canvas) {
        instance = this;
        this.canvas = canvas;
    }

    public void run() {
        newGame();
        // Each frame handles input once, draws, then waits 80 ms. Clearing running ends the thread
        // after the current frame.
        while (running) {
            update();
            draw();
            Display.pause(80);
        }
    }

    // A new game: empty state and bag, the party of 1001002 and 1001003, the first map.
    public final void newGame() {
        state = new GameState();
        // The bag and party live on RPGMIDlet, so they outlive a Game and are emptied here for a
        // restart.
        RPGMIDlet.instance.commComponent.itemCounts.removeAllElements();
        RPGMIDlet.instance.roleManger.clear();
        RPGMIDlet.instance.roleManger.addRole(1001002);
        RPGMIDlet.instance.roleManger.addRole(1001003);
        player = new Player2(null, 0, 0, 0);
        player.spriteName = "hero.png";
        player.loadSprite(player.spriteName, 3, 4);
        menuAllowed = true;
        Action.closeAll();
        // A negative x puts the player on map 1's start cell.
        loadMap(1, -1, -1);
    }

    /**
     * Reads /data/map<id>.dat: width, height, music, start cell and direction, one byte a cell, then
     * each entity with its tile, gates and pages. The player goes to x, y, or to the start cell when
     * x is negative.
     */
    public final void loadMap(int id, int x, int y) {
        try {
            input = new DataInputStream(getClass().getResourceAsStream("/data/map" + id + ".dat"));
            int width = input.readInt();
            int height = input.readInt();
            String music = input.readUTF();
            int startX = input.readInt();
            int startY = input.readInt();
            int startDirection = input.readInt();
            world = new World();
            // tiles is indexed [row][column], which is [y][x]. isFree and paint index it the same
            // way.
            world.tiles = new int[height][width];
            world.tiledLayer = new TiledLayer(width, height, Image.createImage("/images/map/tiles.png"), Player2.CELL, Player2.CELL);
            for (int row = 0; row < height; row++) {
                for (int column = 0; column < width; column++) {
                    world.tiles[row][column] = input.readByte();
                }
            }
            player.map = world;
            player.x = x < 0 ? startX : x;
            // Both coordinates follow x alone. A negative x takes the whole start cell, whatever y
            // is.
            player.y = x < 0 ? startY : y;
            // An explicit cell keeps the direction the player already faced.
            player.direction = x < 0 ? startDirection : player.direction;
            player.finishMove();
            player.applyFrame(player.direction);
            // LayerManager draws index 0 in front. The player, appended first, is drawn over the
            // entity tiles, and the tiled layer, appended last, is drawn behind them all.
            world.backLayer.append(player);
            levels = new Vector();
            int entityCount = input.readInt();
            for (int i = 0; i < entityCount; i++) {
                Level level = new Level();
                // Java evaluates arguments left to right, so the three reads are x, y and
                // direction in file order.
                level.tile = new Player2(world, input.readInt(), input.readInt(), input.readInt());
                // The gate count sizes the array, and every gate starts false.
                level.gates = new boolean[input.readInt()];
                world.backLayer.append(level.tile);
                int pageCount = input.readInt();
                for (int page = 0; page < pageCount; page++) {
                    // Pages keep file order in events. tryPages tests them from the last one.
                    TriggerEvent event = new TriggerEvent(level, level.events);
                    level.events.addElement(event);
                    event.actions = Action.readList(input, level);
                }
                levels.addElement(level);
            }
            input.close();
            world.backLayer.append(world.tiledLayer);
            // After all appends, each character's zOrder matches its backLayer index.
            Player2.refresh();
            mapId = id;
            // The music restarts only when the map names a different file.
            if (!music.equals(SoundManager.musicFile)) {
                SoundManager.playMusic(music, -1);
            }
        } catch (IOException e) {
            // A short or unreadable map file stops the game, with the file name in the message.
            throw new RuntimeException("/data/map" + id + ".dat: " + e);
        }
        // Pages run once without acting when the map opens, after mapId is set.
        tryPages(false);
    }

    // Tries every entity's pages from the last to the first, stopping at the first that holds.
    // Each entity sees the player as it was: a page that ends the player's move ends it for itself.
    public final void tryPages(boolean acting) {
        World current = world;
        boolean moving = player.moving;
        // If a page loads another map, world changes and levels belongs to the new map, so the
        // scan stops.
        for (int i = 0; i < levels.size() && world == current; i++) {
            player.moving = moving;
            Level level = (Level) levels.elementAt(i);
            // The last page that triggers wins. The pages before it are not tried.
            for (int page = level.events.size() - 1; page >= 0 && world == current; page--) {
                if (((TriggerEvent) level.events.elementAt(page)).tryTrigger(acting)) {
                    break;
                }
            }
        }
    }

    private void update() {
        // pressedKey is cleared once it has been read, so a star press opens the menu only once.
        int keys = canvas.getKeyStates();
        int pressed = canvas.pressedKey;
        canvas.pressedKey = 0;
        stepTiles();
        // One action per frame, checked in the order up, down, left, right, fire, then star. Each
        // direction value is the first sheet frame for that facing.
        if ((keys & GameCanvas.UP_PRESSED) != 0) {
            walk(3, 0, -1);
        } else if ((keys & GameCanvas.DOWN_PRESSED) != 0) {
            walk(0, 0, 1);
        } else if ((keys & GameCanvas.LEFT_PRESSED) != 0) {
            walk(6, -1, 0);
        } else if ((keys & GameCanvas.RIGHT_PRESSED) != 0) {
            walk(9, 1, 0);
        } else if ((keys & GameCanvas.FIRE_PRESSED) != 0) {
            // FIRE acts on the faced cell: moving marks the act for the pages, and finishMove
            // resets it.
            player.moving = true;
            tryPages(true);
            player.finishMove();
        } else if (pressed == Canvas.KEY_STAR && menuAllowed) {
            OptionsScreen options = new OptionsScreen(new Sprite(image("/images/title/pointer.png")), canvas, canvas.graphics());
            options.run();
            // The key that closed the options must be released before the map reads keys again.
            waitRelease();
        }
    }

    // Tiles stepping in place (moveState not 0) show their next frame.
    private void stepTiles() {
        for (int i = 0; i < levels.size(); i++) {
            Player2 tile = ((Level) levels.elementAt(i)).tile;
            if (tile.moveState != 0) {
                // Cycles 1, 2, 3, 1 (3 % 3 + 1 = 1), showing frames direction to direction + 2.
                tile.moveState = tile.moveState % 3 + 1;
                tile.setFrame(tile.direction + tile.moveState - 1);
            }
        }
    }

    // One frame of a wait on the map: tiles step in place and the map is drawn, unless cleared.
    public final void waitFrame() {
        if (!cleared) {
            stepTiles();
            draw();
        }
        Display.pause(80);
    }

    // One step toward direction; a wall or a solid tile turns it into a bump.
    public final void walk(int direction, int dx, int dy) {
        player.direction = direction;
        player.moving = true;
        // A blocked cell skips the slide. The turn, the pages and the step triggers still run, as
        // a bump.
        if (isFree(player.x + dx, player.y + dy)) {
            // Slides three 4-pixel quarters (12 px) over 120 ms. applyFrame then snaps the sprite
            // to the new cell at x * 16.
            for (int step = 1; step < 4; step++) {
                player.moveState = step;
                // Steps 1, 2, 3 show frames direction + 1, + 2, + 0.
                player.setFrame(direction + step % 3);
                player.move(dx * Player2.CELL / 4, dy * Player2.CELL / 4);
                draw();
                Display.pause(40);
            }
            player.x += dx;
            player.y += dy;
            player.finishMove();
        }
        // Drops the key latched before the step, so one press walks one cell.
        canvas.getKeyStates();
        player.applyFrame(direction);
        World current = world;
        tryPages(true);
        for (int i = 0; i < levels.size() && world == current; i++) {
            Level level = (Level) levels.elementAt(i);
            // Only an entity standing on the player's cell with an active page (activeEvent >= 0)
            // gets the step trigger.
            if (level.activeEvent >= 0 && level.tile.x == player.x && level.tile.y == player.y) {
                ((TriggerEvent) level.events.elementAt(level.activeEvent)).triggerOnStep();
            }
        }
        player.finishMove();
    }

    // A cell is free inside the map on floor (0) with no shown solid tile and not the player's.
    public final boolean isFree(int x, int y) {
        // The bounds come first so tiles is never indexed outside. Row 0 gives the width, and any
        // non-zero cell is a wall.
        if (y < 0 || y >= world.tiles.length || x < 0 || x >= world.tiles[0].length || world.tiles[y][x] != 0) {
            return false;
        }
        for (int i = 0; i < levels.size(); i++) {
            Player2 tile = ((Level) levels.elementAt(i)).tile;
            // A hidden tile never blocks, solid or not.
            if (tile.x == x && tile.y == y && tile.solid && !tile.hidden) {
                return false;
            }
        }
        return player.x != x || player.y != y;
    }

    public final void draw() {
        paint(0, 0);
        canvas.flushGraphics();
    }

    // Draws the map shifted by dx, dy, the overlay image, the caption and the message box.
    public final void paint(int dx, int dy) {
        Graphics g = canvas.graphics();
        cleared = false;
        g.setColor(0);
        // The whole canvas is blanked, margins included.
        g.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
        int[][] tiles = world.tiles;
        for (int row = 0; row < tiles.length; row++) {
            for (int column = 0; column < tiles[row].length; column++) {
                // TiledLayer cell 0 is empty, so a map value v shows tile v + 1 of tiles.png.
                world.tiledLayer.setCell(column, row, tiles[row][column] + 1);
            }
        }
        // Centres the 16-pixel player in the 176x220 view (88 = 176/2, 8 = half a cell), clamped
        // to the map. A 16-cell map allows viewX up to 256 - 176 = 80. A map smaller than the view
        // pins it to 0.
        viewX = Math.max(0, Math.min(player.getX() + 8 - 88, tiles[0].length * Player2.CELL - 176));
        viewY = Math.max(0, Math.min(player.getY() + 8 - 110, tiles.length * Player2.CELL - 220));
        world.backLayer.setViewWindow(viewX, viewY, 176, 220);
        world.frontLayer.setViewWindow(viewX, viewY, 176, 220);
        world.backLayer.paint(g, Display.offsetX + dx, Display.offsetY + dy);
        world.frontLayer.paint(g, Display.offsetX + dx, Display.offsetY + dy);
        if (Display.backgroundImage != null) {
            // The overlay ignores dx and dy and stays fixed on the play area.
            g.drawImage(Display.backgroundImage, Display.offsetX, Display.offsetY, 0);
        }
        if (caption != null) {
            drawBox(g, caption, true);
        }
        if (message != null) {
            drawBox(g, message, false);
        }
        Display.drawFrame(g);
    }

    // A box of white text on black at the top or bottom of the play area, wrapped to its width.
    public static void drawBox(Graphics g, String text, boolean top) {
        Font font = g.getFont();
        Vector lines = new Vector();
        StringBuffer line = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A character that would push the line past 164 pixels (the 172-pixel box less 4 each
            // side) starts a new line. A '\n' breaks the line and is not drawn.
            if (c == '\n' || font.stringWidth(line.toString() + c) > 164) {
                lines.addElement(line.toString());
                line.setLength(0);
            }
            if (c != '\n') {
                line.append(c);
            }
        }
        // The last line is always added, so "" gives a one-line box and a trailing '\n' gives an
        // empty last line.
        lines.addElement(line.toString());
        // Adds 4 pixels of padding above and below the text.
        int height = lines.size() * Display.lineHeight + 8;
        // The bottom box ends at 218, 2 pixels above the play area's edge, like the top box's 2.
        int boxY = Display.offsetY + (top ? 2 : 218 - height);
        g.setColor(0x101040);
        g.fillRect(Display.offsetX + 2, boxY, 172, height);
        g.setColor(0xFFFFFF);
        // drawRect spans one pixel more than its size, hence 171 and height - 1.
        g.drawRect(Display.offsetX + 2, boxY, 171, height - 1);
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), Display.offsetX + 6, boxY + 4 + i * Display.lineHeight, Graphics.TOP | Graphics.LEFT);
        }
    }

    // Shows text in the message box and waits for a key, frame by frame; the box stays until it
    // is closed.
    public final void say(String text) {
        message = text;
        draw();
        // The key that led here must be released first, or it would close the box at once.
        waitRelease();
        while (canvas.pressedKey == 0) {
            waitFrame();
        }
        waitRelease();
    }

    // Asks text with yes and no; left/right moves the choice, FIRE takes it.
    public final boolean ask(String text) {
        boolean yes = true;
        waitRelease();
        while (true) {
            message = text + "\n" + (yes ? "> " : "  ") + ChineseText.yesText() + (yes ? "    " : "  > ") + ChineseText.noText();
            draw();
            int keys = canvas.getKeyStates();
            if ((keys & GameCanvas.FIRE_PRESSED) != 0) {
                break;
            }
            // Any direction key flips between the two choices.
            if ((keys & (GameCanvas.LEFT_PRESSED | GameCanvas.RIGHT_PRESSED | GameCanvas.UP_PRESSED | GameCanvas.DOWN_PRESSED)) != 0) {
                yes = !yes;
                waitRelease();
            }
            Display.pause(100);
        }
        // The box closes with the answer, unlike say.
        message = null;
        waitRelease();
        return yes;
    }

    public final void waitRelease() {
        // getKeyStates also reports keys pressed since the last call, so this loop drains latched
        // presses too.
        while (canvas.getKeyStates() != 0) {
            Display.pause(30);
        }
        // A non-action key pressed during the wait is dropped as well.
        canvas.pressedKey = 0;
    }

    // Waits for any key, game action or not.
    public final void waitKey() {
        waitRelease();
        while (canvas.pressedKey == 0) {
            Display.pause(30);
        }
        waitRelease();
    }

    public static Image image(String path) {
        try {
            return Image.createImage(path);
        } catch (IOException e) {
            throw new RuntimeException(path);
        }
    }
}
