/*
 * Measures elapsed time from caller-supplied millisecond stamps. startedAt is nonzero while
 * running and zero when stopped, and elapsed sums the finished runs. pausedElapsed, when nonzero,
 * is a frozen reading that elapsedMillis returns instead of the live value; pauseAt toggles it,
 * and reset clears the totals only while stopped.
 */
package ch.oli4.mobile.waotch.time;

import ch.oli4.mobile.waotch.audio.Sequencer;
import ch.oli4.mobile.waotch.audio.Switchable;

public final class Stopwatch implements Switchable {

    private long startedAt;
    private long elapsed;
    private long pausedElapsed;

    private Sequencer sequencer;

    private boolean running;

    public Stopwatch(final Sequencer lSequencer) {
        startedAt = 0;
        elapsed = 0;
        pausedElapsed = 0;
        this.sequencer = lSequencer;
        running = true;
    }

    public void playAlert() {
        if (sequencer != null) {
            sequencer.playRepeated("cd", 1, true);
        }
    }
    
    public void setEnabled(boolean enable) {
        // implement Switchable Interface
    }

    public boolean isArmed() {
        return running;
    }

    public void setActive(final boolean enableThis) {
        // internal stopping/activation of the instance
        running = enableThis;
    }

    /**
     * A stamp of 0 cannot start the watch, because 0 marks the stopped state; a second start while
     * running is ignored.
     */
    public synchronized void startAt(final long millis) {
        if (startedAt == 0) {
            startedAt = millis;
        }
    }

    /**
     * E.g. elapsed 5,000 with startedAt 10,000 and stopAt(12,500) gives elapsed 7,500 and a
     * stopped watch.
     */
    public synchronized void stopAt(final long millis) {
        if (startedAt != 0) {
            elapsed += (millis - startedAt);
            startedAt = 0;
        }
    }

    /**
     * True while the watch runs, i.e. started and not stopped; the chronograph state reads it so.
     */
    public synchronized boolean isRunning() {
        return startedAt != 0;
    }

    /**
     * True while running with no frozen reading.
     */
    public synchronized boolean isTimedOut() {
        return startedAt != 0 && pausedElapsed == 0;
    }

    public synchronized void reset() {
        if (startedAt == 0) {
            elapsed = 0;
            pausedElapsed = 0;
        }
    }

    /**
     * The first call while running freezes the reading, e.g. elapsed 5,000, startedAt 10,000 and
     * pauseAt(12,000) store 7,000; the next call clears it and the live value shows again. While
     * stopped, a call only clears a frozen reading.
     */
    public synchronized void pauseAt(final long millis) {
        if (startedAt != 0) {
            if (pausedElapsed == 0) {
                pausedElapsed = elapsed + (millis - startedAt);
            } else {
                pausedElapsed = 0;
            }
        } else {
            // flag unset
            if (pausedElapsed != 0) {
                pausedElapsed = 0;
            }
        }
    }

    public synchronized long elapsedMillis() {
        if (startedAt != 0) {
            // started?
            if (pausedElapsed != 0) {
                return pausedElapsed;
            } else {
                return elapsed + (System.currentTimeMillis() - startedAt);
            }
        } else {
            // stopped
            if (pausedElapsed != 0) {
                return pausedElapsed;
            } else {
                return elapsed;
            }
        }
    }
}
