/*
 * Keeps a start/stop stopwatch, with an optional frozen reading shown while the clock keeps
 * running. A startTime of 0 means stopped. stop folds the running span into elapsed, and
 * getElapsed adds the live span while running. start and stop take the caller's time, but
 * getElapsed reads System.currentTimeMillis, so callers must pass times on that same base.
 */
package ch.oli4.mobile.waotch.time;

import ch.oli4.mobile.waotch.chime.SoundQueue;
import ch.oli4.mobile.waotch.chime.Switchable;

public final class Chronograph implements Switchable {

	private SoundQueue logger;
	private long startTime = 0;
	private long elapsed = 0;
	/**
	 * Nonzero means a frozen reading is shown; 0 means none.
	 */
	private long pausedAt = 0;
	private boolean enabled = true;

	public Chronograph(SoundQueue logger) {
		this.logger = logger;
	}

	public final void notifyChange() {
		if (logger != null) logger.playRepeated("cd",1,true);
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Does nothing while already running, so a repeated start keeps the first start time.
	 */
	public final synchronized void start(long now) {
		if (startTime == 0) {
			startTime = now;
		}
	}

	public final synchronized void stop(long now) {
		if (startTime != 0) {
			// Example: started at 1000 and stopped at 4000, elapsed grows by 3000.
			elapsed += (now - startTime);
			startTime = 0;
		}
	}

	public final synchronized boolean isRunning() {
		return (startTime != 0);
	}

	public final synchronized boolean isActive() {
		return (startTime != 0 && pausedAt == 0);
	}

	/**
	 * Clears the reading only while stopped; while running, the call is ignored.
	 */
	public final synchronized void reset() {
		if (startTime == 0) {
			elapsed = 0;
			pausedAt = 0;
		}
	}

	public final synchronized void togglePause(long now) {
		if (startTime != 0) {
			if (pausedAt != 0) {
				pausedAt = 0;
			} else {
				// Freezes the value shown at the current total. Unpausing drops the freeze, so the
				// reading jumps back to the live total because the clock kept counting.
				pausedAt = elapsed + (now - startTime);
			}
		} else if (pausedAt != 0) {
			pausedAt = 0;
		}
	}

	/**
	 * With elapsed 3000 and a restart at 10000, a call at 12000 returns 5000 unless a frozen
	 * reading is set.
	 */
	public final synchronized long getElapsed() {
		long now = System.currentTimeMillis();
		if (startTime != 0) {
			if (pausedAt != 0) {
				return pausedAt;
			} else {
				return elapsed + (now - startTime);
			}
		} else if (pausedAt != 0) {
			return pausedAt;
		} else {
			return elapsed;
		}
	}

	public final void onSwitch(boolean on) {
	}

}
