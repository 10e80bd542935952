/*
 * Counts down a stored duration toward an end time. addSeconds adjusts the stored remaining time,
 * start fixes endTime from it, pause stores what is left, and getRemaining detects expiry, clears
 * the timer and plays a sound once through the queue.
 */
package ch.oli4.mobile.waotch.time;

import ch.oli4.mobile.waotch.chime.SoundQueue;
import ch.oli4.mobile.waotch.chime.Switchable;

public final class CountdownTimer implements Switchable {

	private SoundQueue logger;
	private long endTime = 0;
	private long remaining = 0;
	private boolean enabled;
	private boolean running;

	public CountdownTimer(SoundQueue logger) {
		this.logger = logger;
	}

	public final void notifyChange() {
		if (logger != null) logger.playRepeated("dc",1,true);
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final void addSeconds(int delta) {
		remaining += (delta*1000);
		// Clamps to the range 0 to 3,540,000 ms, which is 59 minutes. delta*1000 is computed in
		// int before it is added.
		if (remaining >= 3540000) {
			remaining = 3540000;
		} else if (remaining < 0) {
			remaining = 0;
		}
	}

	public final synchronized void start() {
		// Example: remaining 30000 and a start at 100000 give endTime 130000; a pause at 110000
		// then stores 20000.
		endTime = System.currentTimeMillis() + remaining;
		running = true;
	}

	public final synchronized void pause() {
		if (running) remaining = endTime - System.currentTimeMillis();
		running = false;
	}

	public final synchronized long getRemaining() {
		long now = System.currentTimeMillis();
		// The first call after endTime has passed stops the timer. Because running is now false,
		// later calls do not notify again.
		if (running && now > endTime) {
			running = false;
			remaining = 0;
			notifyChange();
		}
		if (running) {
			return (endTime - now);
		} else {
			return remaining;
		}
	}

	public final synchronized boolean isRunning() {
		return running;
	}

	public final void onSwitch(boolean on) {
	}

}
