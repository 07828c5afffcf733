package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/** Battle-wide helpers: the running battle and loading battle images. */
public final class GameHelper {
    public static Battle battle;

    // A battle image is a horizontal strip of square frames, the frame side being its height.
    public static Sprite loadSprite(Sprite old, String dir, String name, int pivotX, int pivotY) {
        // An existing sprite is returned unchanged, so pivotX and pivotY apply only on the first
        // load.
        if (old != null) {
            return old;
        }
        Image image = Game.image("/images/" + dir + name);
        // A 64x32 image gives two 32x32 frames.
        Sprite sprite = new Sprite(image, image.getHeight(), image.getHeight());
        sprite.defineReferencePixel(pivotX, pivotY);
        return sprite;
    }
}
