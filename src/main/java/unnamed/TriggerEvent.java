/*
 * Builds one conditional map event from the shared input stream and decides, on each check,
 * whether it is active and whether its action list runs. tryTrigger tests flags, a gate and a
 * threshold value from the shared game state. When they pass, it makes this event the owner's
 * active one, pushes its sprite and settings onto the owner's tile through applyState and
 * applyFlags, and then fires runActions according to the event type and the player's position.
 * triggerOnStep is a separate entry point that fires type 0 events unconditionally and type 3
 * events on one flag. runActions walks the Action list in order, dispatching on each action's type
 * code.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

public final class TriggerEvent {

   public Level owner;
   public int index;
   /**
    * Selects the firing rule: tryTrigger handles 1 to 4 and triggerOnStep handles 0 and 3; it
    * stays -1 if the stream fails before it is read.
    */
   public int type;
   /**
    * A negative value in this field, secondFlagIndex, valueIndex or gateIndex turns that check off
    * in tryTrigger.
    */
   public int flagIndex;
   public int secondFlagIndex;
   public int valueIndex;
   /**
    * The check passes when the indexed state value is at least this number; with a threshold of 5,
    * a value of 5 passes and 4 fails.
    */
   public int valueThreshold;
   public int gateIndex;
   public int targetX;
   public int targetY;
   public int layer;
   public int count;
   /**
    * applyFlags copies this into the tile's type field.
    */
   public int speed;
   public boolean hidden;
   public boolean locked;
   public boolean solid;
   public boolean blocking;
   public boolean clearsTile;
   public boolean stopsMovement;
   public boolean removeOnTrigger;
   public boolean passable;
   public String spriteName;
   public int frame;
   public Vector tileData;
   public Vector actions;


   /**
    * Fields are read in a fixed order that must match the stream layout: a flag saying whether the
    * extended block follows, six ints, and then the extended block only if the flag is set.
    * Without that block, layer and count keep their default of 4 and the other extended fields
    * keep their Java defaults.
    */
   public TriggerEvent(Level owner, Vector tileData) {
      this.type = -1;
      this.actions = new Vector();
      this.spriteName = "";
      this.frame = 0;
      this.layer = 4;
      this.count = 4;

      try {
         this.owner = owner;
         this.tileData = tileData;
         boolean hasExtendedData = Game.instance.input.readBoolean();
         this.type = Game.instance.input.readInt();
         this.flagIndex = Game.instance.input.readInt();
         this.secondFlagIndex = Game.instance.input.readInt();
         this.valueIndex = Game.instance.input.readInt();
         this.valueThreshold = Game.instance.input.readInt();
         this.gateIndex = Game.instance.input.readInt();
         // Taken from the owner's current event count, so it equals this event's position only if
         // the event is appended to owner.events after construction; tryTrigger compares it with
         // owner.activeEvent.
         this.index = owner.events.size();
         if(hasExtendedData) {
            this.layer = Game.instance.input.readInt();
            this.count = Game.instance.input.readInt();
            this.speed = Game.instance.input.readInt();
            this.hidden = Game.instance.input.readBoolean();
            this.locked = Game.instance.input.readBoolean();
            this.spriteName = Game.instance.input.readUTF();
            this.frame = Game.instance.input.readInt();
            this.solid = Game.instance.input.readBoolean();
            this.blocking = Game.instance.input.readBoolean();
            this.clearsTile = Game.instance.input.readBoolean();
            this.stopsMovement = Game.instance.input.readBoolean();
            this.removeOnTrigger = Game.instance.input.readBoolean();
            this.passable = Game.instance.input.readBoolean();
            this.targetX = Game.instance.input.readInt();
            this.targetY = Game.instance.input.readInt();
         }
      } catch (IOException e) {
         // A read failure is only printed; fields already read are kept and the rest keep their
         // defaults.
         e.printStackTrace();
      }

   }

   private void applyState() {
      this.owner.tile.spriteName = this.spriteName;
      this.owner.tile.loadSprite(this.owner.tile.spriteName, 3, 4);
      // With an empty sprite name, the tile keeps its previous flag settings and only its sprite
      // and frame change.
      if(!this.spriteName.equals("")) {
         this.applyFlags();
      }

      this.owner.tile.setFrame(this.frame);
      // True puts the tile at position 0 of frontLayer; false takes it out of frontLayer, returns
      // it to backLayer and refreshes Player2.
      if(this.removeOnTrigger) {
         Game.instance.world.frontLayer.insert(this.owner.tile, 0);
      } else {
         Game.instance.world.frontLayer.remove(this.owner.tile);
         // The tile goes back into the back layer at its own zOrder.
         Game.instance.world.backLayer.insert(this.owner.tile, this.owner.tile.zOrder);
         Player2.refresh();
      }

      this.owner.tile.applyFrame(this.frame);
   }

   private void applyFlags() {
      this.owner.tile.events = this.tileData;
      this.owner.tile.layer = this.layer;
      this.owner.tile.hidden = this.hidden;
      this.owner.tile.locked = this.locked;
      this.owner.tile.count = this.count;
      this.owner.tile.type = this.speed;
      this.owner.tile.solid = this.solid;
      this.owner.tile.blocking = this.blocking;
      this.owner.tile.clearsTile = this.clearsTile;
      this.owner.tile.stopsMovement = this.stopsMovement;
      this.owner.tile.passable = this.passable;
      this.owner.tile.removeOnTrigger = this.removeOnTrigger;
      if(this.clearsTile) {
         // The tiles array is indexed [row][column], so a tile at x 3, y 7 clears tiles[7][3].
         this.owner.tile.map.tiles[this.owner.tile.y][this.owner.tile.x] = 0;
      }

   }

   /**
    * Returns the combined condition result when no action fires, or the result of runActions when
    * one does. Conditions are ANDed, and each later check is skipped once one fails.
    */
   public final boolean tryTrigger(boolean acting) {
      boolean result = true;
      if(this.flagIndex >= 0) {
         result = Game.instance.state.flags[this.flagIndex];
      }

      if(result && this.gateIndex >= 0) {
         result &= this.owner.isGateOpen(this.gateIndex);
      }

      if(result && this.secondFlagIndex >= 0) {
         result &= Game.instance.state.flags[this.secondFlagIndex];
      }

      if(result && this.valueIndex >= 0) {
         result &= Game.instance.state.values[this.valueIndex] >= this.valueThreshold;
      }

      if(result) {
         // applyState runs only when a different event was active, so repeated checks of the
         // active event do not reload the sprite.
         if(this.owner.activeEvent != this.index) {
            this.applyState();
         }

         this.owner.activeEvent = this.index;
         // Actions run only when acting is true and the type's position test passes; in that
         // case the sprite is not cleared below.
         if(acting) {
            switch(this.type) {
            case 1:
               // Type 1 needs the player standing still (moveState 0) on the tile's own cell.
               if(Game.instance.player.moveState == 0 && Game.instance.player.x == this.owner.tile.x && Game.instance.player.y == this.owner.tile.y) {
                  Game.instance.player.finishMove();
                  return this.runActions(this.actions);
               }
               break;
            case 2:
               // Fires only when the moving player is on the neighbouring cell in its facing direction.
               if(Game.instance.player.moving) {
                  // finishMove is called for any moving player, even when no direction below
                  // matches.
                  Game.instance.player.finishMove();
                  switch(Game.instance.player.direction) {
                  case 0:
                     // Direction 0 wants the tile at y+1, 3 at y-1, 6 at x-1 and 9 at x+1; for
                     // example, a player at (4,5) facing 0 fires a tile at (4,6).
                     if(Game.instance.player.y + 1 == this.owner.tile.y && Game.instance.player.x == this.owner.tile.x) {
                        return this.runActions(this.actions);
                     }
                     break;
                  case 3:
                     if(Game.instance.player.y - 1 == this.owner.tile.y && Game.instance.player.x == this.owner.tile.x) {
                        return this.runActions(this.actions);
                     }
                     break;
                  case 6:
                     if(Game.instance.player.x - 1 == this.owner.tile.x && Game.instance.player.y == this.owner.tile.y) {
                        return this.runActions(this.actions);
                     }
                     break;
                  case 9:
                     if(Game.instance.player.x + 1 == this.owner.tile.x && Game.instance.player.y == this.owner.tile.y) {
                        return this.runActions(this.actions);
                     }
                  }
               }
               break;
            case 3:
               Game.instance.player.finishMove();
               return this.runActions(this.actions);
            case 4:
               // Type 4 compares the tile's own position, not the player's, with targetX and
               // targetY.
               if(this.owner.tile.x == this.targetX && this.owner.tile.y == this.targetY) {
                  Game.instance.player.finishMove();
                  return this.runActions(this.actions);
               }
            }
         }
      }

      // Reached whenever no action returned, including when the conditions passed; it clears and
      // redraws the tile's sprite if a name is set.
      if(this.owner.tile.spriteName != null) {
         this.owner.tile.clearSprite();
         this.owner.tile.refreshSprite();
      }

      return result;
   }

   /**
    * Skips the gate, second flag and value checks. Type 3 needs only its first flag to be set, and
    * a negative flagIndex makes it return false; every type other than 0 and 3 returns false.
    */
   public final boolean triggerOnStep() {
      switch(this.type) {
      case 0:
         return this.runActions(this.actions);
      default:
         return false;
      case 3:
         if(this.flagIndex >= 0 && Game.instance.state.flags[this.flagIndex]) {
            return this.runActions(this.actions);
         }

         return false;
      }
   }

   /**
    * Returns false only for a null list and true otherwise, even when the loop stops early. Codes
    * that are not listed, such as 38 or 43, are skipped.
    */
   public final boolean runActions(Vector actions) {
      if(actions != null) {
         int previousDirection = -1;
         // Stays -1 when there is no owner or tile, and in that case no turn back happens.
         if(this.owner != null && this.owner.tile != null) {
            previousDirection = this.owner.tile.direction;
         }

         for(int actionIndex = 0; actionIndex < actions.size(); ++actionIndex) {
            Action action = (Action)actions.elementAt(actionIndex);
            switch(action.type) {
            case 0:
               action.start();
               break;
            case 1:
               // Only for type 2 events, the tile turns relative to the player's direction before
               // the action finishes: 0 gives faceUp, which is the opposite of the turn-back
               // mapping below.
               if(this.owner != null && this.owner.tile != null && this.type == 2) {
                  switch(Game.instance.player.direction) {
                  case 0:
                     this.owner.tile.faceUp();
                     break;
                  case 3:
                     this.owner.tile.faceDown();
                     break;
                  case 6:
                     this.owner.tile.faceRight();
                     break;
                  case 9:
                     this.owner.tile.faceLeft();
                  }
               }

               action.finish();
               break;
            case 2:
               if(action.blocks(this)) {
                  // Setting the index to the list size ends the loop after the increment, so no
                  // later action runs.
                  actionIndex = actions.size();
               }
               break;
            case 3:
               action.showDialog();
               break;
            case 4:
               action.playSound();
               break;
            case 5:
               action.playMusic();
               break;
            case 6:
               action.showImage();
               break;
            case 7:
               action.hideImage();
               break;
            case 8:
               action.loadLevel(this.owner);
               break;
            case 9:
               action.updatePlayer();
               // Records the direction again after the player update, so the final turn uses the
               // tile's direction at this point rather than the one at entry.
               previousDirection = this.owner.tile.direction;
               break;
            case 10:
               Action.closeAll();
               break;
            case 11:
               action.skipText();
               break;
            case 12:
               action.showText();
               break;
            case 13:
               action.playEffect();
               break;
            case 14:
               action.setFlag();
               break;
            case 15:
               action.clearFlag();
               break;
            case 16:
               action.setValue();
               break;
            case 17:
               action.addValue();
               break;
            case 18:
               action.moveTile(this.owner.tile);
               break;
            case 19:
               action.handle(this);
               break;
            case 20:
               action.spawn();
               break;
            case 21:
               action.despawn();
               break;
            case 22:
               action.setSprite();
               break;
            case 23:
               action.changeSprite();
               break;
            case 24:
               action.playAnimation();
               break;
            case 25:
               action.stopAnimation();
               break;
            case 26:
               action.shakeScreen();
               break;
            case 27:
               action.flashScreen();
               break;
            case 28:
               Action.saveGame();
               break;
            case 29:
               Action.loadGame();
               break;
            case 30:
               action.waitFrames();
               break;
            case 31:
               Action.resetGame();
               break;
            case 32:
               Action.nextStage();
               break;
            case 33:
               Action.exitGame();
               break;
            case 34:
               action.pause();
               break;
            case 35:
               action.clearScreen();
               break;
            case 36:
               // Stops the rest of the list unconditionally, like a blocking action.
               actionIndex = actions.size();
               break;
            case 37:
               action.run(this);
               break;
            case 39:
               action.unlock();
               break;
            case 40:
               action.openMenu();
               break;
            case 41:
               action.closeMenu();
               break;
            case 42:
               action.saveRecord();
               break;
            case 44:
               action.readRecord();
            }
         }

         // Turns the tile back according to the direction recorded before the actions ran.
         if(previousDirection != -1) {
            // Each recorded direction maps to its own facing call, for example 0 (+y) gives
            // faceDown.
            switch(previousDirection) {
            case 0:
               this.owner.tile.faceDown();
               break;
            case 3:
               this.owner.tile.faceUp();
               break;
            case 6:
               this.owner.tile.faceLeft();
               break;
            case 9:
               this.owner.tile.faceRight();
            }
         }

         return true;
      } else {
         return false;
      }
   }
}
