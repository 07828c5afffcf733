/*
 * Plays a MIDI resource through javax.sound.midi. prefetch opens a synthesizer and a sequencer
 * wired to it. start rewinds, applies the loop count and resends the stored level. Without a sound
 * device, each call only moves the player state.
 */
package unnamed;

import java.io.InputStream;

import javax.microedition.media.Control;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;
import javax.sound.midi.Synthesizer;
import javax.sound.midi.SysexMessage;

/**
 * Stand-in for the phone's MIDI player. MicroEmulator 2.0.4's own MIDI player hands out a
 * VolumeControl that ignores every level and always reports 0, so the options screen's volume
 * could never move while music plays. This player plays a MIDI resource through javax.sound.midi
 * and is its own VolumeControl (the synthesizer's master volume). On a machine with no sound
 * device it stays silent and keeps its state and level.
 */
public final class MidiPlayer implements Player, VolumeControl {
    private Sequence sequence;
    private Sequencer sequencer;
    private Synthesizer synthesizer;
    private int state = UNREALIZED;
    private int loopCount = 1;
    private int level = 100;
    private boolean muted;

    public MidiPlayer(InputStream input) {
        try {
            sequence = MidiSystem.getSequence(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void realize() {
        if (state == UNREALIZED) {
            state = REALIZED;
        }
    }

    public void prefetch() {
        realize();
        if (state == REALIZED && sequence != null) {
            try {
                synthesizer = MidiSystem.getSynthesizer();
                synthesizer.open();
                sequencer = MidiSystem.getSequencer(false);
                sequencer.open();
                sequencer.getTransmitter().setReceiver(synthesizer.getReceiver());
                sequencer.setSequence(sequence);
            } catch (Exception e) {
                System.out.println("MidiPlayer: no sound device, playing silently (" + e.getMessage() + ")");
                sequencer = null;
            }
        }
        if (state == REALIZED) {
            state = PREFETCHED;
        }
    }

    public void start() {
        prefetch();
        if (sequencer != null) {
            sequencer.setTickPosition(0);
            sequencer.setLoopCount(loopCount < 0 ? Sequencer.LOOP_CONTINUOUSLY : loopCount - 1);
            sequencer.start();
            setLevel(level);
        }
        state = STARTED;
    }

    public void stop() {
        if (sequencer != null) {
            sequencer.stop();
        }
        if (state == STARTED) {
            state = PREFETCHED;
        }
    }

    public void deallocate() {
        stop();
    }

    public void close() {
        stop();
        if (sequencer != null) {
            sequencer.close();
        }
        if (synthesizer != null) {
            synthesizer.close();
        }
        state = CLOSED;
    }

    /**
     * Ignores now and returns 0 without seeking, unlike a JSR-135 Player, which moves playback to
     * that time and returns the time actually set.
     */
    public long setMediaTime(long now) {
        return 0;
    }

    public long getMediaTime() {
        return sequencer == null ? 0 : sequencer.getMicrosecondPosition();
    }

    public int getState() {
        return state;
    }

    public long getDuration() {
        return sequence == null ? TIME_UNKNOWN : sequence.getMicrosecondLength();
    }

    public String getContentType() {
        return "audio/midi";
    }

    public void setLoopCount(int count) {
        loopCount = count;
    }

    /**
     * Listeners are dropped, so no player events such as end of media ever reach them, unlike a
     * JSR-135 Player, which notifies each registered listener.
     */
    public void addPlayerListener(PlayerListener listener) {
    }

    public void removePlayerListener(PlayerListener listener) {
    }

    public Control getControl(String type) {
        return type.endsWith("VolumeControl") ? this : null;
    }

    public Control[] getControls() {
        return new Control[]{this};
    }

    public void setMute(boolean mute) {
        muted = mute;
        setLevel(level);
    }

    public boolean isMuted() {
        return muted;
    }

    // Keeps the level within 0..100 and sends it to the synthesizer as its master volume.
    public int setLevel(int newLevel) {
        level = Math.max(0, Math.min(100, newLevel));
        if (sequencer != null) {
            int volume = muted ? 0 : level * 16383 / 100;
            try {
                byte[] data = {(byte) 0xF0, 0x7F, 0x7F, 0x04, 0x01, (byte) (volume & 0x7F), (byte) (volume >> 7), (byte) 0xF7};
                synthesizer.getReceiver().send(new SysexMessage(data, data.length), -1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return level;
    }

    public int getLevel() {
        return level;
    }
}
