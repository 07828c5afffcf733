/*
 * Plays battle animations one step at a time. A caller passes an animation ID and a step number,
 * dispatchFrame picks the matching handler, and that handler does the work for that one step: it
 * moves the attacker sprite, blinks the target, paints effect pixels and draws one cell of a
 * shared frame sprite. Handlers keep no step counter, so the caller must advance the step and call
 * again for every painted frame. All handlers share the static frame positions: single-target
 * handlers draw at frameX and frameY, and group handlers draw at frameXArr and frameYArr. Each
 * handler refreshes those positions at its last step, through computeOffset or computeOffsets. So
 * frames drawn during a run sit where the previous finished run left them, and a run stopped
 * before its last step leaves them unchanged.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Every field is static, so all instances made by create share the same frame positions. Two
 * instances playing animations at the same time overwrite each other's stored positions.
 */
public final class FrameDispatcher {
    /**
     * Written by computeOffset and read through drawFrame by every single-target handler. Both
     * hold 0 until the first computeOffset call, so frames drawn before any run has finished land
     * at 0,0.
     */
    private static int frameX, frameY;                // computed frame position
    /**
     * Filled by computeOffsets with one slot per unit index. The fixed length of 6 limits every
     * array passed to computeOffsets, drawGroupFrames or drawVisibleFrames to six units, because a
     * seventh index throws ArrayIndexOutOfBoundsException.
     */
    private static int[] frameXArr = new int[6];      // per-unit X positions
    /**
     * Paired with frameXArr by index, and the two are written in the same loop pass for the same
     * i. Slots past the length of the last array passed keep values from earlier runs; they are
     * read only if a longer array is passed before computeOffsets runs again.
     */
    private static int[] frameYArr = new int[6];      // per-unit Y positions

    // --- Static factory ---
    public static FrameDispatcher create() {
        // Each call builds a new instance. Because all state is static, instances differ only by
        // identity.
        return new FrameDispatcher();
    }

    /**
     * Top-level dispatch. Routes one step of the animation ID to the handler
     * that plays it.
     */
    public final void dispatchFrame(Graphics g, int animation, int phase,
            int actorIdx, int targetIdx, BattleUnit[] monsters,
            BattleUnit[] party, Sprite[] hitSprites,
            Sprite frameSprite, int[][] spriteData,
            boolean[] visibility) {
        // An animation with no matching case draws nothing and changes no state. The step number is
        // passed on unchanged, and each handler ignores steps outside its own range.
        switch (animation) {
            // The actor is always taken from party and the target from monsters, so actorIdx and
            // targetIdx index different arrays. Both indexes are used before the handler runs, so
            // an out-of-range index throws even on a step that draws nothing.
            case 1711001: play1711001(g, phase, party[actorIdx].sprite, party[actorIdx], monsters[targetIdx].sprite, monsters[targetIdx], hitSprites[0], frameSprite, visibility[0]); break;
            // Every single-target case passes just hitSprites[0] and visibility[0]. So the blink
            // flag and the hit sprite are the same whichever monster targetIdx picks, and both
            // arrays need at least one entry.
            case 1711002: play1711002(g, phase, party[actorIdx].sprite, party[actorIdx], monsters[targetIdx].sprite, monsters[targetIdx], hitSprites[0], frameSprite, visibility[0]); break;
            case 1711003: play1711003(g, phase, party[actorIdx].sprite, party[actorIdx], monsters[targetIdx].sprite, monsters[targetIdx], hitSprites[0], frameSprite, visibility[0]); break;
            case 1711004: play1711004(g, phase, party[actorIdx].sprite, party[actorIdx], monsters[targetIdx].sprite, monsters[targetIdx], hitSprites[0], frameSprite, visibility[0]); break;
            case 1711005: play1711005(g, phase, party[actorIdx].sprite, party[actorIdx], monsters[targetIdx].sprite, monsters[targetIdx], hitSprites[0], frameSprite, visibility[0]); break;
            case 1711006: play1711006(g, phase, party[actorIdx].sprite, party[actorIdx], monsters[targetIdx].sprite, monsters[targetIdx], hitSprites[0], frameSprite, visibility[0]); break;
            case 1711007: play1711007(g, phase, party[actorIdx].sprite, party[actorIdx], monsters[targetIdx].sprite, monsters[targetIdx], hitSprites[0], frameSprite, visibility[0]); break;
            case 1711008: play1711008(g, phase, party[actorIdx].sprite, party[actorIdx], monsters[targetIdx].sprite, monsters[targetIdx], hitSprites[0], frameSprite, visibility[0]); break;
            case 1711009: play1711009(g, phase, party[actorIdx].sprite, party[actorIdx], monsters[targetIdx].sprite, monsters[targetIdx], hitSprites[0], frameSprite, visibility[0]); break;
            // Group case. The whole monsters array is passed with hitSprites and visibility, and
            // these are indexed by the same i. hitSprites and visibility must be at least as
            // long as monsters.
            case 1711010: play1711010(g, phase, party[actorIdx].sprite, party[actorIdx], monsters, hitSprites, frameSprite, visibility, spriteData[actorIdx]); break;
            // No visibility flag is passed for 1711011, so visibility is not read for this
            // animation. Its handler never paints the target or the hit sprite; it repositions
            // hitSprites[0] at its last step.
            case 1711011: play1711011(g, phase, party[actorIdx].sprite, party[actorIdx], monsters[targetIdx].sprite, monsters[targetIdx], hitSprites[0], frameSprite); break;
            // The target comes from party here, not from monsters, so targetIdx must be valid
            // for party.
            case 1711012: play1711012(g, phase, party[actorIdx].sprite, party[actorIdx], party[targetIdx], frameSprite, spriteData[actorIdx]); break;
            // spriteData is indexed by actorIdx, like party, so the two arrays must line up
            // entry for entry.
            case 1711013: play1711013(g, phase, party[actorIdx].sprite, party[actorIdx], monsters[targetIdx].sprite, monsters[targetIdx], hitSprites[0], frameSprite, visibility[0], spriteData[actorIdx]); break;
            // 1711014 also takes no visibility flag. Its handler moves the attacker and counts
            // frame cells 13 down to 0 without painting the target or the hit sprite.
            case 1711014: play1711014(g, phase, party[actorIdx].sprite, party[actorIdx], monsters[targetIdx].sprite, monsters[targetIdx], hitSprites[0], frameSprite); break;
            case 1711015: play1711015(g, phase, party[actorIdx].sprite, party[actorIdx], monsters[targetIdx].sprite, monsters[targetIdx], hitSprites[0], frameSprite, visibility[0]); break;
            // 1711016 and 1711017 need the blink flag, hitSprites[0] and the actor's spriteData
            // row. drawSprite takes that row as raw pixel data, and a null row turns every effect
            // step into a move-only step.
            case 1711016: play1711016(g, phase, party[actorIdx].sprite, party[actorIdx], monsters[targetIdx].sprite, monsters[targetIdx], hitSprites[0], frameSprite, visibility[0], spriteData[actorIdx]); break;
            case 1711017: play1711017(g, phase, party[actorIdx].sprite, party[actorIdx], monsters[targetIdx].sprite, monsters[targetIdx], hitSprites[0], frameSprite, visibility[0], spriteData[actorIdx]); break;
            // 1711018 passes the same whole arrays as 1711010 and has the same length rules.
            // hitSprites and visibility must be at least as long as monsters, and monsters can
            // hold at most six units because computeOffsets writes into the six-slot position
            // arrays.
            case 1711018: play1711018(g, phase, party[actorIdx].sprite, party[actorIdx], monsters, hitSprites, frameSprite, visibility, spriteData[actorIdx]); break;
            // Like 1711012, the target comes from party.
            case 1711019: play1711019(g, phase, party[actorIdx].sprite, party[actorIdx], party[targetIdx], frameSprite); break;
            // 1711020 to 1711023 take the plain single-target inputs and no spriteData, so
            // spriteData is read only by the cases that pass spriteData[actorIdx].
            case 1711020: play1711020(g, phase, party[actorIdx].sprite, party[actorIdx], monsters[targetIdx].sprite, monsters[targetIdx], hitSprites[0], frameSprite, visibility[0]); break;
            case 1711021: play1711021(g, phase, party[actorIdx].sprite, party[actorIdx], monsters[targetIdx].sprite, monsters[targetIdx], hitSprites[0], frameSprite, visibility[0]); break;
            case 1711022: play1711022(g, phase, party[actorIdx].sprite, party[actorIdx], monsters[targetIdx].sprite, monsters[targetIdx], hitSprites[0], frameSprite, visibility[0]); break;
            case 1711023: play1711023(g, phase, party[actorIdx].sprite, party[actorIdx], monsters[targetIdx].sprite, monsters[targetIdx], hitSprites[0], frameSprite, visibility[0]); break;
            // Uses the whole party array for both the frames and the final offsets. That array
            // may hold at most 6 entries.
            case 1711024: play1711024(g, phase, party[actorIdx].sprite, party[actorIdx], party, frameSprite); break;
            // 1711025 and 1711026 read spriteData[actorIdx] as well, so spriteData needs at least
            // actorIdx + 1 rows. A row may be null, and drawSprite then moves the attacker without
            // painting.
            case 1711025: play1711025(g, phase, party[actorIdx].sprite, party[actorIdx], monsters[targetIdx].sprite, monsters[targetIdx], hitSprites[0], frameSprite, visibility[0], spriteData[actorIdx]); break;
            case 1711026: play1711026(g, phase, party[actorIdx].sprite, party[actorIdx], monsters[targetIdx].sprite, monsters[targetIdx], hitSprites[0], frameSprite, visibility[0], spriteData[actorIdx]); break;
        }
    }

    // ======================================================================
    // Phase handlers (keyed from the switch dispatcher)
    // ======================================================================

    private void play1711001(Graphics g, int phase, Sprite attacker, BattleUnit atkData, Sprite target, BattleUnit targetData, Sprite hitSprite, Sprite frame, boolean flash) {
        // Seventeen steps. The target blinks and the hit sprite is painted from step 1 to step 7,
        // while the attacker steps left by 4 twice. Frame cells count down 3, 2, 1, 0, three steps
        // each, over steps 2 to 13. Steps 14 to 16 move the attacker back by 4+2+2, a net x move
        // of 0, and step 17 draws nothing and only prepares positions for the next run.
        switch (phase) {
            // Sprite.paint draws nothing for an invisible sprite, so the target is made visible
            // before it is painted. When flash is false the target's visibility stays as the
            // caller set it.
            case 1: if (flash) { target.setVisible(true);  target.paint(g);                                                      } break;
            case 2: attacker.move(-4,0);  if (flash) hitSprite.paint(g);       drawFrame(g, frame,3,frameX,frameY);                    break;
            case 3: attacker.move(-4,0);  if (flash) hitSprite.paint(g);       drawFrame(g, frame,3,frameX,frameY);                    break;
            case 4:                       if (flash) hitSprite.paint(g);       drawFrame(g, frame,3,frameX,frameY);                    break;
            case 5:                       if (flash) hitSprite.paint(g);       drawFrame(g, frame,2,frameX,frameY);                    break;
            case 6:                       if (flash) hitSprite.paint(g);       drawFrame(g, frame,2,frameX,frameY);                    break;
            // Hiding the target ends its blink: after this step any paint of the target draws
            // nothing until something makes it visible again. The hit sprite is still painted on
            // this step, after the hide.
            case 7:                       if (flash) { target.setVisible(false); hitSprite.paint(g);                                 } drawFrame(g,frame,2,frameX,frameY); break;
            // Nothing from here on depends on flash, so a run with flash false differs from one
            // with flash true only in steps 1 to 7.
            case 8:  drawFrame(g, frame,1,frameX,frameY); break;
            case 9:  drawFrame(g, frame,1,frameX,frameY); break;
            case 10: drawFrame(g, frame,1,frameX,frameY); break;
            case 11: drawFrame(g, frame,0,frameX,frameY); break;
            case 12: drawFrame(g, frame,0,frameX,frameY); break;
            case 13: drawFrame(g, frame,0,frameX,frameY); break;
            // These three moves add up to +8 and undo the two -4 moves of steps 2 and 3. Changing
            // either group alone leaves the attacker displaced after every run.
            case 14: attacker.move(4,0);                                              break;
            case 15: attacker.move(2,0);                                              break;
            case 16: attacker.move(2,0);                                              break;
            case 17:
                // hitSprite moves onto the target here, so later flash steps draw it over the target.
                hitSprite.setPosition(target.getX(), target.getY());
                // computeOffset refreshes frameX and frameY, so it must run before the setPosition
                // below. The new values serve the frames of the next run, because this run has
                // already drawn its last frame.
                computeOffset(atkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    private void play1711002(Graphics g, int phase, Sprite attacker, BattleUnit atkData, Sprite target, BattleUnit targetData, Sprite hitSprite, Sprite frame, boolean flash) {
        // Same pattern as play1711001, but the frame counts down from 5 and the target is shown from
        // step 4 to step 13. Net attacker move: -8+8 = 0.
        switch (phase) {
            case 1: break;
            case 2:  attacker.move(-4,0); drawFrame(g,frame,5,frameX,frameY); break;
            case 3:  attacker.move(-4,0); drawFrame(g,frame,5,frameX,frameY); break;
            case 4:  if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,5,frameX,frameY); break;
            case 5:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,4,frameX,frameY); break;
            case 6:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,4,frameX,frameY); break;
            case 7:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,4,frameX,frameY); break;
            case 8:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 9:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 10: if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 11: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 12: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 13: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,2,frameX,frameY); break;
            case 14: drawFrame(g,frame,1,frameX,frameY); break;
            case 15: drawFrame(g,frame,1,frameX,frameY); break;
            case 16: drawFrame(g,frame,1,frameX,frameY); break;
            case 17: drawFrame(g,frame,0,frameX,frameY); break;
            case 18: drawFrame(g,frame,0,frameX,frameY); break;
            case 19: drawFrame(g,frame,0,frameX,frameY); break;
            case 20: attacker.move(4,0);  break;
            case 21: attacker.move(2,0);  break;
            case 22: attacker.move(2,0);  break;
            // The last step here is 23. A caller that stops at 17, the length of play1711001,
            // never refreshes frameX and frameY for this animation.
            case 23:
                hitSprite.setPosition(target.getX(), target.getY());
                computeOffset(atkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    /**
     * Seventeen steps like play1711001, but the blink starts at step 4 instead of step 1, and
     * frame cells start at 3 on step 2. Cells then count down three steps each to cell 0 at steps
     * 11 to 13. The attacker moves -8 before the frames and +8 after them, a net x move of 0.
     */
    private void play1711003(Graphics g, int phase, Sprite attacker, BattleUnit atkData, Sprite target, BattleUnit targetData, Sprite hitSprite, Sprite frame, boolean flash) {
        switch (phase) {
            case 1: break;
            case 2:  attacker.move(-4,0); drawFrame(g,frame,3,frameX,frameY); break;
            case 3:  attacker.move(-4,0); drawFrame(g,frame,3,frameX,frameY); break;
            case 4:  if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,3,frameX,frameY); break;
            case 5:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 6:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 7:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 8:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,1,frameX,frameY); break;
            case 9:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,1,frameX,frameY); break;
            case 10: if (flash) hitSprite.paint(g);  drawFrame(g,frame,1,frameX,frameY); break;
            // The hide lands on the first cell-0 step here, while in play1711001 it lands on a
            // cell-2 step. So the target is visible through cells 3, 2 and 1 in this animation.
            case 11: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,0,frameX,frameY); break;
            case 12: drawFrame(g,frame,0,frameX,frameY); break;
            case 13: drawFrame(g,frame,0,frameX,frameY); break;
            case 14: attacker.move(4,0);  break;
            case 15: attacker.move(2,0);  break;
            case 16: attacker.move(2,0);  break;
            case 17:
                hitSprite.setPosition(target.getX(), target.getY());
                computeOffset(atkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    /**
     * Twenty-six steps. Cells 6 down to 0 run three steps each from step 2 to step 22, and the
     * blink runs from step 8 to step 17, while cells 4 to 1 show. The attacker steps left by 8
     * before the frames and back by 8 after them.
     */
    private void play1711004(Graphics g, int phase, Sprite attacker, BattleUnit atkData, Sprite target, BattleUnit targetData, Sprite hitSprite, Sprite frame, boolean flash) {
        switch (phase) {
            case 1: break;
            case 2:  attacker.move(-4,0); drawFrame(g,frame,6,frameX,frameY); break;
            case 3:  attacker.move(-4,0); drawFrame(g,frame,6,frameX,frameY); break;
            case 4:  drawFrame(g,frame,6,frameX,frameY); break;
            case 5:  drawFrame(g,frame,5,frameX,frameY); break;
            case 6:  drawFrame(g,frame,5,frameX,frameY); break;
            case 7:  drawFrame(g,frame,5,frameX,frameY); break;
            // Steps 4 to 7 draw cells 6 and 5 with no blink, so the first seven steps show only
            // the frame and the attacker's approach.
            case 8:  if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,4,frameX,frameY); break;
            case 9:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,4,frameX,frameY); break;
            case 10: if (flash) hitSprite.paint(g);  drawFrame(g,frame,4,frameX,frameY); break;
            case 11: if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 12: if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 13: if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 14: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 15: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 16: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 17: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,1,frameX,frameY); break;
            case 18: drawFrame(g,frame,1,frameX,frameY); break;
            case 19: drawFrame(g,frame,1,frameX,frameY); break;
            case 20: drawFrame(g,frame,0,frameX,frameY); break;
            case 21: drawFrame(g,frame,0,frameX,frameY); break;
            case 22: drawFrame(g,frame,0,frameX,frameY); break;
            case 23: attacker.move(4,0); break;
            case 24: attacker.move(2,0); break;
            case 25: attacker.move(2,0); break;
            case 26:
                hitSprite.setPosition(target.getX(), target.getY());
                computeOffset(atkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    /**
     * Twenty steps. Cells 4 down to 0 run three steps each over steps 2 to 16, the blink runs from
     * step 7 to step 13, and the attacker moves -8 then +8. The last step is 20, so positions for
     * the next run are ready three steps after the last cell-0 draw.
     */
    private void play1711005(Graphics g, int phase, Sprite attacker, BattleUnit atkData, Sprite target, BattleUnit targetData, Sprite hitSprite, Sprite frame, boolean flash) {
        switch (phase) {
            case 1: break;
            case 2:  attacker.move(-4,0); drawFrame(g,frame,4,frameX,frameY); break;
            case 3:  attacker.move(-4,0); drawFrame(g,frame,4,frameX,frameY); break;
            case 4:  drawFrame(g,frame,4,frameX,frameY); break;
            case 5:  drawFrame(g,frame,3,frameX,frameY); break;
            case 6:  drawFrame(g,frame,3,frameX,frameY); break;
            // The blink starts on the last cell-3 step, so the hit sprite is first painted at step
            // 8, together with cell 2.
            case 7:  if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,3,frameX,frameY); break;
            case 8:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 9:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 10: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 11: if (flash) hitSprite.paint(g);  drawFrame(g,frame,1,frameX,frameY); break;
            case 12: if (flash) hitSprite.paint(g);  drawFrame(g,frame,1,frameX,frameY); break;
            case 13: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,1,frameX,frameY); break;
            case 14: drawFrame(g,frame,0,frameX,frameY); break;
            case 15: drawFrame(g,frame,0,frameX,frameY); break;
            case 16: drawFrame(g,frame,0,frameX,frameY); break;
            case 17: attacker.move(4,0); break;
            case 18: attacker.move(2,0); break;
            case 19: attacker.move(2,0); break;
            case 20:
                hitSprite.setPosition(target.getX(), target.getY());
                computeOffset(atkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    private void play1711006(Graphics g, int phase, Sprite attacker, BattleUnit atkData, Sprite target, BattleUnit targetData, Sprite hitSprite, Sprite frame, boolean flash) {
        // Same as play1711005 except the target is shown one step earlier, at step 6.
        switch (phase) {
            case 1: break;
            case 2:  attacker.move(-4,0); drawFrame(g,frame,4,frameX,frameY); break;
            case 3:  attacker.move(-4,0); drawFrame(g,frame,4,frameX,frameY); break;
            case 4:  drawFrame(g,frame,4,frameX,frameY); break;
            case 5:  drawFrame(g,frame,3,frameX,frameY); break;
            // Starting one step earlier adds a hit-sprite paint at step 7. So the hit sprite shows
            // on seven steps here, against six in play1711005.
            case 6:  if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,3,frameX,frameY); break;
            case 7:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 8:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 9:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 10: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 11: if (flash) hitSprite.paint(g);  drawFrame(g,frame,1,frameX,frameY); break;
            case 12: if (flash) hitSprite.paint(g);  drawFrame(g,frame,1,frameX,frameY); break;
            case 13: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,1,frameX,frameY); break;
            case 14: drawFrame(g,frame,0,frameX,frameY); break;
            case 15: drawFrame(g,frame,0,frameX,frameY); break;
            case 16: drawFrame(g,frame,0,frameX,frameY); break;
            case 17: attacker.move(4,0); break;
            case 18: attacker.move(2,0); break;
            case 19: attacker.move(2,0); break;
            case 20:
                hitSprite.setPosition(target.getX(), target.getY());
                computeOffset(atkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    private void play1711007(Graphics g, int phase, Sprite attacker, BattleUnit atkData, Sprite target, BattleUnit targetData, Sprite hitSprite, Sprite frame, boolean flash) {
        // Target is shown only at steps 10 to 13. Otherwise this matches play1711005.
        switch (phase) {
            case 1: break;
            case 2:  attacker.move(-4,0); drawFrame(g,frame,4,frameX,frameY); break;
            case 3:  attacker.move(-4,0); drawFrame(g,frame,4,frameX,frameY); break;
            case 4:  drawFrame(g,frame,4,frameX,frameY); break;
            case 5:  drawFrame(g,frame,3,frameX,frameY); break;
            case 6:  drawFrame(g,frame,3,frameX,frameY); break;
            case 7:  drawFrame(g,frame,3,frameX,frameY); break;
            case 8:  drawFrame(g,frame,2,frameX,frameY); break;
            case 9:  drawFrame(g,frame,2,frameX,frameY); break;
            // With the blink this late, the hit sprite is painted only on steps 11 to 13, all
            // while cell 1 shows.
            case 10: if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,2,frameX,frameY); break;
            case 11: if (flash) hitSprite.paint(g);  drawFrame(g,frame,1,frameX,frameY); break;
            case 12: if (flash) hitSprite.paint(g);  drawFrame(g,frame,1,frameX,frameY); break;
            case 13: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,1,frameX,frameY); break;
            case 14: drawFrame(g,frame,0,frameX,frameY); break;
            case 15: drawFrame(g,frame,0,frameX,frameY); break;
            case 16: drawFrame(g,frame,0,frameX,frameY); break;
            case 17: attacker.move(4,0); break;
            case 18: attacker.move(2,0); break;
            case 19: attacker.move(2,0); break;
            case 20:
                hitSprite.setPosition(target.getX(), target.getY());
                computeOffset(atkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    private void play1711008(Graphics g, int phase, Sprite attacker, BattleUnit atkData, Sprite target, BattleUnit targetData, Sprite hitSprite, Sprite frame, boolean flash) {
        // Steps match play1711005 exactly.
        switch (phase) {
            case 1: break;
            case 2:  attacker.move(-4,0); drawFrame(g,frame,4,frameX,frameY); break;
            case 3:  attacker.move(-4,0); drawFrame(g,frame,4,frameX,frameY); break;
            case 4:  drawFrame(g,frame,4,frameX,frameY); break;
            case 5:  drawFrame(g,frame,3,frameX,frameY); break;
            case 6:  drawFrame(g,frame,3,frameX,frameY); break;
            case 7:  if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,3,frameX,frameY); break;
            case 8:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 9:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 10: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 11: if (flash) hitSprite.paint(g);  drawFrame(g,frame,1,frameX,frameY); break;
            case 12: if (flash) hitSprite.paint(g);  drawFrame(g,frame,1,frameX,frameY); break;
            case 13: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,1,frameX,frameY); break;
            case 14: drawFrame(g,frame,0,frameX,frameY); break;
            case 15: drawFrame(g,frame,0,frameX,frameY); break;
            case 16: drawFrame(g,frame,0,frameX,frameY); break;
            case 17: attacker.move(4,0); break;
            case 18: attacker.move(2,0); break;
            case 19: attacker.move(2,0); break;
            case 20:
                hitSprite.setPosition(target.getX(), target.getY());
                computeOffset(atkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    /**
     * Forty-two steps with three identical blink cycles, at steps 6 to 11, 18 to 23 and 30 to 35.
     * Each cycle shows cells 3, 2, 1 and 0 for three steps each, and cell 4 appears only in the
     * lead-in at steps 1 and 2. The attacker moves -2, -2, -4 before the first cycle and +4, +2,
     * +2 after the last, a net x move of 0.
     */
    private void play1711009(Graphics g, int phase, Sprite attacker, BattleUnit atkData, Sprite target, BattleUnit targetData, Sprite hitSprite, Sprite frame, boolean flash) {
        switch (phase) {
            case 1:  attacker.move(-2,0); drawFrame(g,frame,4,frameX,frameY); break;
            case 2:  attacker.move(-2,0); drawFrame(g,frame,4,frameX,frameY); break;
            case 3:  attacker.move(-4,0); drawFrame(g,frame,3,frameX,frameY); break;
            case 4:  drawFrame(g,frame,3,frameX,frameY); break;
            case 5:  drawFrame(g,frame,3,frameX,frameY); break;
            case 6:  if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,2,frameX,frameY); break;
            case 7:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 8:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 9:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,1,frameX,frameY); break;
            case 10: if (flash) hitSprite.paint(g);  drawFrame(g,frame,1,frameX,frameY); break;
            case 11: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,1,frameX,frameY); break;
            case 12: drawFrame(g,frame,0,frameX,frameY); break;
            case 13: drawFrame(g,frame,0,frameX,frameY); break;
            case 14: drawFrame(g,frame,0,frameX,frameY); break;
            // The second cycle restarts at cell 3 with no attacker move in between, so the frame
            // jumps from cell 0 back to cell 3 in place.
            case 15: drawFrame(g,frame,3,frameX,frameY); break;
            case 16: drawFrame(g,frame,3,frameX,frameY); break;
            case 17: drawFrame(g,frame,3,frameX,frameY); break;
            case 18: if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,2,frameX,frameY); break;
            case 19: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 20: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 21: if (flash) hitSprite.paint(g);  drawFrame(g,frame,1,frameX,frameY); break;
            case 22: if (flash) hitSprite.paint(g);  drawFrame(g,frame,1,frameX,frameY); break;
            case 23: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,1,frameX,frameY); break;
            case 24: drawFrame(g,frame,0,frameX,frameY); break;
            case 25: drawFrame(g,frame,0,frameX,frameY); break;
            case 26: drawFrame(g,frame,0,frameX,frameY); break;
            case 27: drawFrame(g,frame,3,frameX,frameY); break;
            case 28: drawFrame(g,frame,3,frameX,frameY); break;
            case 29: drawFrame(g,frame,3,frameX,frameY); break;
            case 30: if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,2,frameX,frameY); break;
            case 31: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 32: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 33: if (flash) hitSprite.paint(g);  drawFrame(g,frame,1,frameX,frameY); break;
            case 34: if (flash) hitSprite.paint(g);  drawFrame(g,frame,1,frameX,frameY); break;
            case 35: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,1,frameX,frameY); break;
            case 36: drawFrame(g,frame,0,frameX,frameY); break;
            case 37: drawFrame(g,frame,0,frameX,frameY); break;
            // The return move starts on the last cell-0 step, so this frame is drawn after the
            // attacker has moved. drawFrame uses frameX and frameY, not the attacker position, so
            // the frame itself does not shift.
            case 38: attacker.move(4,0); drawFrame(g,frame,0,frameX,frameY); break;
            case 39: attacker.move(2,0); break;
            case 40: attacker.move(2,0); break;
            // Step 41 is empty, so the positions are refreshed at step 42 only.
            case 41: break;
            case 42:
                hitSprite.setPosition(target.getX(), target.getY());
                computeOffset(atkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    /**
     * All-enemy frames. Enemy x/y positions are pre-stored and checked for reaction state.
     */
    private void play1711010(Graphics g, int phase, Sprite mainAtk, BattleUnit mainAtkData,
                               BattleUnit[] targets, Sprite[] targetSprites, Sprite frame,
                               boolean[] reaction, int[] effectData) {
        // Forty-three steps. The attacker moves left by 6 nine times, and frame cells 3 down to 0
        // are drawn at each selected unit's stored position over steps 10 to 21. Units flagged in
        // reaction blink from step 15 to step 21, effect pixels are drawn in pairs at steps 23 to
        // 32, and steps 33 to 41 move the attacker right by 6 each. The drawSprite call at step 32
        // also moves the attacker right by 6 before those nine moves.
        switch (phase) {
            case 1: mainAtk.move(-6,0); break;
            case 2: mainAtk.move(-6,0); break;
            case 3: mainAtk.move(-6,0); break;
            case 4: mainAtk.move(-6,0); break;
            case 5: mainAtk.move(-6,0); break;
            case 6: mainAtk.move(-6,0); break;
            case 7: mainAtk.move(-6,0); break;
            case 8: mainAtk.move(-6,0); break;
            case 9: mainAtk.move(-6,0); break;
            // Frames are drawn at frameXArr and frameYArr, which were filled at the last step of
            // the previous group run. drawVisibleFrames decides, index by index, which units get a
            // frame.
            case 10: drawVisibleFrames(g, targets, frame, 3); break;
            case 11: drawVisibleFrames(g, targets, frame, 3); break;
            case 12: drawVisibleFrames(g, targets, frame, 3); break;
            case 13: drawVisibleFrames(g, targets, frame, 2); break;
            case 14: drawVisibleFrames(g, targets, frame, 2); break;
            case 15:
                for (int i = 0; i < targets.length; i++) {
                    // A unit blinks only when its reaction flag is set and its displayState is not
                    // 2. The test is repeated on every blink step, so a unit whose displayState
                    // becomes 2 during the run stops being painted on the next step.
                    if (reaction[i] && targets[i].displayState != 2) {
                        // The unit's own sprite is made visible once, on the first blink step.
                        // Later steps paint the matching targetSprites entry, which dispatchFrame
                        // fills from hitSprites.
                        targets[i].sprite.setVisible(true);
                        targets[i].sprite.paint(g);
                    }
                }
                drawVisibleFrames(g, targets, frame, 2); break;
            case 16:
                for (int i = 0; i < targets.length; i++) {
                    if (reaction[i] && targets[i].displayState != 2) {
                        // targetSprites[i] pairs with targets[i] by index. Its position was set
                        // over targets[i] at the last step of the previous run, so it is painted
                        // where that unit stood then.
                        targetSprites[i].paint(g);
                    }
                }
                drawVisibleFrames(g, targets, frame, 1); break;
            case 17:
                for (int i = 0; i < targets.length; i++) {
                    if (reaction[i] && targets[i].displayState != 2) {
                        targetSprites[i].paint(g);
                    }
                }
                drawVisibleFrames(g, targets, frame, 1); break;
            case 18:
                for (int i = 0; i < targets.length; i++) {
                    if (reaction[i] && targets[i].displayState != 2) {
                        targetSprites[i].paint(g);
                    }
                }
                drawVisibleFrames(g, targets, frame, 1); break;
            case 19:
                for (int i = 0; i < targets.length; i++) {
                    if (reaction[i] && targets[i].displayState != 2) {
                        targetSprites[i].paint(g);
                    }
                }
                drawVisibleFrames(g, targets, frame, 0); break;
            case 20:
                for (int i = 0; i < targets.length; i++) {
                    if (reaction[i] && targets[i].displayState != 2) {
                        targetSprites[i].paint(g);
                    }
                }
                drawVisibleFrames(g, targets, frame, 0); break;
            case 21:
                for (int i = 0; i < targets.length; i++) {
                    if (reaction[i] && targets[i].displayState != 2) {
                        // Only units that pass the same test on this step are hidden. A unit that
                        // fails it keeps whatever visibility it had.
                        targets[i].sprite.setVisible(false);
                        targetSprites[i].paint(g);
                    }
                }
                drawVisibleFrames(g, targets, frame, 0); break;
            case 22: break;
            // drawSprite moves by 0,0 here, so this step only paints effectData as raw ARGB pixels
            // at the attacker's top-left corner, at the attacker's width and height. effectData
            // must hold at least width times height ints.
            case 23: drawSprite(g,true,effectData,mainAtk,0,0); break;
            case 24: drawSprite(g,true,effectData,mainAtk,0,0); break;
            case 25: break;
            case 26: break;
            case 27: drawSprite(g,true,effectData,mainAtk,0,0); break;
            case 28: drawSprite(g,true,effectData,mainAtk,0,0); break;
            case 29: break;
            case 30: break;
            case 31: drawSprite(g,true,effectData,mainAtk,0,0); break;
            // This draw shifts the attacker right by 6 before painting, so these pixels land 6
            // further right than those of step 31.
            case 32: drawSprite(g,true,effectData,mainAtk,6,0); break;
            // Steps 33 to 41 move the attacker right by 6 each, 54 in all, with nothing drawn.
            case 33: mainAtk.move(6,0); break;
            case 34: mainAtk.move(6,0); break;
            case 35: mainAtk.move(6,0); break;
            case 36: mainAtk.move(6,0); break;
            case 37: mainAtk.move(6,0); break;
            case 38: mainAtk.move(6,0); break;
            case 39: mainAtk.move(6,0); break;
            case 40: mainAtk.move(6,0); break;
            case 41: mainAtk.move(6,0); break;
            case 42: break;
            case 43:
                // Each hit sprite is placed over its unit's current position before computeOffsets
                // refreshes the stored frame positions; all of this serves the next run.
                // targetSprites must be at least as long as targets, or this loop throws.
                for (int i = 0; i < targets.length; i++) {
                    targetSprites[i].setPosition(targets[i].sprite.getX(), targets[i].sprite.getY());
                }
                computeOffsets(mainAtkData, targets);
                break;
        }
    }

    /**
     * Forty-five steps with no blink. After moves of -4 and -2, the frame plays three countdowns:
     * 6 to 0 over steps 1 to 19, 5 to 0 over steps 20 to 31, and 4 to 0 over steps 32 to 41. Steps
     * 42 and 43 move the attacker back by 6. target is read only at the last step, to place the
     * hit sprite.
     */
    private void play1711011(Graphics g, int phase, Sprite mainAtk, BattleUnit mainAtkData,
                                Sprite target, BattleUnit targetData, Sprite hitSprite, Sprite frame) {
        switch (phase) {
            // The first countdown holds cells 6 and 1 for two steps and the cells between them for
            // three, so it lasts nineteen steps.
            case 1:  mainAtk.move(-4,0); drawFrame(g,frame,6,frameX,frameY); break;
            case 2:  mainAtk.move(-2,0); drawFrame(g,frame,6,frameX,frameY); break;
            case 3:  drawFrame(g,frame,5,frameX,frameY); break;
            case 4:  drawFrame(g,frame,5,frameX,frameY); break;
            case 5:  drawFrame(g,frame,5,frameX,frameY); break;
            case 6:  drawFrame(g,frame,4,frameX,frameY); break;
            case 7:  drawFrame(g,frame,4,frameX,frameY); break;
            case 8:  drawFrame(g,frame,4,frameX,frameY); break;
            case 9:  drawFrame(g,frame,3,frameX,frameY); break;
            case 10: drawFrame(g,frame,3,frameX,frameY); break;
            case 11: drawFrame(g,frame,3,frameX,frameY); break;
            case 12: drawFrame(g,frame,2,frameX,frameY); break;
            case 13: drawFrame(g,frame,2,frameX,frameY); break;
            case 14: drawFrame(g,frame,2,frameX,frameY); break;
            case 15: drawFrame(g,frame,1,frameX,frameY); break;
            case 16: drawFrame(g,frame,1,frameX,frameY); break;
            case 17: drawFrame(g,frame,0,frameX,frameY); break;
            case 18: drawFrame(g,frame,0,frameX,frameY); break;
            case 19: drawFrame(g,frame,0,frameX,frameY); break;
            // The second countdown restarts at cell 5 and holds each cell for two steps, so it is
            // shorter than the first.
            case 20: drawFrame(g,frame,5,frameX,frameY); break;
            case 21: drawFrame(g,frame,5,frameX,frameY); break;
            case 22: drawFrame(g,frame,4,frameX,frameY); break;
            case 23: drawFrame(g,frame,4,frameX,frameY); break;
            case 24: drawFrame(g,frame,3,frameX,frameY); break;
            case 25: drawFrame(g,frame,3,frameX,frameY); break;
            case 26: drawFrame(g,frame,2,frameX,frameY); break;
            case 27: drawFrame(g,frame,2,frameX,frameY); break;
            case 28: drawFrame(g,frame,1,frameX,frameY); break;
            case 29: drawFrame(g,frame,1,frameX,frameY); break;
            case 30: drawFrame(g,frame,0,frameX,frameY); break;
            case 31: drawFrame(g,frame,0,frameX,frameY); break;
            // The third countdown restarts at cell 4, again two steps per cell, and ends on cell 0
            // at step 41.
            case 32: drawFrame(g,frame,4,frameX,frameY); break;
            case 33: drawFrame(g,frame,4,frameX,frameY); break;
            case 34: drawFrame(g,frame,3,frameX,frameY); break;
            case 35: drawFrame(g,frame,3,frameX,frameY); break;
            case 36: drawFrame(g,frame,2,frameX,frameY); break;
            case 37: drawFrame(g,frame,2,frameX,frameY); break;
            case 38: drawFrame(g,frame,1,frameX,frameY); break;
            case 39: drawFrame(g,frame,1,frameX,frameY); break;
            case 40: drawFrame(g,frame,0,frameX,frameY); break;
            case 41: drawFrame(g,frame,0,frameX,frameY); break;
            case 42: mainAtk.move(4,0); break;
            case 43: mainAtk.move(2,0); break;
            case 44: break;
            case 45:
                hitSprite.setPosition(target.getX(), target.getY());
                computeOffset(mainAtkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    private void play1711012(Graphics g, int phase, Sprite mainAtk, BattleUnit atkData,
                                BattleUnit targetData, Sprite frame, int[] effect) {
        // Steps 6 to 20 draw the effect in three bursts of three. Steps 21 to 34 count the frame
        // down from 6 to 0. Step 38 sets the frame position but does not move any hit sprite.
        switch (phase) {
            case 1:  mainAtk.move(-3,0); break;
            case 2:  mainAtk.move(-2,0); break;
            case 3:  break;
            case 4:  break;
            case 5:  break;
            // Effect pixels come from spriteData[actorIdx], passed in by dispatchFrame. A null row
            // makes each of these steps a no-op, because drawSprite moves by 0,0 and skips drawRGB
            // for null data.
            case 6:  drawSprite(g,true,effect,mainAtk,0,0); break;
            case 7:  drawSprite(g,true,effect,mainAtk,0,0); break;
            case 8:  drawSprite(g,true,effect,mainAtk,0,0); break;
            case 9:  break;
            case 10: break;
            case 11: break;
            case 12: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 13: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 14: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 15: break;
            case 16: break;
            case 17: break;
            case 18: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 19: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 20: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 21: drawFrame(g,frame,6,frameX,frameY); break;
            case 22: drawFrame(g,frame,6,frameX,frameY); break;
            case 23: drawFrame(g,frame,5,frameX,frameY); break;
            case 24: drawFrame(g,frame,5,frameX,frameY); break;
            case 25: drawFrame(g,frame,4,frameX,frameY); break;
            case 26: drawFrame(g,frame,4,frameX,frameY); break;
            case 27: drawFrame(g,frame,3,frameX,frameY); break;
            case 28: drawFrame(g,frame,3,frameX,frameY); break;
            case 29: drawFrame(g,frame,2,frameX,frameY); break;
            case 30: drawFrame(g,frame,2,frameX,frameY); break;
            case 31: drawFrame(g,frame,1,frameX,frameY); break;
            case 32: drawFrame(g,frame,1,frameX,frameY); break;
            case 33: drawFrame(g,frame,0,frameX,frameY); break;
            case 34: drawFrame(g,frame,0,frameX,frameY); break;
            case 35: mainAtk.move(6,0); break;
            case 36: mainAtk.move(2,0); break;
            case 37: break;
            case 38:
                // targetData comes from party here (see dispatchFrame), so frameX and frameY are
                // measured from a party member's position and hit offsets.
                computeOffset(atkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    /**
     * Thirty-nine steps in three blink cycles, at steps 5 to 9, 15 to 19 and 26 to 30, while the
     * attacker follows a path. It moves -12 in x over steps 1 to 3, then -12 in x and +16 in y
     * over steps 13 to 15, then +32 in x and -24 in y over steps 23 to 26, then -8 in x and +8 in
     * y over steps 36 and 37. So both x and y return to where they started.
     */
    private void play1711013(Graphics g, int phase, Sprite mainAtk, BattleUnit atkData,
                                Sprite target, BattleUnit targetData, Sprite hitSprite, Sprite frame,
                                boolean flash, int[] effect) {
        switch (phase) {
            case 1:  mainAtk.move(-4,0); break;
            case 2:  mainAtk.move(-4,0); drawFrame(g,frame,4,frameX,frameY); break;
            case 3:  mainAtk.move(-4,0); drawFrame(g,frame,4,frameX,frameY); break;
            case 4:  drawFrame(g,frame,3,frameX,frameY); break;
            case 5:  if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,3,frameX,frameY); break;
            case 6:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 7:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 8:  drawSprite(g,true,effect,mainAtk,0,0); if (flash) hitSprite.paint(g); drawFrame(g,frame,1,frameX,frameY); break;
            // Effect pixels are painted before the hit sprite and the frame, so those two are
            // drawn over the pixels on the same step.
            case 9:  drawSprite(g,true,effect,mainAtk,0,0); if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,1,frameX,frameY); break;
            case 10: drawFrame(g,frame,0,frameX,frameY); break;
            case 11: drawFrame(g,frame,0,frameX,frameY); break;
            case 12: drawSprite(g,true,effect,mainAtk,0,0); drawFrame(g,frame,4,frameX,frameY); break;
            // drawSprite moves the attacker by -6, 8 before painting, which starts the down-left
            // leg. The two plain moves after it add -3, 4 each.
            case 13: drawSprite(g,true,effect,mainAtk,-6,8); drawFrame(g,frame,4,frameX,frameY); break;
            case 14: mainAtk.move(-3,4); drawFrame(g,frame,3,frameX,frameY); break;
            case 15: mainAtk.move(-3,4); if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,3,frameX,frameY); break;
            case 16: if (flash) hitSprite.paint(g); drawFrame(g,frame,2,frameX,frameY); break;
            case 17: if (flash) hitSprite.paint(g); drawFrame(g,frame,2,frameX,frameY); break;
            case 18: drawSprite(g,true,effect,mainAtk,0,0); if (flash) hitSprite.paint(g); drawFrame(g,frame,1,frameX,frameY); break;
            case 19: drawSprite(g,true,effect,mainAtk,0,0); if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,1,frameX,frameY); break;
            case 20: drawFrame(g,frame,0,frameX,frameY); break;
            case 21: drawFrame(g,frame,0,frameX,frameY); break;
            case 22: drawSprite(g,true,effect,mainAtk,0,0); break;
            // The climb back starts inside drawSprite with 8, -6 here. Three more of the same on
            // steps 24 to 26 make 32 right and 24 up in all.
            case 23: drawSprite(g,true,effect,mainAtk,8,-6); drawFrame(g,frame,4,frameX,frameY); break;
            case 24: mainAtk.move(8,-6); drawFrame(g,frame,4,frameX,frameY); break;
            case 25: mainAtk.move(8,-6); drawFrame(g,frame,3,frameX,frameY); break;
            case 26: mainAtk.move(8,-6); if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,3,frameX,frameY); break;
            case 27: if (flash) hitSprite.paint(g); drawFrame(g,frame,2,frameX,frameY); break;
            case 28: if (flash) hitSprite.paint(g); drawFrame(g,frame,2,frameX,frameY); break;
            case 29: if (flash) hitSprite.paint(g); drawFrame(g,frame,1,frameX,frameY); break;
            case 30: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,1,frameX,frameY); break;
            case 31: drawSprite(g,true,effect,mainAtk,0,0); drawFrame(g,frame,0,frameX,frameY); break;
            case 32: drawSprite(g,true,effect,mainAtk,0,0); drawFrame(g,frame,0,frameX,frameY); break;
            case 33: break;
            case 34: break;
            case 35: drawSprite(g,true,effect,mainAtk,0,0); break;
            // The last leg, -4, 4 here and again at step 37, cancels the +8, -8 left over from the
            // earlier legs.
            case 36: drawSprite(g,true,effect,mainAtk,-4,4); break;
            case 37: mainAtk.move(-4,4); break;
            case 38: break;
            case 39:
                hitSprite.setPosition(target.getX(), target.getY());
                computeOffset(atkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    /**
     * Thirty-seven steps with no blink. Six -2 moves come first, then cells 13 down to 5 two steps
     * each over steps 7 to 24, then cells 4 down to 0 one step each over steps 25 to 29, then six
     * +2 moves, a net x move of 0. frame needs at least 14 cells, because setFrame throws
     * IndexOutOfBoundsException for a cell it does not have.
     */
    private void play1711014(Graphics g, int phase, Sprite mainAtk, BattleUnit atkData, Sprite target,
                           BattleUnit targetData, Sprite hitSprite, Sprite frame) {
        switch (phase) {
            case 1:  mainAtk.move(-2,0); break;
            case 2:  mainAtk.move(-2,0); break;
            case 3:  mainAtk.move(-2,0); break;
            case 4:  mainAtk.move(-2,0); break;
            case 5:  mainAtk.move(-2,0); break;
            case 6:  mainAtk.move(-2,0); break;
            case 7:  drawFrame(g,frame,13,frameX,frameY); break;
            case 8:  drawFrame(g,frame,13,frameX,frameY); break;
            case 9:  drawFrame(g,frame,12,frameX,frameY); break;
            case 10: drawFrame(g,frame,12,frameX,frameY); break;
            case 11: drawFrame(g,frame,11,frameX,frameY); break;
            case 12: drawFrame(g,frame,11,frameX,frameY); break;
            case 13: drawFrame(g,frame,10,frameX,frameY); break;
            case 14: drawFrame(g,frame,10,frameX,frameY); break;
            case 15: drawFrame(g,frame,9,frameX,frameY); break;
            case 16: drawFrame(g,frame,9,frameX,frameY); break;
            case 17: drawFrame(g,frame,8,frameX,frameY); break;
            case 18: drawFrame(g,frame,8,frameX,frameY); break;
            case 19: drawFrame(g,frame,7,frameX,frameY); break;
            case 20: drawFrame(g,frame,7,frameX,frameY); break;
            case 21: drawFrame(g,frame,6,frameX,frameY); break;
            case 22: drawFrame(g,frame,6,frameX,frameY); break;
            case 23: drawFrame(g,frame,5,frameX,frameY); break;
            case 24: drawFrame(g,frame,5,frameX,frameY); break;
            case 25: drawFrame(g,frame,4,frameX,frameY); break;
            // From cell 4 down each cell holds one step, twice as fast as cells 13 to 5.
            case 26: drawFrame(g,frame,3,frameX,frameY); break;
            case 27: drawFrame(g,frame,2,frameX,frameY); break;
            case 28: drawFrame(g,frame,1,frameX,frameY); break;
            case 29: drawFrame(g,frame,0,frameX,frameY); break;
            case 30: mainAtk.move(2,0); break;
            case 31: mainAtk.move(2,0); break;
            case 32: mainAtk.move(2,0); break;
            case 33: mainAtk.move(2,0); break;
            case 34: mainAtk.move(2,0); break;
            case 35: mainAtk.move(2,0); break;
            case 36: break;
            case 37:
                hitSprite.setPosition(target.getX(), target.getY());
                computeOffset(atkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    /**
     * Thirty-five steps with two identical blink cycles. Each cycle shows cells 5 down to 0 for
     * two steps each, over steps 5 to 16 and 17 to 28, with the target shown at steps 8 to 12 and
     * 20 to 24. The attacker moves left by 3 on steps 1 to 4 and right by 3 on steps 29 to 33.
     */
    private void play1711015(Graphics g, int phase, Sprite mainAtk, BattleUnit atkData, Sprite target,
                           BattleUnit targetData, Sprite hitSprite, Sprite frame, boolean flash) {
        switch (phase) {
            case 1:  mainAtk.move(-3,0); break;
            case 2:  mainAtk.move(-3,0); break;
            case 3:  mainAtk.move(-3,0); break;
            case 4:  mainAtk.move(-3,0); break;
            case 5:  drawFrame(g,frame,5,frameX,frameY); break;
            case 6:  drawFrame(g,frame,5,frameX,frameY); break;
            case 7:  drawFrame(g,frame,4,frameX,frameY); break;
            case 8:  if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,4,frameX,frameY); break;
            case 9:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 10: if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 11: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 12: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,2,frameX,frameY); break;
            case 13: drawFrame(g,frame,1,frameX,frameY); break;
            case 14: drawFrame(g,frame,1,frameX,frameY); break;
            case 15: drawFrame(g,frame,0,frameX,frameY); break;
            case 16: drawFrame(g,frame,0,frameX,frameY); break;
            // The second cycle restarts at cell 5 with no attacker move in between and repeats the
            // first cycle's cells and blink.
            case 17: drawFrame(g,frame,5,frameX,frameY); break;
            case 18: drawFrame(g,frame,5,frameX,frameY); break;
            case 19: drawFrame(g,frame,4,frameX,frameY); break;
            case 20: if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,4,frameX,frameY); break;
            case 21: if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 22: if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 23: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 24: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,2,frameX,frameY); break;
            case 25: drawFrame(g,frame,1,frameX,frameY); break;
            case 26: drawFrame(g,frame,1,frameX,frameY); break;
            case 27: drawFrame(g,frame,0,frameX,frameY); break;
            case 28: drawFrame(g,frame,0,frameX,frameY); break;
            case 29: mainAtk.move(3,0); break;
            case 30: mainAtk.move(3,0); break;
            case 31: mainAtk.move(3,0); break;
            case 32: mainAtk.move(3,0); break;
            case 33: mainAtk.move(3,0); break;
            case 34: break;
            case 35:
                hitSprite.setPosition(target.getX(), target.getY());
                computeOffset(atkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    /**
     * Forty-four steps. Three -4 moves come first, then cells 5 down to 0 over steps 4 to 25
     * (cells 5 and 4 hold three steps, cells 3 to 0 hold four), with a blink from step 11 to step
     * 17. Effect pixels follow in pairs with two empty steps between them. The return is +4 inside
     * drawSprite at step 40 plus two +4 moves, a net x move of 0.
     */
    private void play1711016(Graphics g, int phase, Sprite mainAtk, BattleUnit atkData,
                                 Sprite target, BattleUnit targetData, Sprite hitSprite, Sprite frame,
                                 boolean flash, int[] effect) {
        switch (phase) {
            case 1:  mainAtk.move(-4,0); break;
            case 2:  mainAtk.move(-4,0); break;
            case 3:  mainAtk.move(-4,0); break;
            case 4:  drawFrame(g,frame,5,frameX,frameY); break;
            case 5:  drawFrame(g,frame,5,frameX,frameY); break;
            case 6:  drawFrame(g,frame,5,frameX,frameY); break;
            case 7:  drawFrame(g,frame,4,frameX,frameY); break;
            case 8:  drawFrame(g,frame,4,frameX,frameY); break;
            case 9:  drawFrame(g,frame,4,frameX,frameY); break;
            case 10: drawFrame(g,frame,3,frameX,frameY); break;
            // The blink starts on the second cell-3 step and ends on the last cell-2 step, so the
            // hit sprite shows on six steps, 12 to 17.
            case 11: if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,3,frameX,frameY); break;
            case 12: if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 13: if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 14: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 15: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 16: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 17: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,2,frameX,frameY); break;
            case 18: drawFrame(g,frame,1,frameX,frameY); break;
            case 19: drawFrame(g,frame,1,frameX,frameY); break;
            case 20: drawFrame(g,frame,1,frameX,frameY); break;
            case 21: drawFrame(g,frame,1,frameX,frameY); break;
            case 22: drawFrame(g,frame,0,frameX,frameY); break;
            case 23: drawFrame(g,frame,0,frameX,frameY); break;
            case 24: drawFrame(g,frame,0,frameX,frameY); break;
            case 25: drawFrame(g,frame,0,frameX,frameY); break;
            case 26: break;
            // Each pair paints the same spriteData row at the same spot, because the attacker does
            // not move between steps 27 and 39.
            case 27: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 28: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 29: break;
            case 30: break;
            case 31: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 32: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 33: break;
            case 34: break;
            case 35: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 36: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 37: break;
            case 38: break;
            case 39: drawSprite(g,true,effect,mainAtk,0,0); break;
            // The first step of the return happens inside drawSprite, so these last pixels are
            // drawn 4 further right than the earlier pairs.
            case 40: drawSprite(g,true,effect,mainAtk,4,0); break;
            case 41: mainAtk.move(4,0); break;
            case 42: mainAtk.move(4,0); break;
            case 43: break;
            case 44:
                hitSprite.setPosition(target.getX(), target.getY());
                computeOffset(atkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    /**
     * Thirty-five steps, and the one handler here that never moves the attacker: every drawSprite
     * call uses 0,0. Cells 6 to 4 hold two steps each and cells 3 to 0 three steps each, over
     * steps 1 to 18. The blink runs from step 6 to step 15, and effect pixels come in three bursts
     * of three at steps 19, 25 and 31.
     */
    private void play1711017(Graphics g, int phase, Sprite mainAtk, BattleUnit atkData,
                                 Sprite target, BattleUnit targetData, Sprite hitSprite, Sprite frame,
                                 boolean flash, int[] effect) {
        switch (phase) {
            case 1:  drawFrame(g,frame,6,frameX,frameY); break;
            case 2:  drawFrame(g,frame,6,frameX,frameY); break;
            case 3:  drawFrame(g,frame,5,frameX,frameY); break;
            case 4:  drawFrame(g,frame,5,frameX,frameY); break;
            case 5:  drawFrame(g,frame,4,frameX,frameY); break;
            case 6:  if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,4,frameX,frameY); break;
            case 7:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 8:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 9:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 10: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 11: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 12: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 13: if (flash) hitSprite.paint(g);  drawFrame(g,frame,1,frameX,frameY); break;
            case 14: if (flash) hitSprite.paint(g);  drawFrame(g,frame,1,frameX,frameY); break;
            case 15: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,1,frameX,frameY); break;
            case 16: drawFrame(g,frame,0,frameX,frameY); break;
            case 17: drawFrame(g,frame,0,frameX,frameY); break;
            case 18: drawFrame(g,frame,0,frameX,frameY); break;
            // Effect pixels start after the last frame cell, so in this animation the frame and
            // the effect never share a step.
            case 19: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 20: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 21: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 22: break;
            case 23: break;
            case 24: break;
            case 25: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 26: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 27: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 28: break;
            case 29: break;
            case 30: break;
            case 31: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 32: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 33: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 34: break;
            case 35:
                hitSprite.setPosition(target.getX(), target.getY());
                computeOffset(atkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    /** AOE variant using effect data renderer and reaction array. */
    private void play1711018(Graphics g, int phase, Sprite mainAtk, BattleUnit mainAtkData,
                                BattleUnit[] targets, Sprite[] targetSprites, Sprite frame,
                                boolean[] reaction, int[] effect) {
        // Like play1711010, except the units are shown at step 3 while the attacker is still
        // moving in. Here only steps 4 to 18 draw frames, counting down from 4.
        switch (phase) {
            // Thirty-nine steps. The attacker moves left by 4 on steps 1 to 4, the blinking units'
            // hit sprites are painted from step 4 to step 15, and steps 16 to 18 draw cell 0 with
            // no blink.
            case 1: mainAtk.move(-4,0); break;
            case 2: mainAtk.move(-4,0); break;
            case 3:
                mainAtk.move(-4,0);
                for (int i = 0; i < targets.length; i++) {
                    if (reaction[i] && targets[i].displayState != 2) {
                        targets[i].sprite.setVisible(true);
                        targets[i].sprite.paint(g);
                    }
                }
                break;
            case 4:
                mainAtk.move(-4,0);
                for (int i = 0; i < targets.length; i++) {
                    if (reaction[i] && targets[i].displayState != 2) {
                        targetSprites[i].paint(g);
                    }
                }
                // The first frame cell here is 4, while play1711010 starts at 3, so frame needs at
                // least five cells for this animation.
                drawVisibleFrames(g, targets, frame, 4); break;
            case 5:
                for (int i = 0; i < targets.length; i++) {
                    if (reaction[i] && targets[i].displayState != 2) {
                        targetSprites[i].paint(g);
                    }
                }
                drawVisibleFrames(g, targets, frame, 4); break;
            case 6:
                for (int i = 0; i < targets.length; i++) {
                    if (reaction[i] && targets[i].displayState != 2) {
                        targetSprites[i].paint(g);
                    }
                }
                drawVisibleFrames(g, targets, frame, 4); break;
            case 7:
                for (int i = 0; i < targets.length; i++) {
                    if (reaction[i] && targets[i].displayState != 2) {
                        targetSprites[i].paint(g);
                    }
                }
                drawVisibleFrames(g, targets, frame, 3); break;
            case 8:
                for (int i = 0; i < targets.length; i++) {
                    if (reaction[i] && targets[i].displayState != 2) {
                        targetSprites[i].paint(g);
                    }
                }
                drawVisibleFrames(g, targets, frame, 3); break;
            case 9:
                for (int i = 0; i < targets.length; i++) {
                    if (reaction[i] && targets[i].displayState != 2) {
                        targetSprites[i].paint(g);
                    }
                }
                drawVisibleFrames(g, targets, frame, 3); break;
            case 10:
                for (int i = 0; i < targets.length; i++) {
                    if (reaction[i] && targets[i].displayState != 2) {
                        targetSprites[i].paint(g);
                    }
                }
                drawVisibleFrames(g, targets, frame, 2); break;
            case 11:
                for (int i = 0; i < targets.length; i++) {
                    if (reaction[i] && targets[i].displayState != 2) {
                        targetSprites[i].paint(g);
                    }
                }
                drawVisibleFrames(g, targets, frame, 2); break;
            case 12:
                for (int i = 0; i < targets.length; i++) {
                    if (reaction[i] && targets[i].displayState != 2) {
                        targetSprites[i].paint(g);
                    }
                }
                drawVisibleFrames(g, targets, frame, 2); break;
            case 13:
                for (int i = 0; i < targets.length; i++) {
                    if (reaction[i] && targets[i].displayState != 2) {
                        targetSprites[i].paint(g);
                    }
                }
                drawVisibleFrames(g, targets, frame, 1); break;
            case 14:
                for (int i = 0; i < targets.length; i++) {
                    if (reaction[i] && targets[i].displayState != 2) {
                        targetSprites[i].paint(g);
                    }
                }
                drawVisibleFrames(g, targets, frame, 1); break;
            case 15:
                for (int i = 0; i < targets.length; i++) {
                    if (reaction[i] && targets[i].displayState != 2) {
                        targets[i].sprite.setVisible(false);
                        targetSprites[i].paint(g);
                    }
                }
                drawVisibleFrames(g, targets, frame, 1); break;
            case 16: drawVisibleFrames(g, targets, frame, 0); break;
            case 17: drawVisibleFrames(g, targets, frame, 0); break;
            case 18: drawVisibleFrames(g, targets, frame, 0); break;
            // Effect pixels come in pairs with two empty steps between them over steps 19 to 32,
            // all at 0,0, so the attacker does not move during them.
            case 19: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 20: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 21: break;
            case 22: break;
            case 23: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 24: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 25: break;
            case 26: break;
            case 27: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 28: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 29: break;
            case 30: break;
            case 31: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 32: drawSprite(g,true,effect,mainAtk,0,0); break;
            // Steps 33 to 37 move the attacker right by 4 each; step 38 is empty.
            case 33: mainAtk.move(4,0); break;
            case 34: mainAtk.move(4,0); break;
            case 35: mainAtk.move(4,0); break;
            case 36: mainAtk.move(4,0); break;
            case 37: mainAtk.move(4,0); break;
            case 38: break;
            case 39:
                // Same last step as play1711010: each hit sprite follows its unit, then
                // computeOffsets fills the six-slot arrays for the next group run.
                for (int i = 0; i < targets.length; i++) {
                    targetSprites[i].setPosition(targets[i].sprite.getX(), targets[i].sprite.getY());
                }
                computeOffsets(mainAtkData, targets);
                break;
        }
    }

    /**
     * Handler for animation 1711025, using the effect renderer.
     */
    private void play1711025(Graphics g, int phase, Sprite mainAtk, BattleUnit mainAtkData,
                                 Sprite target, BattleUnit targetData, Sprite hitSprite, Sprite frame,
                                 boolean flash, int[] effect) {
        // Thirty-six steps. Five -4 moves come over steps 1 to 5, and cells 5 down to 1 run three
        // steps each over steps 2 to 16, with no cell 0. The blink runs from step 4 to step 16,
        // and effect pixels are painted on each odd step from 17 to 27. The attacker moves right
        // by 3 at step 27 inside drawSprite and again on each of steps 28 to 34.
        switch (phase) {
            case 1: mainAtk.move(-4,0); break;
            case 2: mainAtk.move(-4,0); drawFrame(g,frame,5,frameX,frameY); break;
            case 3: mainAtk.move(-4,0); drawFrame(g,frame,5,frameX,frameY); break;
            case 4: mainAtk.move(-4,0); if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,5,frameX,frameY); break;
            case 5: mainAtk.move(-4,0); if (flash) hitSprite.paint(g);  drawFrame(g,frame,4,frameX,frameY); break;
            case 6: if (flash) hitSprite.paint(g);  drawFrame(g,frame,4,frameX,frameY); break;
            case 7: if (flash) hitSprite.paint(g);  drawFrame(g,frame,4,frameX,frameY); break;
            case 8: if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 9: if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 10: if (flash) hitSprite.paint(g); drawFrame(g,frame,3,frameX,frameY); break;
            case 11: if (flash) hitSprite.paint(g); drawFrame(g,frame,2,frameX,frameY); break;
            case 12: if (flash) hitSprite.paint(g); drawFrame(g,frame,2,frameX,frameY); break;
            case 13: if (flash) hitSprite.paint(g); drawFrame(g,frame,2,frameX,frameY); break;
            case 14: if (flash) hitSprite.paint(g); drawFrame(g,frame,1,frameX,frameY); break;
            case 15: if (flash) hitSprite.paint(g); drawFrame(g,frame,1,frameX,frameY); break;
            // The hide falls on the last frame step, so the target and the frame stop showing
            // together. Cell 0 is never drawn in this animation.
            case 16: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,1,frameX,frameY); break;
            case 17: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 18: break;
            case 19: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 20: break;
            case 21: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 22: break;
            case 23: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 24: break;
            case 25: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 26: break;
            case 27: drawSprite(g,true,effect,mainAtk,3,0); break;
            case 28: mainAtk.move(3,0); break;
            case 29: mainAtk.move(3,0); break;
            case 30: mainAtk.move(3,0); break;
            case 31: mainAtk.move(3,0); break;
            case 32: mainAtk.move(3,0); break;
            case 33: mainAtk.move(3,0); break;
            case 34: mainAtk.move(3,0); break;
            case 35: break;
            case 36:
                hitSprite.setPosition(target.getX(), target.getY());
                computeOffset(mainAtkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    /**
     * Handler for animation 1711026, using the effect renderer.
     */
    private void play1711026(Graphics g, int phase, Sprite mainAtk, BattleUnit mainAtkData,
                                 Sprite target, BattleUnit targetData, Sprite hitSprite, Sprite frame,
                                 boolean flash, int[] effect) {
        // Thirty-three steps, and the one handler here whose cells count up: cells 0, 1 and 2 hold
        // three steps each, then cells 3 and 4 hold two each, over steps 5 to 17. The attacker
        // moves -4 four times before and +4 four times after, a net x move of 0. Effect pixels
        // come in pairs at steps 18, 22 and 26.
        switch (phase) {
            case 1:  mainAtk.move(-4,0); break;
            case 2:  mainAtk.move(-4,0); break;
            case 3:  mainAtk.move(-4,0); break;
            case 4:  mainAtk.move(-4,0); break;
            case 5:  drawFrame(g,frame,0,frameX,frameY); break;
            case 6:  drawFrame(g,frame,0,frameX,frameY); break;
            case 7:  drawFrame(g,frame,0,frameX,frameY); break;
            case 8:  drawFrame(g,frame,1,frameX,frameY); break;
            // The blink starts on the second cell-1 step and ends on the first cell-3 step, so the
            // hit sprite is painted on steps 10 to 15.
            case 9:  if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,1,frameX,frameY); break;
            case 10: if (flash) hitSprite.paint(g);  drawFrame(g,frame,1,frameX,frameY); break;
            case 11: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 12: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 13: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 14: if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 15: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,3,frameX,frameY); break;
            case 16: drawFrame(g,frame,4,frameX,frameY); break;
            case 17: drawFrame(g,frame,4,frameX,frameY); break;
            case 18: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 19: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 20: break;
            case 21: break;
            case 22: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 23: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 24: break;
            case 25: break;
            case 26: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 27: drawSprite(g,true,effect,mainAtk,0,0); break;
            case 28: mainAtk.move(4,0); break;
            case 29: mainAtk.move(4,0); break;
            case 30: mainAtk.move(4,0); break;
            case 31: mainAtk.move(4,0); break;
            case 32: break;
            case 33:
                hitSprite.setPosition(target.getX(), target.getY());
                computeOffset(mainAtkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    private void play1711019(Graphics g, int phase, Sprite mainAtk, BattleUnit mainAtkData, BattleUnit targetData, Sprite frame) {
        // Counts the frame down from 13 to 0, one step each. The -3 move at step 7 is undone by
        // three +1 moves on alternate steps. Like play1711012, it does not position a hit
        // sprite.
        switch (phase) {
            // The countdown starts at cell 13, so frame needs at least 14 cells, as in
            // play1711014.
            case 1:  drawFrame(g,frame,13,frameX,frameY); break;
            case 2:  drawFrame(g,frame,12,frameX,frameY); break;
            case 3:  drawFrame(g,frame,11,frameX,frameY); break;
            case 4:  drawFrame(g,frame,10,frameX,frameY); break;
            case 5:  drawFrame(g,frame,9,frameX,frameY); break;
            case 6:  drawFrame(g,frame,8,frameX,frameY); break;
            case 7:  mainAtk.move(-3,0); drawFrame(g,frame,7,frameX,frameY); break;
            case 8:  drawFrame(g,frame,6,frameX,frameY); break;
            case 9:  drawFrame(g,frame,5,frameX,frameY); break;
            case 10: drawFrame(g,frame,4,frameX,frameY); break;
            case 11: drawFrame(g,frame,3,frameX,frameY); break;
            case 12: drawFrame(g,frame,2,frameX,frameY); break;
            case 13: drawFrame(g,frame,1,frameX,frameY); break;
            case 14: drawFrame(g,frame,0,frameX,frameY); break;
            case 15: break;
            case 16: break;
            case 17: mainAtk.move(1,0); break;
            case 18: break;
            case 19: mainAtk.move(1,0); break;
            case 20: break;
            case 21: mainAtk.move(1,0); break;
            case 22:
                // mainAtkData and targetData are both party members here (see dispatchFrame). So
                // the offset adds the party target's hit offset for the actor's spriteIndex.
                computeOffset(mainAtkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    /**
     * Twenty-nine steps with three short blinks, at steps 4 to 7, 9 to 12 and 16 to 19, over one
     * countdown of cells 7 down to 0, three steps each from step 2 to step 25. The attacker moves
     * -8 before the frames and +8 after them.
     */
    private void play1711020(Graphics g, int phase, Sprite mainAtk, BattleUnit mainAtkData, Sprite target, BattleUnit targetData, Sprite hitSprite, Sprite frame, boolean flash) {
        switch (phase) {
            case 1: break;
            case 2:  mainAtk.move(-4,0); drawFrame(g,frame,7,frameX,frameY); break;
            case 3:  mainAtk.move(-4,0); drawFrame(g,frame,7,frameX,frameY); break;
            case 4:  if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,7,frameX,frameY); break;
            case 5:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,6,frameX,frameY); break;
            case 6:  if (flash) hitSprite.paint(g);  drawFrame(g,frame,6,frameX,frameY); break;
            case 7:  if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,6,frameX,frameY); break;
            case 8:  drawFrame(g,frame,5,frameX,frameY); break;
            // Each blink sets the target visible again, because the previous blink's last step hid
            // it.
            case 9:  if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,5,frameX,frameY); break;
            case 10: if (flash) hitSprite.paint(g);  drawFrame(g,frame,5,frameX,frameY); break;
            case 11: if (flash) hitSprite.paint(g);  drawFrame(g,frame,4,frameX,frameY); break;
            case 12: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,4,frameX,frameY); break;
            case 13: drawFrame(g,frame,4,frameX,frameY); break;
            case 14: drawFrame(g,frame,3,frameX,frameY); break;
            case 15: drawFrame(g,frame,3,frameX,frameY); break;
            case 16: if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,3,frameX,frameY); break;
            case 17: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 18: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 19: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,2,frameX,frameY); break;
            case 20: drawFrame(g,frame,1,frameX,frameY); break;
            case 21: drawFrame(g,frame,1,frameX,frameY); break;
            case 22: drawFrame(g,frame,1,frameX,frameY); break;
            case 23: drawFrame(g,frame,0,frameX,frameY); break;
            case 24: drawFrame(g,frame,0,frameX,frameY); break;
            case 25: drawFrame(g,frame,0,frameX,frameY); break;
            case 26: mainAtk.move(4,0); break;
            case 27: mainAtk.move(2,0); break;
            case 28: mainAtk.move(2,0); break;
            case 29:
                hitSprite.setPosition(target.getX(), target.getY());
                computeOffset(mainAtkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    /**
     * Twenty-nine steps with the same frames and moves as play1711020, but with a single long
     * blink from step 11 to step 19, during cells 4, 3 and 2.
     */
    private void play1711021(Graphics g, int phase, Sprite mainAtk, BattleUnit mainAtkData, Sprite target, BattleUnit targetData, Sprite hitSprite, Sprite frame, boolean flash) {
        switch (phase) {
            case 1: break;
            case 2:  mainAtk.move(-4,0); drawFrame(g,frame,7,frameX,frameY); break;
            case 3:  mainAtk.move(-4,0); drawFrame(g,frame,7,frameX,frameY); break;
            case 4:  drawFrame(g,frame,7,frameX,frameY); break;
            case 5:  drawFrame(g,frame,6,frameX,frameY); break;
            case 6:  drawFrame(g,frame,6,frameX,frameY); break;
            case 7:  drawFrame(g,frame,6,frameX,frameY); break;
            case 8:  drawFrame(g,frame,5,frameX,frameY); break;
            case 9:  drawFrame(g,frame,5,frameX,frameY); break;
            case 10: drawFrame(g,frame,5,frameX,frameY); break;
            case 11: if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,4,frameX,frameY); break;
            case 12: if (flash) hitSprite.paint(g);  drawFrame(g,frame,4,frameX,frameY); break;
            case 13: if (flash) hitSprite.paint(g);  drawFrame(g,frame,4,frameX,frameY); break;
            case 14: if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 15: if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 16: if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 17: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 18: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 19: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,2,frameX,frameY); break;
            case 20: drawFrame(g,frame,1,frameX,frameY); break;
            case 21: drawFrame(g,frame,1,frameX,frameY); break;
            case 22: drawFrame(g,frame,1,frameX,frameY); break;
            case 23: drawFrame(g,frame,0,frameX,frameY); break;
            case 24: drawFrame(g,frame,0,frameX,frameY); break;
            case 25: drawFrame(g,frame,0,frameX,frameY); break;
            case 26: mainAtk.move(4,0); break;
            case 27: mainAtk.move(2,0); break;
            case 28: mainAtk.move(2,0); break;
            case 29:
                hitSprite.setPosition(target.getX(), target.getY());
                computeOffset(mainAtkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    /**
     * Thirty-five steps. The blink opens at step 1, before any frame, and closes at step 7. Cells
     * 6 down to 1 then run three steps each and cell 0 two steps, over steps 2 to 21. The attacker
     * moves -8 before and +8 after.
     */
    private void play1711022(Graphics g, int phase, Sprite mainAtk, BattleUnit mainAtkData, Sprite target, BattleUnit targetData, Sprite hitSprite, Sprite frame, boolean flash) {
        switch (phase) {
            // With the blink at step 1, the target is painted before any move or frame. From step
            // 2 the hit sprite is painted before the frame, so the frame draws over it.
            case 1: if (flash) { target.setVisible(true); target.paint(g); } break;
            case 2: mainAtk.move(-4,0); if (flash) hitSprite.paint(g); drawFrame(g,frame,6,frameX,frameY); break;
            case 3: mainAtk.move(-4,0); if (flash) hitSprite.paint(g); drawFrame(g,frame,6,frameX,frameY); break;
            case 4: if (flash) hitSprite.paint(g); drawFrame(g,frame,6,frameX,frameY); break;
            case 5: if (flash) hitSprite.paint(g); drawFrame(g,frame,5,frameX,frameY); break;
            case 6: if (flash) hitSprite.paint(g); drawFrame(g,frame,5,frameX,frameY); break;
            case 7: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,5,frameX,frameY); break;
            case 8: drawFrame(g,frame,4,frameX,frameY); break;
            case 9: drawFrame(g,frame,4,frameX,frameY); break;
            case 10: drawFrame(g,frame,4,frameX,frameY); break;
            case 11: drawFrame(g,frame,3,frameX,frameY); break;
            case 12: drawFrame(g,frame,3,frameX,frameY); break;
            case 13: drawFrame(g,frame,3,frameX,frameY); break;
            case 14: drawFrame(g,frame,2,frameX,frameY); break;
            case 15: drawFrame(g,frame,2,frameX,frameY); break;
            case 16: drawFrame(g,frame,2,frameX,frameY); break;
            case 17: drawFrame(g,frame,1,frameX,frameY); break;
            case 18: drawFrame(g,frame,1,frameX,frameY); break;
            case 19: drawFrame(g,frame,1,frameX,frameY); break;
            case 20: drawFrame(g,frame,0,frameX,frameY); break;
            case 21: drawFrame(g,frame,0,frameX,frameY); break;
            case 22: mainAtk.move(4,0); break;
            case 23: mainAtk.move(2,0); break;
            case 24: mainAtk.move(2,0); break;
            // Steps 25 to 34 draw and move nothing; they only delay the last step. A caller must
            // keep counting to 35 for the positions to be refreshed.
            case 25: break;
            case 26: break;
            case 27: break;
            case 28: break;
            case 29: break;
            case 30: break;
            case 31: break;
            case 32: break;
            case 33: break;
            case 34: break;
            case 35:
                hitSprite.setPosition(target.getX(), target.getY());
                computeOffset(mainAtkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    /**
     * Twenty-eight steps with the smallest attacker moves of any handler here: three -1 moves,
     * then cells 6 down to 0 three steps each over steps 4 to 24, then three +1 moves. The blink
     * runs from step 12 to step 18.
     */
    private void play1711023(Graphics g, int phase, Sprite mainAtk, BattleUnit mainAtkData, Sprite target, BattleUnit targetData, Sprite hitSprite, Sprite frame, boolean flash) {
        switch (phase) {
            case 1: mainAtk.move(-1,0); break;
            case 2: mainAtk.move(-1,0); break;
            case 3: mainAtk.move(-1,0); break;
            case 4: drawFrame(g,frame,6,frameX,frameY); break;
            case 5: drawFrame(g,frame,6,frameX,frameY); break;
            case 6: drawFrame(g,frame,6,frameX,frameY); break;
            case 7: drawFrame(g,frame,5,frameX,frameY); break;
            case 8: drawFrame(g,frame,5,frameX,frameY); break;
            case 9: drawFrame(g,frame,5,frameX,frameY); break;
            case 10: drawFrame(g,frame,4,frameX,frameY); break;
            case 11: drawFrame(g,frame,4,frameX,frameY); break;
            case 12: if (flash) { target.setVisible(true); target.paint(g); } drawFrame(g,frame,4,frameX,frameY); break;
            case 13: if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 14: if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 15: if (flash) hitSprite.paint(g);  drawFrame(g,frame,3,frameX,frameY); break;
            case 16: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 17: if (flash) hitSprite.paint(g);  drawFrame(g,frame,2,frameX,frameY); break;
            case 18: if (flash) { target.setVisible(false); hitSprite.paint(g); } drawFrame(g,frame,2,frameX,frameY); break;
            case 19: drawFrame(g,frame,1,frameX,frameY); break;
            case 20: drawFrame(g,frame,1,frameX,frameY); break;
            case 21: drawFrame(g,frame,1,frameX,frameY); break;
            case 22: drawFrame(g,frame,0,frameX,frameY); break;
            case 23: drawFrame(g,frame,0,frameX,frameY); break;
            case 24: drawFrame(g,frame,0,frameX,frameY); break;
            case 25: mainAtk.move(1,0); break;
            case 26: mainAtk.move(1,0); break;
            case 27: mainAtk.move(1,0); break;
            case 28:
                hitSprite.setPosition(target.getX(), target.getY());
                computeOffset(mainAtkData, targetData);
                frame.setPosition(frameX, frameY);
                break;
        }
    }

    /** Group variant that draws frames over the whole enemy list. */
    private void play1711024(Graphics g, int phase, Sprite mainAtk, BattleUnit mainAtkData, BattleUnit[] party, Sprite frame) {
        // Nineteen steps. Cells 9 down to 0 are drawn one per step at every unit drawGroupFrames
        // selects, then the attacker moves +1 at steps 12, 14 and 16. Nothing but frames is
        // painted, and no hit sprite is placed. frame needs at least ten cells.
        switch (phase) {
            case 1: drawGroupFrames(g, party, frame, 9); break;
            case 2: drawGroupFrames(g, party, frame, 8); break;
            case 3: drawGroupFrames(g, party, frame, 7); break;
            case 4: drawGroupFrames(g, party, frame, 6); break;
            case 5: drawGroupFrames(g, party, frame, 5); break;
            case 6: drawGroupFrames(g, party, frame, 4); break;
            case 7: drawGroupFrames(g, party, frame, 3); break;
            case 8: drawGroupFrames(g, party, frame, 2); break;
            case 9: drawGroupFrames(g, party, frame, 1); break;
            case 10: drawGroupFrames(g, party, frame, 0); break;
            case 11: break;
            case 12: mainAtk.move(1,0); break;
            case 13: break;
            case 14: mainAtk.move(1,0); break;
            case 15: break;
            case 16: mainAtk.move(1,0); break;
            case 17: break;
            case 18: break;
            case 19:
                // Positions are computed from the same party array that drawGroupFrames reads,
                // so the indexes stay paired.
                computeOffsets(mainAtkData, party);
                break;
        }
    }

    // ======================================================================
    // Helper methods
    // ======================================================================

    /** Compute frame X/Y for single-target: target x/y + hit offset - the actor's frame centre. */
    private static void computeOffset(BattleUnit mainAtk, BattleUnit target) {
        // The hit offsets are read in interleaved x,y pairs at index spriteIndex*2. For example,
        // with spriteIndex 3, posX 40, an entry of 10 at index 6 and a frame centre x of 5, frameX =
        // 40+10-5 = 45.
        frameX = target.posX + target.getHitOffset(mainAtk.spriteIndex * 2)     - mainAtk.getFrameCentre(0);
        // Y uses the odd entry of the same pair, index spriteIndex*2+1, and the actor's second
        // frame-centre value. The same spriteIndex keys both reads, so x and y come from one pair.
        frameY = target.posY + target.getHitOffset(mainAtk.spriteIndex * 2 + 1) - mainAtk.getFrameCentre(1);
    }

    /** Pre-compute frame X/Y arrays for all units. */
    private static void computeOffsets(BattleUnit mainAtk, BattleUnit[] units) {
        // Applies computeOffset's formula to each unit in order. An empty array writes nothing and
        // leaves the old slots in place.
        for (int i = 0; i < units.length; i++) {
            // The actor's spriteIndex and frame centre are the same for every unit, so stored
            // positions differ only by each unit's posX, posY and hit-offset pair.
            frameXArr[i] = units[i].posX + units[i].getHitOffset(mainAtk.spriteIndex * 2)     - mainAtk.getFrameCentre(0);
            frameYArr[i] = units[i].posY + units[i].getHitOffset(mainAtk.spriteIndex * 2 + 1) - mainAtk.getFrameCentre(1);
        }
    }

    /** Move layer and draw an effect-data sprite via drawRGB. */
    private static void drawSprite(Graphics g, boolean show, int[] data, Sprite sprite, int dx, int dy) {
        // Every call in this class passes true, so the move always happens. With show false the
        // sprite would neither move nor be painted.
        if (show) {
            // The move comes before drawRGB, so the pixels land at the new position and the
            // attacker keeps the shift afterwards. Handlers use this for part of their attacker
            // moves, as at step 40 of play1711016.
            sprite.move(dx, dy);
            if (data != null) {
                // The scan length equals the sprite width, so data is read row by row from index
                // 0. It must hold at least width times height values, or drawRGB throws
                // ArrayIndexOutOfBoundsException. processAlpha true keeps each pixel's alpha byte.
                g.drawRGB(data, 0, sprite.getWidth(), sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight(), true);
            }
        }
    }

    /** Draw an effect frame at position. */
    private static void drawFrame(Graphics g, Sprite frame, int frameIdx, int x, int y) {
        // setFrame picks a cell by index in the frame sequence and throws
        // IndexOutOfBoundsException for an index outside it. So the highest cell a handler draws
        // sets how many cells frame must have.
        frame.setFrame(frameIdx);
        // The position is set on every call because the group helpers draw the same frame sprite
        // at a different point for each unit within one step.
        frame.setPosition(x, y);
        // paint draws nothing while frame is invisible, so every frame cell is skipped for as long
        // as frame stays hidden.
        frame.paint(g);
    }

    /** Draw frame at pre-computed XY for all units with side==0 or visible. */
    private void drawGroupFrames(Graphics g, BattleUnit[] units, Sprite frame, int frameIdx) {
        // Stored positions are looked up by the unit's index, so units must be in the same order
        // as when computeOffsets last filled the arrays.
        for (int i = 0; i < units.length; i++) {
            // A unit with side 0 gets a frame even while its sprite is hidden; any other unit gets
            // one only while its sprite is visible.
            if (units[i].side == 0 || units[i].sprite.isVisible()) {
                drawFrame(g, frame, frameIdx, frameXArr[i], frameYArr[i]);
            }
        }
    }

    /** Draw frame at pre-computed XY for all units whose display state is not 2 and that are shown. */
    private void drawVisibleFrames(Graphics g, BattleUnit[] units, Sprite frame, int frameIdx) {
        // Pairs each index with its stored position as drawGroupFrames does, but selects units by
        // displayState and Battle.isReserve for the index instead of by sprite visibility.
        for (int i = 0; i < units.length; i++) {
            // A reserve is not shown; a flashed unit hidden for its blink still gets its frame.
            if (units[i].displayState != 2 && !Battle.isReserve(i)) {
                // Units that fail the test are skipped, but their slots in frameXArr and frameYArr
                // are left as they are.
                drawFrame(g, frame, frameIdx, frameXArr[i], frameYArr[i]);
            }
        }
    }
}
