/*
 * Holds the parameters of one battle-trigger command and carries it out on the running battle,
 * reached through GameHelper.battle. Each method reads only the fields it needs, and index selects
 * a monster slot for the methods that go through unit(). members is a static reserve list:
 * toReserve and fromReserve edit it, Battle reads it to hide, skip and exclude monsters, and
 * Battle.run clears it through reset.
 */
package unnamed;

import current.RPGMIDlet;

import java.util.Vector;

/**
 * One command of a battle trigger; Trigger.runActions calls the method of its actionType. The
 * reserve list holds monster slots that are not shown, do not act and cannot be targeted.
 */
public final class BattleAction {
    /**
     * Holds Integer monster slots; addMember does not check for duplicates.
     */
    public static Vector members = new Vector();
    public int actionType;
    public boolean pending;
    public String text;
    public int index;
    public int itemId;
    public int mode;
    public int value;
    public int effectId;
    public int delay;
    public boolean enabled;
    public boolean visible;
    public boolean fadeOut;
    public boolean loopBgm;
    public boolean pauseBgm;
    public String bgmFile;

    public BattleAction(int type) {
        this.actionType = type;
        this.pending = true;
    }

    public static void addMember(int slot) {
        members.addElement(new Integer(slot));
    }

    public static void reset() {
        members.removeAllElements();
    }

    private BattleUnit unit() {
        // index is always read as a monster slot here, so these methods only affect monsters.
        return GameHelper.battle.monsters[index];
    }

    // The monsters withdraw: neither won nor lost.
    public final void withdraw() {
        GameHelper.battle.result = Battle.WITHDRAWN;
    }

    public final void showMessage() {
        GameHelper.battle.say(text);
    }

    public final void changeMusic() {
        // pauseBgm only stops the music; otherwise fadeOut stops it first, and bgmFile plays
        // looping (-1) or once (1).
        if (pauseBgm) {
            SoundManager.stop();
        } else {
            if (fadeOut) {
                SoundManager.stop();
            }
            SoundManager.playMusic(bgmFile, loopBgm ? -1 : 1);
        }
    }

    public final void setKeepAlive() {
        unit().keepAlive = enabled;
    }

    public final void setShowBar() {
        unit().showBar = visible;
    }

    public final void setShowMp() {
        unit().showMp = visible;
    }

    public final void knockOut() {
        // Effect entries are int[3] of kind, mode and value: kind 1 here, 2 for overrideDisplay
        // and 0 for addMultiplier; refreshSprite is called after every change to the list.
        unit().effects.addElement(new int[]{1, 0, 0});
        unit().refreshSprite();
    }

    public final void overrideDisplay() {
        unit().effects.addElement(new int[]{2, 0, 0});
        unit().refreshSprite();
    }

    public final void addMultiplier() {
        unit().effects.addElement(new int[]{0, mode, value});
        unit().refreshSprite();
    }

    public final void clearEffects() {
        unit().effects.removeAllElements();
        unit().refreshSprite();
    }

    public final void restore() {
        // Both are refilled to the unit's maximum.
        unit().role.hp = unit().maxHp();
        unit().role.mp = unit().maxMp();
    }

    public final void takeItem() {
        RPGMIDlet.instance.commComponent.removeItem(itemId, 1);
    }

    public final void pause() {
        GameHelper.battle.wait(delay);
    }

    public final void toReserve() {
        addMember(index);
        unit().sprite.setVisible(false);
    }

    public final void fromReserve() {
        // removeElement drops only the first matching entry, so a slot added twice stays in
        // reserve after one call.
        members.removeElement(new Integer(index));
        unit().sprite.setVisible(true);
    }

    public final void giveItem() {
        if (enabled) {
            RPGMIDlet.instance.commComponent.addItem(itemId, 1);
        }
    }

    public final void win() {
        GameHelper.battle.result = Battle.WON;
    }

    public final void lose() {
        GameHelper.battle.result = Battle.LOST;
    }

    public final void setAttackPower() {
        unit().attackPower = value;
    }

    public final void setLowHpThreshold() {
        // The cast keeps the low eight bits: 200 becomes -56.
        unit().lowHpThreshold = (byte) value;
    }

    public final void setSpriteVisible() {
        unit().sprite.setVisible(visible);
    }

    // Unit index (a monster when mode is 1) acts now against slot value of the other side.
    public final void actNow() {
        Battle battle = GameHelper.battle;
        battle.wait(delay);
        // mode 1 picks a monster, any other value a party member; value is the target slot on the
        // opposite side, effectId the skill, and visible the flash flag.
        battle.act(mode == 1 ? battle.monsters[index] : battle.party[index], value, effectId, visible);
    }

    // No round advances and no input is taken while a scene runs.
    public final void beginScene() {
        GameHelper.battle.scene = true;
    }

    public final void endScene() {
        GameHelper.battle.scene = false;
    }
}
