/*
 * Holds one combatant's battle state: its role, sprite, position, side and active effects. Effect
 * multipliers scale the role's base HP, MP and speed. refreshSprite uses the scaled HP to clamp
 * stats, choose one of three display states and load the matching sprite. Side 0 loads a different
 * sprite for each state, while any other side loads a single monster sprite and is hidden at zero
 * HP.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.game.Sprite;

public final class BattleUnit {
    public Sprite sprite;
    public Role role;
    public boolean showBar;
    public boolean showMp;
    /**
     * 0 while HP is above a third of max HP, 1 at or below that or under an override effect, 2
     * once HP reaches zero.
     */
    public byte displayState;
    public int posX;
    public int posY;
    public int pivotX;
    public int pivotY;
    public int attackPower;
    public int side;
    public int spriteIndex;
    public int spriteOffset;
    public byte lowHpThreshold;
    public boolean keepAlive;
    public Vector effects;
    public int[] hitOffsets;
    public int[] frameCentre;

    // Frame sequences used for display states 0 and 1.
    public static final int[] frontFrames = {0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3};
    public static final int[] backFrames = {0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1};

    public BattleUnit() {
        this.showBar = true;
        this.showMp = true;
        this.lowHpThreshold = 5;
        this.posX = 0;
        this.posY = 0;
        this.effects = new Vector();
        this.keepAlive = false;
        this.hitOffsets = new int[]{0, 0, 0, 0};
    }

    /**
     * Limits HP and MP to the range from zero to their effect-scaled maximum, so removing a
     * multiplier effect can lower HP on the next call.
     */
    public final void clampStats() {
        role.hp = Math.max(Math.min(role.hp, maxHp()), 0);
        role.mp = Math.max(Math.min(role.mp, maxMp()), 0);
    }

    // Updates the display state from the current HP and effects, then reloads the sprite.
    public final void refreshSprite() {
        clampStats();

        byte previousDisplayState = this.displayState;
        StringBuffer sbSpriteName = new StringBuffer();

        // Knockout zeroes HP before the keep-alive rule runs, so a keep-alive unit that is knocked
        // out ends at 1 HP.
        if (EffectUtils.isKnockedOut(this.effects)) {
            role.hp = 0;
        }
        if (this.keepAlive && role.hp <= 0) {
            role.hp = 1;
        }

        // Integer division: with max HP 100 the cut is 33, so HP 34 gives state 0 and HP 33 gives
        // state 1.
        if (role.hp > maxHp() / 3) {
            this.displayState = 0;
        } else if (role.hp <= 0) {
            if (this.side == 1) {
                this.sprite.setVisible(false);
            }
            this.displayState = 2;
            // The effects are cleared here, so the override check below then sees an empty vector.
            this.effects.removeAllElements();
        } else {
            this.displayState = 1;
        }

        if (EffectUtils.hasOverride(this.effects)) {
            this.displayState = 1;
        }

        if (this.side == 0) {
            sbSpriteName.append("effect/");
            switch (this.displayState) {
                case 0:
                    sbSpriteName.append(role.effectSprite0);
                    break;
                case 1:
                    sbSpriteName.append(role.effectSprite1);
                    break;
                case 2:
                    sbSpriteName.append(role.effectSprite2);
                    break;
            }
        } else {
            sbSpriteName.append("monster/");
            sbSpriteName.append(role.spriteFile);
        }

        // Each state of a side 0 unit uses a different image, so the old sprite is not passed to
        // loadSprite after a state change.
        if (this.side == 0 && previousDisplayState != this.displayState) {
            this.sprite = null;
        }

        this.sprite = GameHelper.loadSprite(this.sprite, "battle/", sbSpriteName.toString(), this.pivotX, this.pivotY);
        this.sprite.setPosition(this.posX, this.posY);

        // State 2 sets no frame sequence and keeps whatever the loaded sprite has.
        if (this.side == 0) {
            if (this.displayState == 0) {
                this.sprite.setFrameSequence(frontFrames);
            } else if (this.displayState == 1) {
                this.sprite.setFrameSequence(backFrames);
            }
        }
    }

    public final int maxHp() {
        int[] multipliers = EffectUtils.getMultipliers(this.effects);
        // Percent multiplier with integer arithmetic: base HP 200 with multiplier 150 gives 300,
        // and with 33 gives 66.
        return role.baseHp(this.side) * multipliers[0] / 100;
    }

    public final int maxMp() {
        int[] multipliers = EffectUtils.getMultipliers(this.effects);
        return role.baseMp() * multipliers[1] / 100;
    }

    public final int maxSpeed() {
        int[] multipliers = EffectUtils.getMultipliers(this.effects);
        return role.baseSpeed() * multipliers[4] / 100;
    }

    /**
     * index must be a valid index; hitOffsets has four entries from construction.
     */
    public final int getHitOffset(int index) {
        return this.hitOffsets[index];
    }

    /**
     * frameCentre is never set here and must be assigned before this is called.
     */
    public final int getFrameCentre(int axis) {
        return this.frameCentre[axis];
    }
}
