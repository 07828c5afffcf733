package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Options screen loop. It reads the key state every 100 ms, moves a cursor over six rows, changes
 * the shared volume and opens sub-screens until the last row is chosen.
 */
public final class OptionsScreen {
    /**
     * Static, so the level is shared by every instance and by setVolume/getVolume. The clamping in
     * this class keeps it within 0..100.
     */
    private static int volumeLevel = 80;
    public static boolean soundOn = true;
    /**
     * Must match the six cases in updateCursorY. Changing only this count leaves the cursor with no
     * row to land on.
     */
    public int optionCount = 6;  // Total options in the menu
    public int selectedIndex = 0;  // Currently selected option

    public Sprite pointerSprite;
    public Sprite titleSprite;
    public Sprite cursorSprite;
    public Sprite scrollArrowSprite;
    public int upArrowX = 163;
    public int upArrowY = 35;
    public int downArrowX = 163;
    public int downArrowY = 209;
    public boolean running = true;
    public Graphics graphics;
    public Display canvas;
    public int cursorY;
    /**
     * Layers appended first are painted on top, so the pointer is drawn above the cursor and the
     * cursor above the title image.
     */
    public LayerManager layerManager = new LayerManager();
    public VolumeControl volumeControl;  // For adjusting sound volume
    /**
     * Step counters for held left/right keys. Each frame the step grows by one. The opposite key
     * resets a counter, and so does a frame with no key, so each new press starts with a step of 1.
     */
    public int decreaseStreak = 0;
    public int increaseStreak = 0;

    public String soundLabel = ChineseText.musicLabel();
    public String volumeLabel = ChineseText.volumeLabel();
    public String versionLabel = ChineseText.versionLabel();
    public String creditsLabel = ChineseText.creditsLabel();
    public String controlsLabel = ChineseText.controlsLabel();
    public String backToMenuLabel = ChineseText.backToMenuLabel();
    
    public OptionsScreen(Sprite pointerSprite, Display canvas, Graphics graphics) {
        this.canvas = canvas;
        this.graphics = graphics;
        this.pointerSprite = pointerSprite;  // Initialize the pointer sprite
        this.initialize();
    }

    /**
     * The volume control is fetched only when a player already exists, or once the music row turns
     * the music on. Without one, left/right change only the stored level.
     */
    private void initialize() {
        // Use the SoundManager's player object for volume control.
        if (SoundManager.player != null) {
            volumeControl = (VolumeControl) SoundManager.player.getControl("VolumeControl");
        }

        Display.setCanvas(canvas);
        loadSprites();  // Load the sprites (background, cursor, etc.)
    }

    /**
     * If any image fails to load, the sprites after it stay null and the later paint calls will
     * throw.
     */
    private void loadSprites() {
        try {
            Image titleImg = Image.createImage("/images/title/saveupdata.png");
            titleSprite = new Sprite(titleImg);  // Create the sprite for the title
            Image cursorImg1 = Image.createImage("/images/title/systemcursor.png");
            cursorSprite = new Sprite(cursorImg1);
            Image arrowImg = Image.createImage("/images/transaction/arrow.png");
            scrollArrowSprite = new Sprite(arrowImg, 11, 7);
            layerManager.append(pointerSprite);
            layerManager.append(cursorSprite);
            layerManager.append(titleSprite);
            cursorSprite.setPosition(0, cursorY);
            pointerSprite.setPosition(20, (cursorY + 2)); // Set the pointer position
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Main loop to handle input and drawing
    public final void run() {
        while (running) {
            handleInput();
            render();
            Display.pause(100);
        }
    }

    /**
     * Repaints the whole 176x220 screen every frame. The title is painted first, then the cursor
     * and pointer are moved to the selected row.
     */
    private void render() {
        // Set the title sprite position before updating the cursor
        titleSprite.setPosition(0,0);
        // Update the cursor Y position
        updateCursorY();
        // Draw the background
        graphics.setColor(0xFFFFFF);
        graphics.fillRect(0,0,176,220);

        // Position the cursor at the current Y offset
        cursorSprite.setPosition(0, cursorY);
        pointerSprite.setPosition(20, (cursorY + 2));  // Update the pointer position

        // Draw the layers (background, title, cursor, pointer)
        layerManager.paint(graphics, Display.offsetX, Display.offsetY);

        // Draw other text (option labels, etc.)
        drawOptions();

        // Draw the area frame for visual effect
        Display.drawFrame(graphics);

        // Render everything
        canvas.flushGraphics();
    }

    private void drawOptions() {
        // Draw all the options in the menu (e.g., sound, volume, etc.)
        graphics.drawString(soundLabel, 41 + Display.offsetX, 79 + Display.offsetY, 0);
        String soundStatus = soundOn ? "ON" : "OFF";
        graphics.drawString(soundStatus, 115 + Display.offsetX, 79 + Display.offsetY, 0);
        graphics.drawString(volumeLabel, 41 + Display.offsetX, 97 + Display.offsetY, 0);
        // Draw the volume bar
        graphics.setColor(0x483A0E);
        // The bar sits at y = 79 + 23 = 102, below the volume label row at 97. It is 50 px wide
        // and 7 px high.
        graphics.drawRect(115 + Display.offsetX, (79 + 23)+ Display.offsetY, 50, 7);  // Draw border of volume bar
        graphics.setColor(0x560F0F);
        graphics.fillRect(115 + Display.offsetX, (79 + 23) + Display.offsetY, 50, 7);  // Fill the empty bar
        graphics.setColor(0xE8CA6E);
        // Fill width scales 0..100 to 0..50 px. For example, level 80 gives 80*50/100 = 40 px.
        graphics.fillRect(115 + Display.offsetX, (79 + 23) + Display.offsetY, (volumeLevel * 50) / 100, 7);  // Filled part scaled to the volume level
        
        // White is restored here because the bar colours would otherwise carry over to the
        // remaining labels.
        graphics.setColor(0xFFFFFF);
        graphics.drawString(controlsLabel, 41 + Display.offsetX, 115 + Display.offsetY, 0);
        graphics.drawString(creditsLabel, 41 + Display.offsetX, 133 + Display.offsetY, 0);
        graphics.drawString(versionLabel, 41 + Display.offsetX, 151 + Display.offsetY, 0);
        graphics.drawString(backToMenuLabel, 41 + Display.offsetX, 169 + Display.offsetY, 0);
    }

    /**
     * Rows are 18 px apart starting at 79, so index 5 gives 79 + 90 = 169. This matches the label
     * y values in drawOptions. An index outside 0..5 leaves cursorY unchanged.
     */
    private void updateCursorY() {
        // Update the cursor Y position based on the selected option
        switch (selectedIndex) {
            case 0: cursorY = 79; break;
            case 1: cursorY = 79 + 18; break;
            case 2: cursorY = 79 + (18 * 2); break;
            case 3: cursorY = 79 + (18 * 3); break;
            case 4: cursorY = 79 + (18 * 4); break;
            case 5: cursorY = 79 + (18 * 5); break;
        }
    }

    private void handleInput() {
        // Get the user's key input and handle it based on the selected option
        int keys = canvas.getKeyStates();
        // Matches only the exact key state. Two keys held together hit no case and are ignored for
        // that frame.
        switch (keys) {
            case GameCanvas.UP_PRESSED:
                moveCursorUp();
                break;
            case GameCanvas.DOWN_PRESSED:
                moveCursorDown();
                break;
            case GameCanvas.LEFT_PRESSED:
                decreaseVolume();
                break;
            case GameCanvas.RIGHT_PRESSED:
                increaseVolume();
                break;
            case GameCanvas.FIRE_PRESSED:
                activateOption();
                // Wait until the key is released
                while (canvas.getKeyStates() != 0) {}
                break;
            case 0:
                // No key held: the next left/right press starts a new streak.
                decreaseStreak = 0;
                increaseStreak = 0;
                break;
        }
    }

    private void moveCursorUp() {
        // Move the cursor up
        selectedIndex--;
        // Wraps from the first row to the last.
        if (selectedIndex < 0) selectedIndex = optionCount - 1; // Loop to last option
    }

    private void moveCursorDown() {
        // Move the cursor down
        selectedIndex = (selectedIndex + 1) % optionCount;
    }

    /**
     * Only acts on the volume row (index 1). While the key is held, steps grow by 1, 2, 3 and so
     * on. For example, from 80 the level goes 79, 77, 74, 70.
     */
    private void decreaseVolume() {
        if (selectedIndex == 1) {
            increaseStreak = 0;  // Reset increase streak if we decrease volume
            decreaseStreak++;  // Start counting up for decrease streak
            volumeLevel -= decreaseStreak;  // Apply the decrease based on how long you've held it
            if (volumeControl != null) {
                // The level is passed to the control before it is clamped, then read back from the
                // control. The stored value therefore follows whatever the control accepted.
                volumeControl.setLevel(volumeLevel);
                volumeLevel = volumeControl.getLevel();
            }
            if (volumeLevel < 0) {
                volumeLevel = 0;  // Prevent going below 0
            }
        }
    }

    /**
     * The same accelerating step as decreaseVolume, but upward. For example, from 80 the level
     * goes 81, 83, 86, 90.
     */
    private void increaseVolume() {
        if (selectedIndex == 1) {
            decreaseStreak = 0;  // Reset decrease streak if we increase volume
            increaseStreak++;  // Start counting up for increase streak
            volumeLevel += increaseStreak;  // Apply the increase based on how long you've held it
            if (volumeControl != null) {
                volumeControl.setLevel(volumeLevel);
                volumeLevel = volumeControl.getLevel();
            }
            if (volumeLevel > 100) {
                volumeLevel = 100;  // Prevent going above 100
            }
        }
    }

    private void activateOption() {
        // Handle what happens when an option is selected
        switch (selectedIndex) {
            case 0: soundOn = !soundOn; setSoundEnabled(soundOn);  // Toggle sound on/off
                if (SoundManager.player != null) {
                    volumeControl = (VolumeControl) SoundManager.player.getControl("VolumeControl");
                }
                break;
            case 2: showControls(); break;  // Show controls help
            case 3: showCredits(); break;  // Show staff credits
            case 4: showVersion(); break;  // Show version dialog
            case 5: stopRunning(); break;  // Exit the menu
        }
    }

    private void showControls() {
        // Open the controls help with per-line colors
        showColoredScrollList(ChineseText.controlsHelp(), ChineseText.colorValues());
    }

    private void showCredits() {
        // Show the staff credits as a scrolling list
        showScrollList(ChineseText.staffCredits());
    }

    private void showVersion() {
        // Show the version lines as a dialog
        showDialog(ChineseText.versionLines(), 5);
    }

    private void stopRunning() {
        // Exit the options screen
        running = false;
    }

  /**
   * align divides the screen height to get the first text row. 0 is mapped to 1 to avoid dividing
   * by zero. For example, align 5 starts the text at 220/5 = 44.
   */
  private void showDialog(String[] lines, int align) {
    if (align == 0) { align = 1; }

    // Wait for the user to release all keys before proceeding
    while (canvas.getKeyStates() != 0) {
        // Wait until all keys are released
    }

    boolean viewing = true;

    titleSprite.setPosition(Display.offsetX, Display.offsetY);
    
    // Runs until fire or game C is pressed. The loop redraws every 200 ms and only the exact key
    // state counts.
    while (viewing) {
        titleSprite.paint(graphics);
        // Check for 'FIRE' or 'GAME_C' key press to exit the dialog
        switch (canvas.getKeyStates()) {
            case GameCanvas.FIRE_PRESSED:
                viewing = false;
                break;
            case GameCanvas.GAME_C_PRESSED:
                viewing = false;
                break;
        }

        // Draw each line of the dialog text
        for (int i = 0; i < lines.length; i++) {
            // Line index 2 is centred as if it were three characters wide, whatever its real
            // length.
            if (i == 2) {
                graphics.drawString(lines[i], (176 - (Display.charWidth * 3)) / 2 + Display.offsetX, (220 / align) + (Display.lineHeight * i) + Display.offsetY, 0);
            } else {
                // Centring assumes fixed-width characters. For example, charWidth 12 and 5
                // characters give (176 - 60)/2 = 58. Text wider than 176 px gets a negative x.
                graphics.drawString(lines[i], (176 - (Display.charWidth * lines[i].length())) / 2 + Display.offsetX, (220 / align) + (Display.lineHeight * i) + Display.offsetY, 0);
            }
        }
        
        // Draw the area frame for visual effect
        Display.drawFrame(graphics);
        
        // Render everything on the screen
        canvas.flushGraphics();
        
        // Sleep briefly to avoid high CPU usage
        try {
            Thread.sleep(200);
        } catch (Exception e) {}
    }
}




    /**
     * Scrolls whole lines, one per 200 ms frame while up/down is held, and closes on fire or game
     * C.
     */
    private void showScrollList(String[] lines) {
        // Wait for keys to be released before starting scrolling
        while (canvas.getKeyStates() != 0) {
            // Wait for keys to be released
        }
        
        int scrollOffset = 0;  // Keeps track of how much the text is scrolled up
        int lineHeight = Display.lineHeight;  // Space between lines of text
        // This is the visible row count for the 185 px text area. For example, lineHeight 18 gives
        // 10 rows. A lineHeight of 0 would throw here.
        int maxVisibleLines = 185 / lineHeight;  // How many lines can fit on the screen at once
        int totalLines = lines.length;  // Total number of lines to display
        // For short lists this makes the bottom bound 0, so down has no effect. For an empty array
        // nothing is drawn and no arrow appears.
        maxVisibleLines = Math.min(maxVisibleLines, totalLines);  // Make sure we don't try to show more than we have
        
        boolean viewing = true;  // Helps control when the screen is shown
        
        titleSprite.setPosition(Display.offsetX, Display.offsetY);
        
        while (viewing) {
            int keys = canvas.getKeyStates();  // Get the current key press
            titleSprite.paint(graphics);
            switch (keys) {
                case GameCanvas.UP_PRESSED:
                    scrollOffset--;  // Scroll up when the up key is pressed
                    if (scrollOffset < 0) {
                        scrollOffset = 0;  // Don't scroll past the top
                    }
                    break;
                
                case GameCanvas.DOWN_PRESSED:
                    scrollOffset++;  // Scroll down when the down key is pressed
                    // This keeps scrollOffset within 0..totalLines - maxVisibleLines. For example,
                    // 14 lines with 10 visible allow offsets 0..4.
                    if (scrollOffset + maxVisibleLines > totalLines) {
                        scrollOffset--;  // Don't scroll past the bottom
                    }
                    break;
                
                case GameCanvas.FIRE_PRESSED:
                    viewing = false;  // Exit the scrolling view when fire is pressed
                    break;

                case GameCanvas.GAME_C_PRESSED:
                    viewing = false;
                    break;
            }
            
            int currentLine = 0;
            // Draws every line from the offset to the end, not just maxVisibleLines rows. Rows
            // further down are drawn below the text area starting at y = 35.
            for (int i = scrollOffset; i < totalLines; i++) {
                graphics.drawString(lines[i],  (176 - (lines[i].length() * Display.charWidth)) / 2 + Display.offsetX, (currentLine * lineHeight) + Display.offsetY + 35, 0);
                currentLine++;
            }

            // Sprite frame 1 of the 11x7 arrow strip marks more text below. Frame 0, drawn in the
            // next block, marks text above.
            if (scrollOffset + maxVisibleLines < totalLines) {
                scrollArrowSprite.setPosition((Display.offsetX + downArrowX), (Display.offsetY + downArrowY));
                scrollArrowSprite.setFrame(1);
                scrollArrowSprite.paint(graphics);
            }

            if (scrollOffset > 0) {
                scrollArrowSprite.setPosition((Display.offsetX + upArrowX), (Display.offsetY + upArrowY));
                scrollArrowSprite.setFrame(0);
                scrollArrowSprite.paint(graphics);
            }
            
            // Draw the area frame for visual effect
            Display.drawFrame(graphics);
            
            canvas.flushGraphics();
            
            try {
                Thread.sleep(200);  // Small delay to control the scrolling speed
            } catch (Exception e) {
                // Ignore thread interruptions
            }
        }
    }

    /**
     * Same scrolling as showScrollList, but each line takes the colour at the same index. colors
     * must be at least as long as lines, or the draw loop throws.
     */
    private void showColoredScrollList(String[] lines, int[] colors) {
        // Wait for keys to be released before starting scrolling
        while (canvas.getKeyStates() != 0) {
            // Wait for keys to be released
        }
        
        int scrollOffset = 0;  // Keeps track of how much the text is scrolled up
        int lineHeight = Display.lineHeight;  // Space between lines of text
        int maxVisibleLines = 185 / lineHeight;  // How many lines can fit on the screen at once
        int totalLines = lines.length;  // Total number of lines to display
        maxVisibleLines = Math.min(maxVisibleLines, totalLines);  // Make sure we don't try to show more than we have
        
        boolean viewing = true;  // Helps control when the screen is shown
        
        titleSprite.setPosition(Display.offsetX, Display.offsetY);

        while (viewing) {
            int keys = canvas.getKeyStates();  // Get the current key press
            titleSprite.paint(graphics);
            switch (keys) {
                case GameCanvas.UP_PRESSED:
                    scrollOffset--;  // Scroll up when the up key is pressed
                    if (scrollOffset < 0) {
                        scrollOffset = 0;  // Don't scroll past the top
                    }
                    break;
                
                case GameCanvas.DOWN_PRESSED:
                    scrollOffset++;  // Scroll down when the down key is pressed
                    if (scrollOffset + maxVisibleLines > totalLines) {
                        scrollOffset--;  // Don't scroll past the bottom
                    }
                    break;
                
                case GameCanvas.FIRE_PRESSED:
                    viewing = false;  // Exit the scrolling view when fire is pressed
                    break;

                case GameCanvas.GAME_C_PRESSED:
                    viewing = false;
                    break;
            }

            int currentLine = 0;
            for (int i = scrollOffset; i < totalLines; i++) {
                graphics.setColor(colors[i]);
                graphics.drawString(lines[i], (176 - (lines[i].length() * Display.charWidth)) / 2 + Display.offsetX, (currentLine * lineHeight) + Display.offsetY + 35, 0);
                currentLine++;
            }

            if (scrollOffset + maxVisibleLines < totalLines) {
                scrollArrowSprite.setPosition((Display.offsetX + downArrowX), (Display.offsetY + downArrowY));
                scrollArrowSprite.setFrame(1);
                scrollArrowSprite.paint(graphics);
            }

            if (scrollOffset > 0) {
                scrollArrowSprite.setPosition((Display.offsetX + upArrowX), (Display.offsetY + upArrowY));
                scrollArrowSprite.setFrame(0);
                scrollArrowSprite.paint(graphics);
            }
            
            // Draw the overlay image if one is loaded
            if(Display.backgroundImage != null){
              // Drawn after the text, so the image covers the list wherever it is opaque.
              graphics.drawImage(Display.backgroundImage, 0,0, 0);
            }
            
            canvas.flushGraphics();
            // This view waits 100 ms per frame, half the 200 ms of showScrollList, so holding
            // up/down scrolls twice as fast here.
            Display.pause(100);
        }
    }

    /**
     * Updates the shared flag as well, so drawOptions shows the new ON/OFF state on the next
     * frame.
     */
    public static void setSoundEnabled(boolean enable) {
        soundOn = enable;
        if (soundOn) {
            SoundManager.play(SoundManager.musicPlayer, -1);  // Turn on the sound
        } else {
            SoundManager.stop();  // Turn off the sound
        }
    }

    /**
     * With a player, the requested level goes through its VolumeControl and the value read back is
     * kept. Without one, the level is clamped to 0..100 here.
     */
    public static void setVolume(Player player, int level) {
        if (player != null) {
            VolumeControl volumeControl = (VolumeControl) player.getControl("VolumeControl");
            volumeLevel = level;
            volumeControl.setLevel(volumeLevel);
            volumeLevel = volumeControl.getLevel();
        } else {
            volumeLevel = level;
            if (volumeLevel > 100) {
                volumeLevel = 100;
            }
            if (volumeLevel < 0) {
                volumeLevel = 0;
            }
        }
    }

    public static int getVolume() {
        return volumeLevel;  // Return the current volume level
    }
}
