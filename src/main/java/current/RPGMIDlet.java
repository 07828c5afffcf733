package current;

import javax.microedition.midlet.MIDlet;

import unnamed.CommComponent;
import unnamed.Display;
import unnamed.Game;
import unnamed.RoleManager;
import unnamed.SoundManager;

/**
 * The MIDlet: owns the item bag and the party, and starts the game thread on the full-screen
 * canvas the first time it is started.
 */
public class RPGMIDlet extends MIDlet {
    public static RPGMIDlet instance;
    public CommComponent commComponent = new CommComponent();
    public RoleManager roleManger = new RoleManager();
    private Display canvas;

    public RPGMIDlet() {
        instance = this;
    }

    protected void startApp() {
        // startApp runs again after every pause. Only the first call creates the canvas and the
        // game thread; later calls show the same canvas again, so a second game loop is never
        // started.
        if (canvas == null) {
            canvas = new Display();
            Display.setCanvas(canvas);
            new Thread(new Game(canvas)).start();
        } else {
            Display.setCanvas(canvas);
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        SoundManager.stop();
    }
}
