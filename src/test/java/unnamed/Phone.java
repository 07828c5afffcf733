package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.GameCanvas;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game once in MicroEmulator's headless phone, the way the start command does, then
 * stops the map loop so that a test drives Game.instance itself. A player thread answers what the
 * game waits for: any key for a message, the answer in `yes` for a question and the first skill
 * and target in a battle.
 */
public final class Phone {
    /**
     * Volatile because the player thread reads it while the test thread sets it.
     */
    public static volatile boolean yes = true;
    // Every message the game has shown, once each.
    public static final Vector said = new Vector();
    /**
     * Guarded by the synchronized start, so the emulator starts once and every test shares it.
     */
    private static boolean started;

    public static synchronized Game start() throws InterruptedException {
        if (!started) {
            Headless.main(new String[]{"--usesystemclassloader", "--rms", "memory", "current.RPGMIDlet"});
            while (Game.instance == null || Game.instance.world == null) {
                Thread.sleep(50);
            }
            // Lets the map loop get going before it is told to stop.
            Thread.sleep(300);
            Game.instance.running = false;
            // Gives the loop time to finish its current pass, so test calls to walk do not race
            // it.
            Thread.sleep(300);
            Thread player = new Thread() {
                public void run() {
                    while (true) {
                        answer();
                    }
                }
            };
            // A daemon thread does not keep the JVM running after the tests end.
            player.setDaemon(true);
            player.start();
            started = true;
        }
        return Game.instance;
    }

    private static void answer() {
        Game game = Game.instance;
        // A key is set every round so a waiting message always sees a press.
        game.canvas.pressedKey = Canvas.KEY_NUM5;
        String question = game.message;
        if (question != null && !said.contains(question)) {
            said.addElement(question);
        }
        Battle battle = GameHelper.battle;
        // "> " marks the answer under the cursor. FIRE confirms it when it is the wanted answer;
        // otherwise LEFT moves the cursor and the next round checks again.
        if (question != null && question.indexOf("> ") >= 0) {
            hold(question.indexOf("> " + ChineseText.yesText()) >= 0 == yes ? Canvas.FIRE : Canvas.LEFT, 0);
        } else if (battle != null && battle.message != null && battle.message.indexOf("\u2192") >= 0) {
            hold(Canvas.FIRE, 0);
        }
        Display.pause(30);
    }

    // Holds a game action down for ms, lets it go, then gives the screen's loop time to read it.
    public static void hold(int gameAction, int ms) {
        GameCanvas canvas = Game.instance.canvas;
        MIDletBridge.getGameCanvasKeyAccess(canvas).recordKeyPressed(canvas, gameAction);
        Display.pause(ms);
        MIDletBridge.getGameCanvasKeyAccess(canvas).recordKeyReleased(canvas, gameAction);
        // Gives the screen's loop time to read the release before the next key.
        Display.pause(250);
    }

    // Presses and releases a game action once.
    public static void tap(int gameAction) throws InterruptedException {
        hold(gameAction, 0);
        Thread.sleep(100);
    }

    // A new game with the player standing on x, y.
    public static Game newGameAt(int x, int y) throws InterruptedException {
        Game game = start();
        // Reset for each game so a `no` from one test does not carry into the next.
        yes = true;
        game.newGame();
        game.player.x = x;
        game.player.y = y;
        game.player.applyFrame(0);
        return game;
    }

    public static void up() {
        // The direction code is followed by the step in x and y: 3 up, 0 down, 6 left, 9 right.
        Game.instance.walk(3, 0, -1);
    }

    public static void down() {
        Game.instance.walk(0, 0, 1);
    }

    public static void left() {
        Game.instance.walk(6, -1, 0);
    }

    public static void right() {
        Game.instance.walk(9, 1, 0);
    }
}
