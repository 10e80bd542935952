package ch.oli4.mobile.waotch.control;

import ch.oli4.mobile.feedback.Sound;
import ch.oli4.mobile.waotch.WatchEngine;
import ch.oli4.mobile.waotch.WatchFaceBase;
import ch.oli4.mobile.waotch.animation.Indicator;
import ch.oli4.mobile.waotch.chime.Alarm;
import ch.oli4.mobile.waotch.chime.Switchable;
import ch.oli4.mobile.waotch.time.Chronograph;
import ch.oli4.mobile.waotch.time.CountdownTimer;
import ch.oli4.mobile.waotch.ui.ElementListener;
import ch.oli4.mobile.waotch.ui.TickListener;

/**
 * Sits between the animator and the hands. The fire key's click count chooses what the hands
 * show: 1 the date, 2 the alarm (arrows set and arm it, fire sets it on or off), 3 the countdown (arrows
 * set it, fire starts and pauses), 4 the stopwatch (fire starts and stops, up resets, down holds),
 * 5 the minute repeater. A double click goes back to the time; fire stops a ringing alarm.
 */
public final class HandDriver implements Indicator, Switchable, TickListener, ElementListener {
	private static final int TIME = 0, DATE = 1, ALARM = 2, COUNTDOWN = 3, CHRONO = 4;
	private static final int UP = 1, LEFT = 2, RIGHT = 5, DOWN = 6, FIRE = 8;

	private Alarm alarm;
	private Chronograph chrono;
	private CountdownTimer countdown;
	private Indicator hands;

	private int mode = TIME;
	private long lastInput;
	private boolean arriving;
	private boolean enabled;
	private int step = 1;
	private Sound sound;

	/** the time angles from the animator, the targets and the shown angles of hour and minute */
	private float[] time = new float[10];
	private float[] target = new float[2];
	private float[] shown = new float[2];

	public HandDriver(Alarm alarm, Chronograph chrono, CountdownTimer countdown, Indicator hands, boolean mirrored) {
		this.alarm = alarm;
		this.chrono = chrono;
		this.countdown = countdown;
		this.hands = hands;
	}

	/** Margin in degrees within which a moving hand snaps onto its target. */
	public final void setStep(int step) {
		this.step = step;
	}

	/** Played when the hands arrive at a new display. */
	public final void setSound(Sound sound) {
		this.sound = sound;
	}

	// ____________________________ Indicator: the animator's angles ____________________________

	public final void setHandAngle(int slot, float angle) {
		time[slot] = angle;
		if (slot > 1 && slot != 4)
			hands.setHandAngle(slot, angle);
		// slot 1 arrives on every tick, after the others
		if (slot == 1)
			refresh();
	}

	public final void clearPixel(int slot) {
		hands.clearPixel(slot);
	}

	public final void setActive(boolean active) {
		hands.setActive(active);
	}

	private void refresh() {
		long now = System.currentTimeMillis();
		if ((mode == DATE && now - lastInput > 5000) || (mode == ALARM && now - lastInput > 10000))
			setMode(TIME);
		switch (mode) {
			case DATE:
				int day = Math.round(time[4]);
				target[0] = 90 - (day / 10) * 30;
				target[1] = 90 - (day % 10) * 30;
				break;
			case ALARM:
				// off: both hands at noon
				target[0] = alarm.isActive() ? 90 - (alarm.getHourField() * 30 + alarm.getMinuteField() / 2f) : 90;
				target[1] = alarm.isActive() ? 90 - alarm.getMinuteField() * 6 : 90;
				break;
			case COUNTDOWN:
				showMillis(countdown.getRemaining());
				break;
			case CHRONO:
				showMillis(chrono.getElapsed());
				break;
			default:
				target[0] = time[0];
				target[1] = time[1];
		}
		for (int i = 0; i < 2; i++) {
			float d = target[i] - shown[i];
			while (d > 180) d -= 360;
			while (d < -180) d += 360;
			if (Math.abs(d) <= step) {
				shown[i] = target[i];
			} else {
				shown[i] += d / 4;
			}
			// a ringing alarm shakes the hands
			hands.setHandAngle(i, alarm.isNotIdle() ? shown[i] + ((now / 150) % 2 == 0 ? 8 : -8) : shown[i]);
		}
		if (arriving && shown[0] == target[0] && shown[1] == target[1]) {
			arriving = false;
			if (enabled && sound != null)
				sound.execute();
		}
	}

	/** minutes on the hour hand, seconds on the minute hand */
	private void showMillis(long millis) {
		long seconds = millis / 1000;
		target[0] = 90 - (seconds / 60 % 60) * 6;
		target[1] = 90 - (seconds % 60) * 6;
	}

	private void setMode(int mode) {
		if (this.mode != mode) {
			this.mode = mode;
			arriving = mode != TIME;
		}
	}

	// ____________________________ ElementListener: keys ____________________________

	public final void onKeyPressed(int keyCode) {
		lastInput = System.currentTimeMillis();
		int action = a.a.a.u.a().f(keyCode);
		if (mode == ALARM && action != FIRE) {
			// setting the time sets the alarm
			alarm.setActive(true);
			if (action == UP || action == RIGHT)
				alarm.shiftMinutes(1);
			else if (action == DOWN || action == LEFT)
				alarm.shiftMinutes(-1);
		} else if (mode == COUNTDOWN && !countdown.isRunning()) {
			if (action == UP || action == RIGHT)
				countdown.addSeconds(60);
			else if (action == DOWN || action == LEFT)
				countdown.addSeconds(-60);
		} else if (mode == CHRONO) {
			if (action == UP)
				chrono.reset();
			else if (action == DOWN)
				chrono.togglePause(System.currentTimeMillis());
		}
	}

	public final void onKeyRepeated(a.a.a.i element, int keyCode, int held) {
		// a held arrow moves five times as fast
		for (int i = 0; i < 4; i++)
			onKeyPressed(keyCode);
	}

	public final void onKeyReleased() {
	}

	public final void onClicks(int keyCode, int count, long startTime) {
		lastInput = System.currentTimeMillis();
		if (a.a.a.u.a().f(keyCode) != FIRE)
			return;
		if (alarm.isNotIdle()) {
			alarm.stopAlarm();
			return;
		}
		if (mode != TIME) {
			if (count >= 2) {
				setMode(TIME);
			} else if (mode == ALARM) {
				alarm.setActive(!alarm.isActive());
				if (alarm.isActive())
					alarm.playNotice();
				else
					alarm.playWarning();
			} else if (mode == COUNTDOWN) {
				if (countdown.isRunning())
					countdown.pause();
				else
					countdown.start();
				countdown.notifyChange();
			} else if (mode == CHRONO) {
				if (chrono.isRunning())
					chrono.stop(startTime);
				else
					chrono.start(startTime);
				chrono.notifyChange();
			}
			return;
		}
		switch (count) {
			case 1:
				if (WatchEngine.getInstance().dateView)
					setMode(DATE);
				break;
			case 2:
				if (!alarm.isActive())
					alarm.syncFromClock();
				setMode(ALARM);
				break;
			case 3:
				if (countdown.isEnabled())
					setMode(COUNTDOWN);
				break;
			case 4:
				if (chrono.isEnabled())
					setMode(CHRONO);
				break;
			case 5:
				WatchFaceBase.getInstance().getMinuteRepeater().announce();
				break;
		}
	}

	// ____________________________ other listeners ____________________________

	public final void setEnabled(boolean b) {
		enabled = b;
	}

	public final void onTick(int command) {
	}
}
