package unnamed;

import java.util.Vector;

/**
 * Reads a unit's effects, each an int[]{kind, stat, percent}: kind 0 multiplies a stat, 1 knocks
 * out, 2 overrides the display state.
 */
public final class EffectUtils {
    public static boolean isKnockedOut(Vector effects) {
        return hasKind(effects, 1);
    }

    public static boolean hasOverride(Vector effects) {
        return hasKind(effects, 2);
    }

    /**
     * Only the first element of each effect is compared. An empty Vector gives false.
     */
    private static boolean hasKind(Vector effects, int kind) {
        for (int i = 0; i < effects.size(); i++) {
            if (((int[]) effects.elementAt(i))[0] == kind) {
                return true;
            }
        }
        return false;
    }

    // Percentages for HP, MP, attack, defence and speed: 100 each, times every multiplier effect.
    public static int[] getMultipliers(Vector effects) {
        int[] multipliers = {100, 100, 100, 100, 100};
        for (int i = 0; i < effects.size(); i++) {
            int[] effect = (int[]) effects.elementAt(i);
            if (effect[0] == 0) {
                // Multipliers compound and truncate: two 150 effects on attack give 150, then 225.
                // effect[1] must be 0-4.
                multipliers[effect[1]] = multipliers[effect[1]] * effect[2] / 100;
            }
        }
        return multipliers;
    }
}
