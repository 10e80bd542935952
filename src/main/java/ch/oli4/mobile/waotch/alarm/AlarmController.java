/*
 * Alarm engine that keeps an alarm hour and minute, compares them with the clock on each onCheck
 * call, and when armed and active sends a start event to an eight-state machine and fires the
 * queued pending actions. Sound goes out through the CommandDispatcher, either as fixed
 * one-character sequences or through runHandler, which blocks until the dispatcher is idle. The
 * states reach private fields through the package-level static accessors at the end. The
 * constructor registers with ClockRegistry and starts the machine only after all states are added.
 */
package ch.oli4.mobile.waotch.alarm;

import ch.oli4.mobile.util.Counter;
import ch.oli4.mobile.util.CounterListener;
import ch.oli4.mobile.util.Event;
import ch.oli4.mobile.util.Sleeper;
import ch.oli4.mobile.util.State;
import ch.oli4.mobile.util.StateMachine;
import ch.oli4.mobile.waotch.timing.SunTimer;
import ch.oli4.mobile.waotch.timing.TimeListener;

import java.util.Calendar;
import java.util.Vector;

public final class AlarmController implements CounterListener, AlarmListener,
		TimeListener {

	private CommandDispatcher dispatcher;
	private Command startHandler;
	private Command stopHandler;
	/**
	 * Cleared after a match and by stop, so each activation starts the alarm at most once.
	 */
	private boolean active;
	private boolean armed;
	/**
	 * PendingAction objects added by addState; each is fired on a match and cancelled by stop.
	 */
	private Vector pending = new Vector();

	private StateMachine machine = new StateMachine("alarm");
	private State idleState = new IdleState(this);
	private State setTimeState = new SetTimeState(this);
	private State setAlarmState = new SetAlarmState(this);
	private State setHourState = new SetHourState(this);
	private State setMinuteState = new SetMinuteState(this);
	private State alarmOnState = new AlarmOnState(this);
	private State armedState = new ArmedState(this);
	private State ringingState = new RingingState(this);

	private Event startEvent = new Event("start");
	private Event stopEvent = new Event("stop");
	private Event timeoutEvent = new Event("timeout");

	/**
	 * Advanced by nextCounter and zeroed by resetCounter.
	 */
	private int counter;
	private Counter timer = new Counter(this);
	private int minuteValue;
	private int hourValue;

	/**
	 * Last clock passed to onCheck; null until then, which makes readClock do nothing.
	 */
	private SunTimer clock;

	/**
	 * Modulus for all hour arithmetic; 12 keeps hours in 0 to 11.
	 */
	private int hourCycle = 12;

	private boolean switchOn = false;

	private boolean hasSwitch;

	private AlarmController(CommandDispatcher dispatcher,
			boolean switchAvailable, int hourCycle) {
		this.dispatcher = dispatcher;
		this.hasSwitch = switchAvailable;
		startHandler = null;
		stopHandler = null;

		ClockRegistry.getInstance().register(this);

		machine.addState(idleState);
		machine.addState(setTimeState);
		machine.addState(setAlarmState);
		machine.addState(setHourState);
		machine.addState(setMinuteState);
		machine.addState(alarmOnState);
		machine.addState(armedState);
		machine.addState(ringingState);
		machine.start();
	}

	public AlarmController(CommandDispatcher dispatcher, boolean switchAvailable) {
		this(dispatcher, switchAvailable, 12);
	}

	/**
	 * @param startHandler
	 *            The start handler to set.
	 */
	public void setStartHandler(Command startHandler) {
		this.startHandler = startHandler;
	}

	/**
	 * @param stopHandler
	 *            The stop handler to set.
	 */
	public void setStopHandler(Command stopHandler) {
		this.stopHandler = stopHandler;
	}

	/**
	 * @param active
	 *            The status to set.
	 */
	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isActive() {
		return active;
	}

	public void setArmed(boolean armed) {
		this.armed = armed;
	}

	public boolean isArmed() {
		return armed;
	}

	public boolean isRunning() {

		// Any state but idle counts as running, the setting states included.
		if (machine.getCurrentState() != idleState) {
			return true;
		} else {
			return false;
		}
	}

	public void stop() {

		active = false;
		// Clearing busy makes the dispatcher end its current sequence after the current character,
		// before the stop event reaches the machine.
		dispatcher.clearBusy();
		machine.send(stopEvent);

		for (int i = 0; i < pending.size(); i++) {
			((PendingAction) pending.elementAt(i)).cancel();
		}
	}

	public void sendStart() {

		if (dispatcher != null) {
			// One 'd' with replaceCurrent set; sendStop posts 'dd' the same way.
			dispatcher.post("d", 1, true);
		}
	}

	public void sendStop() {

		if (dispatcher != null) {
			dispatcher.post("dd", 1, true);
		}
	}

	public void addState(PendingAction state) {
		pending.addElement(state);
	}

	public void onTimeout(Counter timer) {

		machine.send(timeoutEvent);
	}

	public void readClock() {

		if (clock != null) {
			minuteValue = clock.getCalendar().get(Calendar.MINUTE);
			// At 19:45 with hourCycle 12 this stores minute 45 and hour 7.
			hourValue = (clock.getCalendar().get(Calendar.HOUR_OF_DAY))
					% hourCycle;
		}
	}

	public void setMinute(int minute) {
		minuteValue = minute;
	}

	public int getMinute() {
		return minuteValue;
	}

	public void setHour(int hour) {
		hourValue = hour;
	}

	public int getHour() {
		return hourValue;
	}

	/**
	 * Steps one minute at a time so every crossing carries into the hour: minute 59, hour 11, n =
	 * 1 gives 60, the hour wraps to 0, then the minute wraps to 0. With n = -1 from minute 0 the
	 * value reaches -1, the hour goes down, and (60 - 1) % 60 gives 59. n = 0 changes nothing.
	 */
	public void advanceMinutes(int n) {

		for (int i = 0; i < Math.abs(n); i++) {

			if (n > 0) {
				minuteValue++;
				if (minuteValue == 60) {
					advanceHour(true);
				}
			} else {
				minuteValue--;
				if (minuteValue == -1) {
					advanceHour(false);
				}
			}
			minuteValue = (60 + minuteValue) % 60;
		}
	}

	private void advanceHour(boolean up) {

		if (up) {
			hourValue++;
		} else {
			hourValue--;
		}

		// Adding hourCycle first keeps the result non-negative: hour 0 going down gives (-1 + 12)
		// % 12 = 11.
		hourValue = (hourValue + hourCycle) % hourCycle;
	}

	public void onStart(SunTimer timer) {
	}

	public void onStop(SunTimer timer) {
	}

	public void onTick(SunTimer timer) {
	}

	public void onCheck(SunTimer clock) {

		this.clock = clock;

		// Hour -1 matches any hour; otherwise both sides are reduced by hourCycle, so alarm hour 7
		// matches both 07:xx and 19:xx. The test repeats on every call within the matching minute,
		// which is why active is cleared after firing.
		if (armed
				&& active
				&& clock.getCalendar().get(Calendar.MINUTE) == minuteValue
				&& (hourValue == -1
						|| clock.getCalendar().get(Calendar.HOUR_OF_DAY)
								% hourCycle == hourValue % hourCycle)) {

			// The machine gets the start event before the pending actions fire.
			machine.send(startEvent);
			for (int i = 0; i < pending.size(); i++) {
				((PendingAction) pending.elementAt(i)).fire();

			}
			active = false;
		}
	}

	public void setSwitchOn(boolean on) {
		this.switchOn = on;
	}

	static Event getStartEvent(AlarmController instance) {
		return instance.startEvent;
	}

	/**
	 * Needs both the runtime switch flag and the switch availability given to the constructor.
	 */
	static boolean isSwitchEnabled(AlarmController instance) {
		if (instance.switchOn && instance.hasSwitch) {
			return true;
		} else {
			return false;
		}
		
	}

	static State getSetTimeState(AlarmController instance) {
		return instance.setTimeState;
	}

	static State getSetHourState(AlarmController instance) {
		return instance.setHourState;
	}

	/**
	 * Zeroes the counter whatever value is passed and always returns 0.
	 */
	static int resetCounter(AlarmController instance, int value) {
		instance.counter = 0;
		return 0;
	}

	static CommandDispatcher getDispatcher(AlarmController instance) {
		return instance.dispatcher;
	}

	static Counter getTimer(AlarmController instance) {
		return instance.timer;
	}

	static Event getTimeoutEvent(AlarmController instance) {
		return instance.timeoutEvent;
	}

	static State getSetAlarmState(AlarmController instance) {
		return instance.setAlarmState;
	}

	static Event getStopEvent(AlarmController instance) {
		return instance.stopEvent;
	}

	static State getRingingState(AlarmController instance) {
		return instance.ringingState;
	}

	static Command getStopHandler(AlarmController instance) {
		return instance.stopHandler;
	}

	static void runHandler(AlarmController owner, Command cmd) {
		if (owner.dispatcher != null) {
			if (owner.dispatcher != null && cmd != null) {
				// The command's delay is passed to post as its repeat count.
				owner.dispatcher.post(cmd.text, cmd.delay);
			}

			// wait until the queue has been played
			while (owner.dispatcher.isBusy()) {
				// Blocks the calling thread in 20 ms sleeps until no message is queued and no
				// sequence is playing.
				Sleeper.sleep(20);
			}
		}
	}

	static State getSetMinuteState(AlarmController instance) {
		return instance.setMinuteState;
	}

	static Command getStartHandler(AlarmController instance) {
		return instance.startHandler;
	}

	static State getAlarmOnState(AlarmController instance) {
		return instance.alarmOnState;
	}

	/**
	 * Post-increment returns the value before counting, so the first call after resetCounter
	 * returns 0.
	 */
	static int nextCounter(AlarmController instance) {
		return instance.counter++;
	}

	static State getArmedState(AlarmController instance) {
		return instance.armedState;
	}

	static State getIdleState(AlarmController instance) {
		return instance.idleState;
	}

}
