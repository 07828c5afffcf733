package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.Sprite;

/**
 * A character on the map, the player or an entity's tile, standing on cell x, y. Its sheet has 3
 * columns and 4 rows: frame = direction + step, direction 0 facing +y, 3 facing -y, 6 facing -x
 * and 9 facing +x.
 */
public final class Player2 extends Sprite {
    public static final int CELL = 16;
    private static Hashtable images = new Hashtable();
    /**
     * One 16x16 blank image is shared by every sprite until a sheet replaces it.
     */
    private static Image blank;

    public int x;
    public int y;
    public int direction;
    // 0 standing; otherwise the step of the walk (or of an animation in place).
    public int moveState;
    // True while the player walks, bumps or acts toward the cell it faces.
    public boolean moving;
    public int zOrder;
    public String spriteName = "";
    public World map;
    public Vector events;
    public int layer;
    public boolean hidden;
    public boolean locked;
    public int count;
    public int type;
    public boolean solid;
    public boolean blocking;
    public boolean clearsTile;
    public boolean stopsMovement;
    public boolean passable;
    public boolean removeOnTrigger;

    public Player2(World map, int x, int y, int direction) {
        // Sprite needs an image at construction, and loadSprite swaps the sheet in later.
        super(blankImage());
        this.map = map;
        this.x = x;
        this.y = y;
        this.direction = direction;
        applyFrame(direction);
    }

    private static Image blankImage() {
        if (blank == null) {
            blank = Image.createImage(CELL, CELL);
        }
        return blank;
    }

    public final void finishMove() {
        moving = false;
        moveState = 0;
    }

    // Renumbers every character's zOrder after the back layer changed.
    public static void refresh() {
        World world = Game.instance.world;
        // LayerManager draws index 0 in front, so a lower zOrder is nearer the viewer.
        for (int i = 0; i < world.backLayer.getSize(); i++) {
            Layer layer = world.backLayer.getLayerAt(i);
            if (layer instanceof Player2) {
                ((Player2) layer).zOrder = i;
            }
        }
    }

    // Loads the sheet /images/char/ + name cut into columns x rows frames; "" shows nothing.
    public final void loadSprite(String name, int columns, int rows) {
        // An empty name hides the sprite and keeps its current image.
        if (name.equals("")) {
            setVisible(false);
            return;
        }
        // Sheets are cached by name for the program's life, so tiles naming one sheet share one
        // Image.
        Image image = (Image) images.get(name);
        if (image == null) {
            image = Game.image("/images/char/" + name);
            images.put(name, image);
        }
        // A 48x64 sheet gives 16x16 frames. Remainders of a size not divisible by 3 or 4 are
        // dropped.
        setImage(image, image.getWidth() / columns, image.getHeight() / rows);
        setVisible(!hidden);
    }

    // Shows frame on the tile's cell.
    public final void applyFrame(int frame) {
        // A frame past the sheet's end keeps the current frame, so the one-frame blank image
        // accepts any direction.
        if (frame < getFrameSequenceLength()) {
            setFrame(frame);
        }
        setPosition(x * CELL, y * CELL);
        // The sprite shows only when not hidden and a sheet name is set.
        setVisible(!hidden && !spriteName.equals(""));
    }

    public final void clearSprite() {
        setVisible(false);
    }

    // Rebuilds the sprite from its sheet, keeping its frame, on its cell.
    public final void refreshSprite() {
        // The frame is read first so it survives the reload of the sheet.
        int frame = getFrame();
        loadSprite(spriteName, 3, 4);
        applyFrame(frame);
    }

    public final void faceDown() {
        face(0);
    }

    public final void faceUp() {
        face(3);
    }

    public final void faceRight() {
        face(9);
    }

    public final void faceLeft() {
        face(6);
    }

    private void face(int newDirection) {
        direction = newDirection;
        applyFrame(direction);
    }
}
