package unnamed;

import current.RPGMIDlet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * The game's full-screen canvas; the 176x220 play area sits centred in it at offsetX, offsetY.
 */
public final class Display extends GameCanvas {
    public static int offsetX;
    public static int offsetY;
    public static int charWidth;
    public static int lineHeight;
    public static Image backgroundImage;
    // The last key pressed, for keys that are no game action (such as '*'); 0 once read.
    public int pressedKey;
    private Graphics graphics;

    public Display() {
        super(false);
        setFullScreenMode(true);
        Font font = Font.getDefaultFont();
        // charWidth is the width of this one character in the default font. lineHeight is the line
        // step drawBox uses.
        charWidth = font.charWidth('\u4e2d');
        lineHeight = font.getHeight();
    }

    // GameCanvas.getGraphics is protected; the game draws through this one Graphics.
    public Graphics graphics() {
        if (graphics == null) {
            graphics = getGraphics();
        }
        return graphics;
    }

    protected void keyPressed(int keyCode) {
        pressedKey = keyCode;
    }

    public static void setCanvas(Display canvas) {
        javax.microedition.lcdui.Display.getDisplay(RPGMIDlet.instance).setCurrent(canvas);
        // A screen smaller than 176x220 clamps the offset to 0. A 240-wide screen gives (240 -
        // 176) / 2 = 32.
        offsetX = Math.max(0, (canvas.getWidth() - 176) / 2);
        offsetY = Math.max(0, (canvas.getHeight() - 220) / 2);
    }

    public static void pause(int ms) {
        try {
            // An interrupt only ends the pause early.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }

    // Draws the border of the play area and keeps the colour that was set before.
    public static void drawFrame(Graphics g) {
        int color = g.getColor();
        g.setColor(0x483A0E);
        // drawRect covers one pixel more than its size, so 175x219 outlines exactly 176x220.
        g.drawRect(offsetX, offsetY, 175, 219);
        g.setColor(color);
    }
}
