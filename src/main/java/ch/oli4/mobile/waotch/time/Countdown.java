/*
 * Counts down from a remainder kept in milliseconds: start fixes an end instant from it, pause
 * turns the end back into a remainder, and remainingMillis, polled by the caller, detects expiry
 * and plays a sound once on the sequencer. running, toggled by setActive, is kept apart from
 * counting.
 */
package ch.oli4.mobile.waotch.time;

import ch.oli4.mobile.waotch.audio.Sequencer;
import ch.oli4.mobile.waotch.audio.Switchable;

/**
 * Countdown timer using internal system time.
 */
public final class Countdown implements Switchable {

    private long endsAt;
    private long remainingMs;

    private boolean counting;

    private Sequencer sequencer;

    private boolean running;

    public Countdown(final Sequencer lSequencer) {
        remainingMs = 0;
        endsAt = 0;
        this.sequencer = lSequencer;
    }

    public void onExpired() {
        if (sequencer != null) {
            sequencer.playRepeated("dc", 1, true);
        }
    }

    public boolean isArmed() {
        return running;
    }

    public void setEnabled(boolean enable) {
        // implement Switchable interface
    }

    public void setActive(final boolean enableThis) {
        // internal stopping/activation of the instance
        running = enableThis;
    }

    public void addSeconds(final int seconds) {
        remainingMs += seconds * 1000;
        // The cap is 3,540,000 ms (59 minutes); e.g. 58:50 plus 30 s becomes 59:00, and a negative
        // sum is raised to 0.
        if (remainingMs >= 59 * 60 * 1000) {
            remainingMs = 59 * 60 * 1000;
        } else {
            if (remainingMs < 0) {
                remainingMs = 0;
            }
        }
    }

    public synchronized void start() {
        endsAt = System.currentTimeMillis() + remainingMs;
        counting = true;
    }

    public synchronized void pause() {
        if (counting) {
            remainingMs = endsAt - System.currentTimeMillis();
        }
        counting = false;
    }

    public synchronized long remainingMillis() {
        final long now = System.currentTimeMillis();

        // Expiry is only noticed here, so onExpired runs on the first poll after endsAt, and later
        // polls return the zeroed remainder.
        if (counting && now > endsAt) {
            counting = false;

            remainingMs = 0;

            onExpired();
        }

        return counting ? endsAt - now : remainingMs;
    }

    /**
     * True while counting down; the countdown state reads it so (a click pauses, arrows wait).
     */
    public synchronized boolean isRunning() {
        return counting;
    }
}
