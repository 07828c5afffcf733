package unnamed;

import current.RPGMIDlet;

import java.util.Vector;

/**
 * One command of a battle trigger; Trigger.runActions calls performN for actionType N. The
 * reserve list holds monster slots that are not shown, do not act and cannot be targeted.
 */
public final class BattleAction {
    public static Vector members = new Vector();
    public int actionType;
    public boolean pending;
    public String text;
    public int index;
    public int itemId;
    public int mode;
    public int flag5;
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
        return GameHelper.battle.monsters[index];
    }

    // The monsters withdraw: neither won nor lost.
    public final void perform0() {
        GameHelper.battle.result = Battle.WITHDRAWN;
    }

    public final void perform1() {
        GameHelper.battle.say(text);
    }

    public final void perform2() {
        if (pauseBgm) {
            SoundManager.stop();
        } else {
            if (fadeOut) {
                SoundManager.stop();
            }
            SoundManager.playMusic(bgmFile, loopBgm ? -1 : 1);
        }
    }

    public final void perform3() {
        unit().keepAlive = enabled;
    }

    public final void perform4() {
        unit().showBar = visible;
    }

    public final void perform5() {
        unit().showMp = visible;
    }

    public final void perform6() {
        unit().effects.addElement(new int[]{1, 0, 0});
        unit().refreshSprite();
    }

    public final void perform7() {
        unit().effects.addElement(new int[]{2, 0, 0});
        unit().refreshSprite();
    }

    public final void perform8() {
        unit().effects.addElement(new int[]{0, mode, flag5});
        unit().refreshSprite();
    }

    public final void perform9() {
        unit().effects.removeAllElements();
        unit().refreshSprite();
    }

    public final void perform10() {
        unit().role.hp = unit().maxHp();
        unit().role.mp = unit().maxMp();
    }

    public final void perform11() {
        RPGMIDlet.instance.commComponent.removeItem(itemId, 1);
    }

    public final void perform12() {
        GameHelper.battle.wait(delay);
    }

    public final void perform13() {
        addMember(index);
        unit().sprite.setVisible(false);
    }

    public final void perform15() {
        members.removeElement(new Integer(index));
        unit().sprite.setVisible(true);
    }

    public final void perform16() {
        if (enabled) {
            RPGMIDlet.instance.commComponent.addItem(itemId, 1);
        }
    }

    public final void perform17() {
        GameHelper.battle.result = Battle.WON;
    }

    public final void perform18() {
        GameHelper.battle.result = Battle.LOST;
    }

    public final void perform19() {
        unit().attackPower = flag5;
    }

    public final void perform20() {
        unit().lowHpThreshold = (byte) flag5;
    }

    public final void perform21() {
        unit().sprite.setVisible(visible);
    }

    // Unit index (a monster when mode is 1) acts now against slot flag5 of the other side.
    public final void perform22() {
        Battle battle = GameHelper.battle;
        battle.wait(delay);
        battle.act(mode == 1 ? battle.monsters[index] : battle.party[index], flag5, effectId, visible);
    }

    // No round advances and no input is taken while a scene runs.
    public final void perform23() {
        GameHelper.battle.scene = true;
    }

    public final void perform24() {
        GameHelper.battle.scene = false;
    }
}
