/*
 * Runs a turn-based fight on the battle screen. The constructor builds monster units from a
 * level's entries and party units from the MIDlet's roles, and registers itself in
 * GameHelper.battle so battle commands can reach it. run loops: each pass counts up currentState,
 * fires active triggers, checks whether a side is down and, unless a scene is running, plays a
 * round in which party members choose by keys and every unit then acts in speed order. Skills play
 * their animation through FrameDispatcher before hit applies damage or healing. The static reserve
 * list in BattleAction hides monsters across these methods and is cleared when run ends.
 */
package unnamed;

import current.RPGMIDlet;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * A battle for one LevelConfig level: the monsters (side 1) against the party (side 0).
 */
public final class Battle {
    /**
     * result holds one of these three once the battle is decided.
     */
    public static final int WON = 0;
    public static final int LOST = 1;
    public static final int WITHDRAWN = 2;
    // Whom an animation reaches.
    public static final int ONE_MONSTER = 0;
    public static final int ALL_MONSTERS = 1;
    public static final int ONE_ALLY = 2;
    public static final int ALL_ALLIES = 3;
    // Shared and never cleared: an animation's entry is read from its end.
    public static AnimationTable animations = AnimationTable.create();
    /**
     * Zero for the trigger pass before any round, then raised by one at the start of every pass of
     * run's loop.
     */
    public int currentState;
    public BattleUnit[] monsters;
    public BattleUnit[] party;
    public Vector triggers;
    /**
     * -1 while undecided; any value of zero or more ends run's loop.
     */
    public int result = -1;
    /**
     * While true, run skips playRound but still fires triggers on every pass.
     */
    public boolean scene;
    public String message;
    /**
     * The unit framed in yellow by paint while a party member chooses a target.
     */
    private BattleUnit selected;
    private Image background;
    private Random random = new Random();

    public Battle(int levelId) {
        // Set first, so the commands of the triggers read below already find this battle.
        GameHelper.battle = this;
        Vector entries = LevelConfig.create().getLevelEntries(levelId);
        // Read before the monsters are placed: a level may reset or add reserve slots.
        triggers = LevelConfig.getLevelEvents(levelId);
        // Element 0 holds the monster count followed by one triple per slot: unit id, x and y.
        // Slot i reads data[1+3i], data[2+3i] and data[3+3i], so slot 1 uses indexes 4, 5 and 6.
        int[] data = (int[]) entries.elementAt(0);
        monsters = new BattleUnit[data[0]];
        for (int i = 0; i < monsters.length; i++) {
            BattleUnit unit = new BattleUnit();
            unit.side = 1;
            unit.role = UnitConfigs.getUnitInfo(data[1 + i * 3], unit);
            // The maxima are the values the unit starts with.
            unit.role.maxHp = unit.role.hp;
            unit.role.maxMp = unit.role.mp;
            unit.posX = data[2 + i * 3];
            unit.posY = data[3 + i * 3];
            unit.attackPower = unit.role.attackPower;
            unit.refreshSprite();
            unit.sprite.setVisible(!isReserve(i));
            monsters[i] = unit;
        }
        Vector roles = RPGMIDlet.instance.roleManger.roles;
        party = new BattleUnit[roles.size()];
        for (int i = 0; i < party.length; i++) {
            BattleUnit member = new BattleUnit();
            member.role = (Role) roles.elementAt(i);
            // Members alternate between x 126 and 138 and step down 76 pixels: member 0 at
            // (126,20), member 1 at (138,96), member 2 at (126,172).
            member.posX = 126 + (i % 2) * 12;
            member.posY = 20 + i * 76;
            member.attackPower = member.role.attackPower;
            member.spriteIndex = i;
            member.refreshSprite();
            // A skill's frame centres on the member, as a monster's hit offsets centre it.
            member.hitOffsets = new int[]{member.sprite.getWidth() / 2, member.sprite.getHeight() / 2, member.sprite.getWidth() / 2, member.sprite.getHeight() / 2};
            party[i] = member;
        }
        background = Game.image("/images/battle/" + entries.elementAt(1));
        SoundManager.playMusic((String) entries.elementAt(2), -1);
    }

    // The entry the shared table appended last for animation id: its int[9] params and a sprite of
    // its image cut into frames of params[1] x params[2].
    public static Object[] animation(int id) {
        Vector entries = animations.getEntries(id);
        // Within the entries for the id, the params array is third from the end and the image name
        // second from the end.
        int[] params = (int[]) entries.elementAt(entries.size() - 3);
        return new Object[]{params, new Sprite(Game.image("/images/animation/" + entries.elementAt(entries.size() - 2)), params[1], params[2])};
    }

    public static boolean isReserve(int slot) {
        // contains compares with equals, so a fresh Integer matches a stored slot of the same
        // value.
        return BattleAction.members.contains(new Integer(slot));
    }

    // Fights rounds until one side is down or a trigger ends the battle; returns WON, LOST or
    // WITHDRAWN.
    public final int run() {
        // The first trigger pass runs with state 0 before the loop starts.
        currentState = 0;
        runTriggers();
        while (result < 0) {
            currentState++;
            runTriggers();
            // result is checked again because the triggers just run may have decided the battle.
            if (result < 0 && !scene) {
                playRound();
            }
        }
        // A withdrawal ends without the closing message that a win or loss shows.
        if (result != WITHDRAWN) {
            say(result == WON ? "\u6218\u6597\u80dc\u5229\uff01" : "\u6218\u6597\u5931\u8d25\u2026\u2026");
        }
        // The reserve list is static, so it is emptied here to keep it from carrying over into the
        // next battle.
        BattleAction.reset();
        return result;
    }

    private void runTriggers() {
        if (Trigger.anyActive(triggers)) {
            // The pass stops as soon as a trigger decides the battle.
            for (int i = 0; i < triggers.size() && result < 0; i++) {
                Trigger trigger = (Trigger) triggers.elementAt(i);
                if (trigger.active && trigger.conditionsMet()) {
                    trigger.runActions();
                }
            }
        }
        checkEnd();
    }

    private void checkEnd() {
        // The party is checked first, so both sides being down at once counts as LOST.
        if (result < 0 && allDown(party)) {
            result = LOST;
        } else if (result < 0 && allDown(monsters)) {
            result = WON;
        }
    }

    // A reserve still counts as standing.
    private static boolean allDown(BattleUnit[] side) {
        for (int i = 0; i < side.length; i++) {
            if (side[i].role.hp > 0) {
                return false;
            }
        }
        return true;
    }

    // Each party member picks a skill and a target, then every unit acts by speed.
    private void playRound() {
        // All standing members choose before anyone acts; members down at the start of the round
        // get no choice.
        int[][] choices = new int[party.length][];
        for (int i = 0; i < party.length; i++) {
            if (party[i].role.hp > 0) {
                choices[i] = choose(i);
            }
        }
        Vector order = new Vector();
        // Insertion by maxSpeed, fastest first; a unit moves ahead only of strictly slower ones,
        // so ties keep party-then-monster order. Speeds 5, 8, 5 give order 8, first 5, second 5.
        for (int i = 0; i < party.length + monsters.length; i++) {
            BattleUnit unit = i < party.length ? party[i] : monsters[i - party.length];
            int place = order.size();
            while (place > 0 && ((BattleUnit) order.elementAt(place - 1)).maxSpeed() < unit.maxSpeed()) {
                place--;
            }
            order.insertElementAt(unit, place);
        }
        for (int i = 0; i < order.size() && result < 0; i++) {
            BattleUnit unit = (BattleUnit) order.elementAt(i);
            // Units downed earlier in the round and monsters in reserve are skipped.
            if (unit.role.hp <= 0 || unit.side == 1 && isReserve(indexOf(monsters, unit))) {
                continue;
            }
            if (unit.side == 0) {
                int slot = indexOf(party, unit);
                partyAct(slot, choices[slot][0], choices[slot][1], true);
            } else {
                // A monster lunges at a random standing party member; with none standing it does
                // nothing.
                Vector targets = candidates(ONE_ALLY);
                if (!targets.isEmpty()) {
                    lunge(unit, party[((Integer) targets.elementAt(random.nextInt(targets.size()))).intValue()], false);
                }
            }
            // Checking after each action stops the round as soon as one side falls.
            checkEnd();
        }
    }

    private static int indexOf(BattleUnit[] side, BattleUnit unit) {
        for (int i = 0; i < side.length; i++) {
            if (side[i] == unit) {
                return i;
            }
        }
        return -1;
    }

    public static int targetKind(int animation) {
        switch (animation) {
            // Animation ids sorted by whom they reach; any id not listed hits one monster.
            case 1711010:
            case 1711018:
                return ALL_MONSTERS;
            case 1711012:
            case 1711019:
                return ONE_ALLY;
            case 1711024:
                return ALL_ALLIES;
            default:
                return ONE_MONSTER;
        }
    }

    // The side a skill of this kind reaches: the monsters or the party.
    private BattleUnit[] side(int kind) {
        return kind == ONE_MONSTER || kind == ALL_MONSTERS ? monsters : party;
    }

    // Slots that a one-target skill of this kind may pick: standing monsters out of reserve, or
    // standing party members.
    public final Vector candidates(int kind) {
        Vector slots = new Vector();
        BattleUnit[] side = side(kind);
        for (int i = 0; i < side.length; i++) {
            // The reference comparison with party means only monsters are filtered by the reserve
            // list.
            if (side[i].role.hp > 0 && (side == party || !isReserve(i))) {
                slots.addElement(new Integer(i));
            }
        }
        return slots;
    }

    // Up/down picks the skill, left/right the target, FIRE takes both: {skill, target slot}.
    private int[] choose(int member) {
        Role role = party[member].role;
        Vector skills = role.skillIds();
        int skillIndex = 0;
        int target = 0;
        Game.instance.waitRelease();
        while (true) {
            int skill = Integer.parseInt((String) skills.elementAt(skillIndex));
            // Skill 14010NN maps to animation 17110NN, so 1401010 gives 1711010, which reaches all
            // monsters.
            int kind = targetKind(skill - 1401000 + 1711000);
            Vector slots = candidates(kind);
            // The target index wraps within the current candidates, which change with the skill's
            // kind: with 3 slots, -1 becomes 2 and 3 becomes 0.
            target = slots.isEmpty() ? 0 : (target + slots.size()) % slots.size();
            // -1 when nothing can be targeted; that slot is returned as chosen if FIRE is pressed.
            int slot = slots.isEmpty() ? -1 : ((Integer) slots.elementAt(target)).intValue();
            boolean single = kind == ONE_MONSTER || kind == ONE_ALLY;
            selected = single && slot >= 0 ? side(kind)[slot] : null;
            // A single-target skill with no candidate shows "-"; a skill that reaches a whole side
            // shows its own label instead of a name.
            message = role.name + "  \u62db\u5f0f " + skill + "\n\u2192 " + (selected != null ? selected.role.name : single ? "-" : "\u5168\u4f53");
            draw();
            int keys = Game.instance.canvas.getKeyStates();
            if ((keys & GameCanvas.FIRE_PRESSED) != 0) {
                selected = null;
                message = null;
                Game.instance.waitRelease();
                return new int[]{skill, slot};
            }
            if ((keys & GameCanvas.UP_PRESSED) != 0) {
                // Skill selection wraps both ways: up from 0 among 3 skills gives 2.
                skillIndex = (skillIndex + skills.size() - 1) % skills.size();
            } else if ((keys & GameCanvas.DOWN_PRESSED) != 0) {
                skillIndex = (skillIndex + 1) % skills.size();
            } else if ((keys & GameCanvas.LEFT_PRESSED) != 0) {
                target--;
            } else if ((keys & GameCanvas.RIGHT_PRESSED) != 0) {
                target++;
            }
            Game.instance.waitRelease();
            // One key is handled per pass, followed by a 60 ms pause before polling again.
            Display.pause(60);
        }
    }

    // The unit acts against slot target of the other side: a party member with skill when it
    // knows it, otherwise a plain lunge; flash lets the target blink.
    public final void act(BattleUnit actor, int target, int skill, boolean flash) {
        // Monsters and party members without the skill lunge instead; target indexes the side
        // opposite the actor.
        if (actor.side == 0 && actor.role.hasSkill(skill)) {
            partyAct(indexOf(party, actor), skill, target, flash);
        } else {
            lunge(actor, (actor.side == 0 ? monsters : party)[target], flash);
        }
    }

    // Plays skill 14010NN as animation 17110NN step by step, then lands its damage or healing.
    public final void partyAct(int actorIdx, int skill, int targetIdx, boolean flash) {
        int animation = skill - 1401000 + 1711000;
        int kind = targetKind(animation);
        Vector slots = candidates(kind);
        if (slots.isEmpty()) {
            return;
        }
        // A target that is no longer a candidate falls back to the first one.
        if (!slots.contains(new Integer(targetIdx))) {
            targetIdx = ((Integer) slots.elementAt(0)).intValue();
        }
        BattleUnit actor = party[actorIdx];
        Object[] entry = animation(animation);
        int[] params = (int[]) entry[0];
        Sprite frameSprite = (Sprite) entry[1];
        // params[5] and params[6] give the actor's frame centre; spriteData holds an entry only
        // for the actor, one int per pixel of its sprite, each set to params[8].
        actor.frameCentre = new int[]{params[5], params[6]};
        int[][] spriteData = new int[party.length][];
        spriteData[actorIdx] = new int[actor.sprite.getWidth() * actor.sprite.getHeight()];
        for (int i = 0; i < spriteData[actorIdx].length; i++) {
            spriteData[actorIdx][i] = params[8];
        }
        BattleUnit target = side(kind)[targetIdx];
        // At least one hit sprite exists even with no monsters. An all-monster skill copies each
        // monster's sprite; any other kind copies the target's sprite, and only entry 0 can blink.
        Sprite[] hitSprites = new Sprite[Math.max(1, monsters.length)];
        boolean[] visibility = new boolean[hitSprites.length];
        for (int i = 0; i < hitSprites.length; i++) {
            hitSprites[i] = new Sprite(kind == ALL_MONSTERS ? monsters[i].sprite : target.sprite);
            // Blinking needs both the flash argument and params[7] equal to 1.
            visibility[i] = flash && params[7] == 1 && (kind == ALL_MONSTERS ? slots.contains(new Integer(i)) : i == 0);
        }
        FrameDispatcher dispatcher = FrameDispatcher.create();
        Graphics g = Game.instance.canvas.graphics();
        // The last step stores this run's frame positions; it moves and draws nothing.
        dispatcher.dispatchFrame(g, animation, params[0], actorIdx, targetIdx, monsters, party, hitSprites, frameSprite, spriteData, visibility);
        // params[0] steps of 40 ms each: 10 steps take about 400 ms.
        for (int step = 1; step <= params[0]; step++) {
            paint(g);
            // paint undoes its own translation, so it is applied again here for the dispatcher to
            // draw in play-area coordinates.
            g.translate(Display.offsetX, Display.offsetY);
            dispatcher.dispatchFrame(g, animation, step, actorIdx, targetIdx, monsters, party, hitSprites, frameSprite, spriteData, visibility);
            g.translate(-Display.offsetX, -Display.offsetY);
            Game.instance.canvas.flushGraphics();
            Display.pause(40);
        }
        actor.refreshSprite();
        if (kind == ONE_MONSTER || kind == ONE_ALLY) {
            // Ally kinds heal and monster kinds damage; an all-target skill hits only the
            // candidates, so reserve monsters are spared.
            hit(actor, target, kind == ONE_ALLY);
        } else {
            for (int i = 0; i < slots.size(); i++) {
                hit(actor, side(kind)[((Integer) slots.elementAt(i)).intValue()], kind == ALL_ALLIES);
            }
        }
        draw();
    }

    // A plain attack: the unit steps toward the other side and back, then hits.
    private void lunge(BattleUnit actor, BattleUnit target, boolean flash) {
        for (int i = 0; i < 8; i++) {
            // A monster moves +4 pixels for four frames and then -4 for four, while a party member
            // does the reverse; after eight frames the sprite is back where it started.
            actor.sprite.move((i < 4) == (actor.side == 1) ? 4 : -4, 0);
            if (flash) {
                // The target is hidden on even frames and shown on odd ones, so it ends visible
                // after frame 7.
                target.sprite.setVisible(i % 2 == 1);
            }
            draw();
            Display.pause(40);
        }
        hit(actor, target, false);
        draw();
    }

    // Damage is the attacker's attackPower less the target's defense, at least 1; healing the same.
    public final void hit(BattleUnit actor, BattleUnit target, boolean heal) {
        // Attack 20 against defense 5 gives 15; attack 12 against defense 15 gives the floor of 1.
        // Healing uses the same amount, including the target's defense.
        int amount = Math.max(1, actor.attackPower - target.role.defense);
        target.role.hp += heal ? amount : -amount;
        target.sprite.setVisible(true);
        target.refreshSprite();
    }

    public final void say(String text) {
        message = text;
        draw();
        Game.instance.waitKey();
        message = null;
    }

    public final void wait(int frames) {
        for (int i = 0; i < frames; i++) {
            draw();
            Display.pause(80);
        }
    }

    public final void draw() {
        paint(Game.instance.canvas.graphics());
        Game.instance.canvas.flushGraphics();
    }

    // The background, the units with their HP and MP, the target marker and the message box.
    private void paint(Graphics g) {
        g.setColor(0);
        // The whole canvas is cleared before translating to the play area.
        g.fillRect(0, 0, Game.instance.canvas.getWidth(), Game.instance.canvas.getHeight());
        g.translate(Display.offsetX, Display.offsetY);
        g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
        for (int i = 0; i < monsters.length; i++) {
            BattleUnit unit = monsters[i];
            // Reserve and hidden monsters are skipped together with their bars.
            if (!isReserve(i) && unit.sprite.isVisible()) {
                unit.sprite.paint(g);
                drawBars(g, unit, unit.posX, unit.posY + unit.sprite.getHeight() + 1, unit.sprite.getWidth());
            }
        }
        for (int i = 0; i < party.length; i++) {
            BattleUnit member = party[i];
            // Party sprites advance one frame on every paint, which animates them even while idle.
            member.sprite.nextFrame();
            member.sprite.paint(g);
            g.setColor(member.role.hp <= member.lowHpThreshold ? 0xFF4040 : 0xFFFFFF);
            // Name, HP text and bars stack right-aligned below each member, starting 34 pixels
            // under its y and one line height apart.
            g.drawString(member.role.name, 174, member.posY + 34, Graphics.TOP | Graphics.RIGHT);
            g.drawString(member.role.hp + "/" + member.maxHp(), 174, member.posY + 34 + Display.lineHeight, Graphics.TOP | Graphics.RIGHT);
            drawBars(g, member, 126, member.posY + 34 + 2 * Display.lineHeight, 44);
        }
        if (selected != null) {
            g.setColor(0xFFFF00);
            g.drawRect(selected.sprite.getX() - 2, selected.sprite.getY() - 2, selected.sprite.getWidth() + 3, selected.sprite.getHeight() + 3);
        }
        // The translation is undone before the message box and frame, which are drawn in canvas
        // coordinates.
        g.translate(-Display.offsetX, -Display.offsetY);
        if (message != null) {
            Game.drawBox(g, message, false);
        }
        Display.drawFrame(g);
    }

    // HP bar (in the warning colour at or below lowHpThreshold) and MP bar, as the unit shows them.
    private static void drawBars(Graphics g, BattleUnit unit, int x, int y, int width) {
        if (unit.showBar) {
            g.setColor(0x400000);
            g.fillRect(x, y, width, 3);
            g.setColor(unit.role.hp <= unit.lowHpThreshold ? 0xFF4040 : 0x40E040);
            // The fill is proportional to HP: width 44 with 30 of 60 HP gives 22 pixels; Math.max
            // avoids division by zero when the maximum is 0.
            g.fillRect(x, y, width * unit.role.hp / Math.max(1, unit.maxHp()), 3);
        }
        if (unit.showMp) {
            g.setColor(0x4040FF);
            g.fillRect(x, y + 4, width * unit.role.mp / Math.max(1, unit.maxMp()), 2);
        }
    }
}
