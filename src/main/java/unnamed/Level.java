package unnamed;

import java.util.Vector;

/** One map entity (an NPC, door, chest...): its tile and its event pages. */
public final class Level {
    public Player2 tile;
    public Vector events = new Vector();
    /**
     * -1 means no active page, and walk then skips the step trigger.
     */
    public int activeEvent = -1;
    public boolean[] gates;

    public final boolean isGateOpen(int gate) {
        return gates[gate];
    }
}
