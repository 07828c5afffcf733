package unnamed;

/** The switches and variables that event pages test and event commands set. */
public final class GameState {
    /**
     * 64 switches and 64 variables, so indices in event data must be 0-63.
     */
    public boolean[] flags = new boolean[64];
    public int[] values = new int[64];
}
