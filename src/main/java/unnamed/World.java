package unnamed;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.TiledLayer;

/** One loaded map: its cells and the layers that draw it. */
public final class World {
    /**
     * frontLayer is painted after backLayer, so it draws over the player, the tiles and the map.
     */
    public LayerManager backLayer = new LayerManager();
    public LayerManager frontLayer = new LayerManager();
    public int[][] tiles;
    public TiledLayer tiledLayer;
}
