/*
 * Turns key presses, click counts, shake gestures and timer firings into Stamp events for one
 * StateMachine, and passes itself to each state it creates, exposing its events, states, devices
 * and motion helpers through static methods. startMotion stores three target angles and per-tick
 * steps and sets the motion timer repeating; each firing enqueues movingTimeoutEvent, and each
 * stepMotion call moves the hands one tick until all arrive, then enqueues the pending event. Two
 * ten-slot angle arrays are shared by all helpers: setHandAngle fills targetAngles, animation
 * writes currentAngles, and applyAngle sends one of them to the listener.
 */
package ch.oli4.mobile.waotch.animation;

import ch.oli4.mobile.feedback.Sound;
import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;
import ch.oli4.mobile.scheduler.StateMachine;
import ch.oli4.mobile.scheduler.Pacer;
import ch.oli4.mobile.scheduler.Scheduler;
import ch.oli4.mobile.scheduler.TransitionListener;
import ch.oli4.mobile.waotch.audio.Alarm;
import ch.oli4.mobile.waotch.audio.Playable;
import ch.oli4.mobile.waotch.audio.Switchable;
import ch.oli4.mobile.waotch.device.GestureDetector;
import ch.oli4.mobile.waotch.device.GestureListener;
import ch.oli4.mobile.waotch.face.MoveToAlarmState;
import ch.oli4.mobile.waotch.face.MoveToSwitchOnState;
import ch.oli4.mobile.waotch.face.MoveToTimeState;
import ch.oli4.mobile.waotch.face.StayOnAlarmState;
import ch.oli4.mobile.waotch.face.StayOnCountdownState;
import ch.oli4.mobile.waotch.face.StayOnSwitchOnState;
import ch.oli4.mobile.waotch.face.StayOnTimeState;
import ch.oli4.mobile.waotch.time.Stopwatch;
import ch.oli4.mobile.waotch.time.Countdown;
import ch.oli4.mobile.waotch.ui.ClockListener;
import ch.oli4.mobile.waotch.ui.Drawable;
import lib.ui.widgets.Screen;
import sensor.input.keys.KeyMap;

import java.util.Random;

public final class ClockController implements TransitionListener, Indicator, Playable, GestureListener, Drawable, ClockListener, Switchable {
	/**
	 * Angles last requested through setHandAngle, one slot per hand id 0 to 9; jitterHands and
	 * resetTargets read all ten.
	 */
	private float[] targetAngles;
	/**
	 * Counts key repeats so that onKeyRepeated acts on only every fourth one.
	 */
	private int tickCounter;
	private StateMachine machine;
	private Alarm device;
	private State stateIdle;
	private State stateReset;
	private State stateReturn;
	private State statePulse;
	private State stateSweep;
	private State stateCountdown;
	/**
	 * Starts false, so notifyCallback stays silent until setEnabled or setNotifyEnabled turns it
	 * on.
	 */
	private boolean notifyEnabled;
	private Stamp waitTimeoutEvent;
	/**
	 * 12 or 24 selects the degrees per hour in angleForHour; with any other value every hour angle
	 * is 0.
	 */
	private int clockMode;
	private Sound callback;
	private Stamp doubleClickEvent;
	private Stamp upEvent;
	private Countdown timer;
	private Stamp singleClickEvent;
	
	/**
	 * Per-tick step in degrees for each hand, derived from margin by startMotion; the sign gives
	 * the direction.
	 */
	private int stepHour;
	private int stepMinute;
	private int stepSecond;

	
	/**
	 * Added to every hour angle: with 90, hour 3 in 12-hour mode lands at -90+90 = 0.
	 */
	private int startAngle;
	/**
	 * Selects which array applyAngle sends: currentAngles when true, targetAngles when false.
	 */
	private boolean inverted;
	/**
	 * Angles written by animation steps; stepMotion and jitterHands step from these, not from
	 * targetAngles.
	 */
	private float[] currentAngles;
	private boolean alarmOn;
	private Stopwatch clock;
	private Indicator listener;
	private Stamp quinClickEvent;
	private Stamp quadClickEvent;
	private Stamp tripleClickEvent;
	private Stamp downEvent;
	private Stamp shakeEvent;
	private Random random;
	private Scheduler waitTimer;

	
	private static final int AXIS_HOUR = 0;
	private static final int AXIS_MINUTE = 1;
	private static final int AXIS_SECOND = 2;

	/**
	 * Where stepMotion stops each hand in its linear phase; the matching moving flag is cleared on
	 * arrival.
	 */
	private float targetHour;
	private float targetMinute;
	private float targetSecond;
	private boolean hourMoving;
	private boolean minuteMoving;
	private boolean secondMoving;
	/**
	 * Ticks left in the delay phase; startMotion sets it and stepMotion counts it down.
	 */
	private int waitTicks;
	/**
	 * Holds one of the PHASE constants; stepMotion switches on it.
	 */
	private int phase;
	/**
	 * Enqueued by stepMotion once all three hands have arrived; finishMotion clears it.
	 */
	private Stamp pendingEvent;
	private static final int PHASE_IDLE = 0;
	private static final int PHASE_DELAY = 1;
	private static final int PHASE_LINEAR = 2;
	/**
	 * Serves both as the step size for motions and, as (margin*5)/2, as the arrival tolerance in
	 * isNear; setSpeed changes both at once.
	 */
	private int margin;
	
	/** String of digits to be shown one after another. */
	private String digitText;
	/** Index of the current digit in {@code #digitText}. */
	private int digitIndex;

	/**
	 * When false, the second hand arrives without a click; the hour and minute hands still click.
	 */
	private boolean notifyOnArrive;
	private Scheduler motionTimer;
	private Stamp digitReachedEvent;
	private Stamp motionDownReachedEvent;
	private Stamp motionUpReachedEvent;
	private Stamp motionReachedEvent;
	private Stamp movingTimeoutEvent;

	public ClockController(
			final Alarm device,
			final Stopwatch clock,
			final Countdown timer,
			final Indicator listener,
			final boolean notifyOnArrive
	) {

		// Defaults: a 12-hour face with hour angles offset by 90.
		this(device, clock, timer, listener, 12, 90, notifyOnArrive);
	}

	public ClockController(
		final Alarm device,
		final Stopwatch clock,
		final Countdown timer,
		final Indicator listener,
		final int clockMode, // = 12;
		int startAngle, // = 90;
		final boolean notifyOnArrive) {
		// Ten slots per array; a hand id outside 0 to 9 throws ArrayIndexOutOfBoundsException in
		// setHandAngle and setTargetAngle.
		currentAngles = new float[10];
		targetAngles = new float[10];
		tickCounter = 0;
		random = new Random();
		// waitTimer times setup waits and redraw ticks, motionTimer steps motions; onFire
		// tells them apart by identity.
		waitTimer = new Scheduler(this);
		margin = 6;
		motionTimer = new Scheduler(this);
		waitTicks = 0;
		phase = 0;
		pendingEvent = null;
		digitText = "";
		digitIndex = 0;
		this.device = device;
		this.device.addListener(this);
		this.clock = clock;
		this.timer = timer;
		this.listener = listener;
		this.callback = null;
		GestureDetector.getInstance().addListener(this);
		this.clockMode = clockMode;
		this.startAngle = (int)startAngle;
		this.notifyOnArrive = notifyOnArrive;
		this.pendingEvent = null;
		// Field names do not follow the state classes; the static accessors below are named after
		// the class each field holds, so getStateMoveToTime returns stateIdle and
		// getStateStayOnCountdown returns stateAlarmWait.
		this.stateIdle = new MoveToTimeState(this);
		this.stateReset = new StayOnTimeState(this);
		this.stateReturn = new MoveToAlarmState(this);
		this.statePulse = new StayOnAlarmState(this);
		this.stateWait = new ShowAlarmRingingState(this);
		this.stateSweep = new MoveToSwitchOnState(this);
		this.stateCountdown = new MoveToSwitchOffState(this);
		this.stateChrono = new StayOnSwitchOnState(this);
		this.stateTick = new StayOnState(this);
		this.stateMoveToChrono = new MoveToChronoState(this);
		this.stateStayOnChrono = new StayOnChronoState(this);
		this.stateMoveToCountdown = new MoveToCountdownState(this);
		this.stateAlarmWait = new StayOnCountdownState(this);
		this.stateRunning = new MoveToDigitState(this);
		this.stateFinal = new StayOnDigitState(this);
		this.shakeEvent = new Stamp("shake");
		this.singleClickEvent = new Stamp("evSingleClick");
		this.doubleClickEvent = new Stamp("evDoubleClick");
		this.tripleClickEvent = new Stamp("evTripleClick");
		this.quadClickEvent = new Stamp("evQuadClick");
		this.quinClickEvent = new Stamp("evQuinClick");
		upEvent = new Stamp("evUp");
		downEvent = new Stamp("evDown");
		waitTimeoutEvent = new Stamp("evWaitTimeout");
		movingTimeoutEvent = new Stamp("evMovingTimeout");
		digitReachedEvent = new Stamp("evDigitReached");
		motionReachedEvent = new Stamp("evMotionReached");
		motionUpReachedEvent = new Stamp("evMotionUpReached");
		motionDownReachedEvent = new Stamp("evMotionDownReached");
		// All fifteen states are added before start is called.
		this.machine = new StateMachine("alarmMachine");

		this.machine.addState(this.stateReset);
		this.machine.addState(this.stateWait);
		this.machine.addState(this.stateReturn);
		this.machine.addState(this.statePulse);
		this.machine.addState(this.stateSweep);
		this.machine.addState(this.stateCountdown);
		this.machine.addState(this.stateChrono);
		this.machine.addState(this.stateTick);
		this.machine.addState(this.stateIdle);
		this.machine.addState(this.stateMoveToChrono);
		this.machine.addState(this.stateStayOnChrono);
		this.machine.addState(this.stateMoveToCountdown);
		this.machine.addState(this.stateAlarmWait);
		this.machine.addState(this.stateRunning);
		this.machine.addState(this.stateFinal);
		this.machine.start();
	}

	@Override
	public void clearPixel(int handHidden) {
		if (listener != null) {
			listener.clearPixel(handHidden);
		}
	}

	@Override
	public void setActive(boolean faceVisible) {
	}
	
	public void setNotifyEnabled(final boolean notifyEnabled) {
		this.notifyEnabled = notifyEnabled;
	}

	/**
	 * The mechanics noise switch (ChimeRegistry) turns the arrival click on and off.
	 */
	public void setEnabled(boolean it) {
		setNotifyEnabled(it);
	}
	
	public void setCallback(Sound callback) {
		this.callback = callback;
	}
	
	/**
	 * Plays the click only when notification is enabled and a callback is set; motion arrivals,
	 * jitterHands and notifyCallbackStatic all go through here.
	 */
	private void notifyCallback() {
		if (notifyEnabled && callback != null) {
			callback.execute();
		}
	}

	private boolean isNear(float current, float target) {
		// Java's % keeps the sign of the difference, so the absolute value is taken afterwards.
		// The tolerance uses integer division: margin 6 gives 15 degrees, so 100 against 88 is
		// near.
		// The shorter way round counts: 355 against 5 is 10 degrees apart.
		float diff = Math.abs(((current - target) % 360));
		return Math.min(diff, 360 - diff) < (margin * 5)/2;
	}
	
	@Override
	public void setHandAngle(int handId, float targetAngle) {
		// Records the target and pushes it at once; the listener sees this value only while
		// inverted is false.
		targetAngles[handId] = targetAngle;
		applyAngle(handId);
	}

	/**
	 * Moves a hand to the specified angle, but does not consider it as target. It is used for animations.
	 *
	 * @param handId 0 = hour, 1 = minute, 2 = second
	 * @param angle in degree
	 */
	private void setTargetAngle(int handId, float angle) {
		currentAngles[handId] = angle;
		applyAngle(handId);
	}

	/**
	 * Passes the hand's animated or target angle on to the listener.
	 * @param handId 0 = hour, 1 = minute, 2 = second
	 */
	private void applyAngle(final int handId) {
		// listener is used here without a null check, so it must be set before any angle is
		// applied.
		listener.setHandAngle(handId, inverted ? currentAngles[handId] : targetAngles[handId]);
	}

	/**
	 * Maps a fractional hour count to degrees, decreasing as the hour grows: in 12-hour mode with
	 * startAngle 90, hour 1.5 gives -45+90 = 45; in 24-hour mode, hour 6 gives 0.
	 */
	private float angleForHour(float base) {
		switch (clockMode) {
		case 12:
			return -base * 30 + startAngle;
		case 24:
			return -base * 15 + startAngle;
		default:
			return 0;
		}
	}
	
	/**
	 * Shifts the alarm by value minutes (a negative value moves it back) and redraws the hands
	 * from the alarm's new time; the hour hand includes the minute fraction, so 7:30 in 12-hour
	 * mode with offset 90 gives -225+90 = -135.
	 */
	private void startDigit(int value) {
		device.advanceMinutes(value);
		alarmOn = true;
		setTargetAngle(AXIS_MINUTE, TimeMapper.secondAngle(device.getMinute()));
		final float hours = device.getHour();
		final float minutes = device.getMinute();
		setTargetAngle(AXIS_HOUR, angleForHour(hours + (minutes / 60f)));
	}

	private State stateChrono;

	private State stateMoveToChrono;

	private State stateStayOnChrono;

	private State stateMoveToCountdown;

	private State stateAlarmWait;

	private State stateWait;

	private State stateTick;

	private State stateRunning;

	private State stateFinal;

	@Override
	public void onKeyPressed(int sf_uid) {
		// Turns face visibility off on the listener while a key is pressed; onKeyReleased turns
		// it back on.
		if (listener != null) {
			listener.setActive(false);
		}
		final KeyMap keySFUtil = KeyMap.getInstance();
		// Positions 1 and 5 raise the up event and positions 2 and 6 the down event, each stamped
		// with the wall clock; any other position only hides the face.
		switch (keySFUtil.getPosition(sf_uid)) {
		case 1:
		case 5:
			upEvent.setTime(System.currentTimeMillis());
			machine.enqueue(upEvent);
			return;
		case 2:
		case 6:
			downEvent.setTime(System.currentTimeMillis());
			machine.enqueue(downEvent);
			break;
		default:
		}
	}

	@Override
	public void onKeyReleased() {
		if (listener != null) {
			listener.setActive(true);
		}
	}

	/**
	 * The Screen parameter named device hides the alarm field; startDigit below still works on the
	 * field.
	 */
	@Override
	public void onKeyRepeated(Screen device, int sf_uid, int value) {
		// Because of the post-increment, calls 0, 4, 8 and so on act; the others only count, which
		// thins out fast repeats.
		if (tickCounter++ % 4 == 0) {
			final KeyMap keySFUtil = KeyMap.getInstance();
			switch (keySFUtil.getPosition(sf_uid)) {
				case 1:
				case 5:
					// The step grows with value: 600 gives 1, 3000 gives 5+2 = 7, and 6000 gives
					// 10+10 = 20; value*value is int arithmetic and wraps for values above 46340.
					int delta = Math.max(1, (value / 600) + (value * value) / 3600000);
					// Only the StayOnAlarm and StayOnCountdown states react; in the first, each
					// acting repeat schedules the 3000 wait timer again before shifting the alarm.
					if (machine.getState() == statePulse) {
						waitTimer.scheduleOnce(3000);
						startDigit(delta);
					} else if (machine.getState() == stateAlarmWait) {
						timer.addSeconds(delta);
					}
					break;
				case 2:
				case 6:
					delta = Math.max(1, (value / 600) + (value * value) / 3600000);
					if (machine.getState() == statePulse) {
						waitTimer.scheduleOnce(3000);
						startDigit(-delta);
					} else if (machine.getState() == stateAlarmWait) {
						timer.addSeconds(-delta);
					}
					break;
				default:
			}
		}
	}

	@Override
	public void onClicks(final int sf_uid, final int counter, final long changedAt) {
		final KeyMap keySFUtil = KeyMap.getInstance();
		switch (keySFUtil.getPosition(sf_uid)) {
		// Only position 8 maps click counts 1 to 5 to click events; a count of 0 or above 5, and
		// clicks at any other position, are sent as the shake event.
		case 8:
			switch (counter) {
			case 1:
				singleClickEvent.setTime(changedAt);
				machine.enqueue(singleClickEvent);
				return;
			case 2:
				doubleClickEvent.setTime(changedAt);
				machine.enqueue(doubleClickEvent);
				return;
			case 3:
				tripleClickEvent.setTime(changedAt);
				machine.enqueue(tripleClickEvent);
				return;
			case 4:
				quadClickEvent.setTime(changedAt);
				machine.enqueue(quadClickEvent);
				return;
			case 5:
				quinClickEvent.setTime(changedAt);
				machine.enqueue(quinClickEvent);
				return;
			default:
				shakeEvent.setTime(changedAt);
				machine.enqueue(shakeEvent);
				return;
			}
		default:
			shakeEvent.setTime(changedAt);
			machine.enqueue(shakeEvent);
			return;
		}
	}

	@Override
	public void onGesture(int type) {
		// Type 3 enqueues the shake event without setting its time, so it keeps whatever time a
		// click last gave it.
		if (type == 3) {
			machine.enqueue(shakeEvent);
		}
	}
	
	/**
	 * stop and reset both just reset the machine. The alarm calls stop right after sending its own
	 * start, and the time state looks once whether it runs: so stop waits (a second at most) until
	 * the alarm's machine has taken that start.
	 */
	public void stop() {
		for (int i = 0; i < 50 && !device.isRunning(); i++) {
			Pacer.pause(20);
		}
		machine.reset();
	}

	/** The alarm calls this when it is cancelled; nothing to resume here. */
	public void start() {
	}

	/** Display-state codes from the clock view; the hands need none of them. */
	public void setLevel(int level) {
	}

	public void reset() {
		machine.reset();
	}

	public void setSpeed(int margin) {
		this.margin = margin;
	}
	
	/**
	 * Initiates a motion to the given target.
	 */
	private void startMotion(float hour, float minute, float second,
			int stepping, int waitTicks, Stamp finalEvent) {
		this.targetHour = hour;
		this.targetMinute = minute;
		this.targetSecond = second;
		this.waitTicks = waitTicks;
		this.pendingEvent = finalEvent;
		// Stepping 1 moves all hands backward by margin and 2 moves all forward; 0 moves the hour
		// hand back, the minute hand forward and the second hand back at 1.5 times the rate, so
		// margin 6 gives -6, 6 and -9. Any other value keeps the previous steps.
		switch(stepping) {
		case 1:
			stepHour = -margin;
			stepMinute = -margin;
			stepSecond = -margin;
			break;
		case 2:
			stepHour = margin;
			stepMinute = margin;
			stepSecond = margin;
			break;
		case 0:
			stepHour = -margin;
			stepMinute = margin;
			// (-margin*3)/2 truncates toward zero: margin 5 gives -7.
			stepSecond = -margin * 3/2;
			break;
		}
		// All three flags are set, so every hand runs the linear phase again, even one already on
		// its target.
		hourMoving = true;
		minuteMoving = true;
		secondMoving = true;
		phase = PHASE_DELAY;
		// Each firing reaches onFire and enqueues movingTimeoutEvent; the hands advance only
		// through stepMotion calls.
		motionTimer.scheduleRepeating(15, 15);
	}

	/** A timer timeout occurred. */
	@Override
	public void onFire(Scheduler source) {
		if (source == waitTimer) {
			machine.enqueue(waitTimeoutEvent);
		} else if (source == motionTimer) {
			machine.enqueue(movingTimeoutEvent);
		}
	}

	private boolean hasMoreDigits() {
		return digitIndex < digitText.length();
	}

	/**
	 * Shakes all ten hands away from their targets and back, with a click in between: even ids
	 * move first, then odd ids, with a pause of 10 to 29 after each half. Each offset is 3 to 21
	 * degrees, from nextInt(19)+3, and is negated when random.nextInt() falls below 9, which is
	 * about half the time because nextInt spans all ints. Only currentAngles change, and the
	 * method always returns true.
	 */
	public static boolean jitterHands(final ClockController alarmController, int margin) {
		int range = 19;
		for(int k = 0; k < 2; k++) {
			for(int i = 0; i + k < 10; i+=2) {
				int delta = alarmController.random.nextInt(range) + range / 5;
				if (alarmController.random.nextInt() < range / 2) {
					delta = -delta;
				}
				alarmController.setTargetAngle(i+k, (alarmController.targetAngles[i+k] + delta)%360);
			}
			Pacer.pause(10 + alarmController.random.nextInt(20));
		}
		alarmController.notifyCallback();
		for(int k = 0; k < 2; k++) {
			for(int i = 0; i + k < 10; i+=2) {
				// Writes targetAngles%360 back into currentAngles, undoing the offsets; a target
				// of 370 comes back as 10.
				alarmController.setTargetAngle(i+k, alarmController.targetAngles[i+k]%360);
			}
			Pacer.pause(10 + alarmController.random.nextInt(20));
		}
		return true;
	}
	
	public static Stamp getDoubleClickEvent(
			final ClockController alarmController) {
		return alarmController.doubleClickEvent;
	}

	public static State getStateStayOnCountdown(
			final ClockController alarmController) {
		return alarmController.stateAlarmWait;
	}

	public static Alarm getAlarm(final ClockController alarmController) {
		return alarmController.device;
	}

	public static State getStateMoveToTime(final ClockController alarmController) {
		return alarmController.stateIdle;
	}

	/**
	 * Returns the wait timer, not the motion-step timer.
	 */
	public static Scheduler getWaitTimer(final ClockController alarmController) {
		return alarmController.waitTimer;
	}

	public static Countdown getCountdown(final ClockController alarmController) {
		return alarmController.timer;
	}

	public static Stamp getSingleClickEvent(
			final ClockController alarmController) {
		return alarmController.singleClickEvent;
	}

	public static State getStateStayOnSwitchOff(
			final ClockController alarmController) {
		return alarmController.stateTick;
	}
	
	public static State getStateShowAlarmRinging(
			final ClockController alarmController) {
		return alarmController.stateWait;
	}
	
	public static State getStateMoveToSwitchOn(
			final ClockController alarmController) {
		return alarmController.stateSweep;
	}

	public static State getStateMoveToSwitchOff(
			final ClockController alarmController) {
		return alarmController.stateCountdown;
	}

	public static Stamp getUpEvent(final ClockController alarmController) {
		return alarmController.upEvent;
	}

	public static Stamp getDownEvent(final ClockController alarmController) {
		return alarmController.downEvent;
	}

	public static Stamp getWaitTimeoutEvent(final ClockController alarmController) {
		return alarmController.waitTimeoutEvent;
	}

	public static State getStateMoveToAlarm(
			final ClockController alarmController) {
		return alarmController.stateReturn;
	}

	public static Stamp getQuinClickEvent(final ClockController alarmController) {
		return alarmController.quinClickEvent;
	}

	public static State getStateMoveToDigit(final ClockController alarmController) {
		return alarmController.stateRunning;
	}

	public static Stamp getQuadClickEvent(final ClockController alarmController) {
		return alarmController.quadClickEvent;
	}

	public static State getStateStayOnDigit(final ClockController alarmController) {
		return alarmController.stateFinal;
	}

	public static State getStateStayOnSwitchOn(final ClockController alarmController) {
		return alarmController.stateChrono;
	}

	public static State getStateStayOnAlarm(final ClockController alarmController) {
		return alarmController.statePulse;
	}

	public static Stamp getTripleClickEvent(
			final ClockController alarmController) {
		return alarmController.tripleClickEvent;
	}

	public static State getStateMoveToChrono(final ClockController alarmController) {
		return alarmController.stateMoveToChrono;
	}

	public static State getStateStayOnChrono(final ClockController alarmController) {
		return alarmController.stateStayOnChrono;
	}

	public static State getStateMoveToCountdown(final ClockController alarmController) {
		return alarmController.stateMoveToCountdown;
	}

	public static Stopwatch getStopwatch(final ClockController alarmController) {
		return alarmController.clock;
	}

	public static Indicator getListener(final ClockController alarmController) {
		return alarmController.listener;
	}

	/**
	 * Returns the live array, so writing into it changes the targets without pushing any angle.
	 */
	public static float[] getTargetAngles(final ClockController alarmController) {
		return alarmController.targetAngles;
	}

	public static Stamp getMotionUpReachedEvent(
			final ClockController alarmController) {
		return alarmController.motionUpReachedEvent;
	}

	public static Stamp getMotionDownReachedEvent(
			final ClockController alarmController) {
		return alarmController.motionDownReachedEvent;
	}

	public static Stamp getShakeEvent(final ClockController alarmController) {
		return alarmController.shakeEvent;
	}

	public static Stamp getMotionReachedEvent(final ClockController alarmController) {
		return alarmController.motionReachedEvent;
	}

	/**
	 * Places the hands the same way startDigit does, but refreshes the alarm's time instead of
	 * shifting it.
	 */
	public static void startSetup(final ClockController controller) {
		controller.device.updateTime();
		controller.alarmOn = true;
		controller.setTargetAngle(AXIS_MINUTE, TimeMapper.secondAngle(controller.device.getMinute()));
		final float hours = controller.device.getHour();
		final float minutes = controller.device.getMinute();
		controller.setTargetAngle(AXIS_HOUR, controller.angleForHour(hours + (minutes / 60f)));
	}

	public static void moveHandsTo(final ClockController controller,
			final float hour,
			final float minute,
			final float second,
			final int stepping,
			final int waitTicks,
			final Stamp finalEvent) {
		// Starts a mixed-direction motion (stepping 0) with 30 delay ticks toward the given
		// angles.
		controller.startMotion(hour, minute, second, 0, 30, finalEvent);
	}

	public static State getStateStayOnTime(final ClockController alarmController) {
		return alarmController.stateReset;
	}

	public static void setAngleOf(final ClockController controller, final int handId, final float angle) {
		controller.setTargetAngle(handId, angle);
	}

	public static float angleFor(final ClockController controller, final float base) {
		return controller.angleForHour(base);
	}

	/**
	 * Makes the next animation step start from the targets, so a motion begins where the hands
	 * were last set.
	 */
	public static void resetTargets(final ClockController controller) {
		for(int i = 0; i < 10; i++) {
			controller.currentAngles[i] = controller.targetAngles[i];
		}
	}

	/**
	 * Consumes one character per call: digit 3 gives angleForHour(3), which is 0 in 12-hour mode
	 * with offset 90, and 0 is treated as 10, giving -210. With no digits left it returns 0 and
	 * leaves the index unchanged.
	 */
	public static float nextDigitAngle(final ClockController controller) {
		if (controller.hasMoreDigits()) {
			int digit = controller.digitText.charAt(controller.digitIndex++) - '0';
			if (digit == 0) {
				digit = 10;
			}
			return controller.angleForHour(digit);
		}
		return 0;
	}

	public static void startDigit(final ClockController alarmController, int digit) {
		alarmController.startDigit(digit);
	}

	public static boolean hasDigits(final ClockController alarmController) {
		return alarmController.hasMoreDigits();
	}

	/**
	 * Reading restarts at the first character; a null string makes later hasMoreDigits calls throw
	 * NullPointerException.
	 */
	public static void setDigitText(final ClockController alarmController, String digitString) {
		alarmController.digitText = digitString;
		alarmController.digitIndex = 0;
	}

	public static Stamp getDigitReachedEvent(final ClockController alarmController) {
		return alarmController.digitReachedEvent;
	}

	/**
	 * Cancels a running motion.
	 */
	public static void finishMotion(final ClockController controller) {
		// With the pending event cleared and the phase set to idle, no reached event is queued and
		// later stepMotion calls do nothing; the hands stay where the last step left them.
		controller.pendingEvent = null;
	    controller.motionTimer.cancel();
	    controller.phase = PHASE_IDLE;
	}

	public static void notifyCallbackStatic(final ClockController alarmController) {
		alarmController.notifyCallback();
	}

	/**
	 * Only flips the flag; the listener sees the other array at the next applyAngle call.
	 */
	public static boolean setInverted(final ClockController alarmController, final boolean b) {
		alarmController.inverted = b;
		return b;
	}

	/**
	 * Advances the motion by one tick. In the delay phase all hands step without regard to their
	 * targets for waitTicks+1 ticks, because of the post-decrement: 30 gives 31 ticks, or 186
	 * degrees at step 6. In the linear phase each hand still moving steps until isNear holds, then
	 * snaps exactly onto its target; once no hand is moving, the pending event is queued and the
	 * phase becomes idle.
	 */
	public static void stepMotion(final ClockController controller) {
		switch(controller.phase) {
		case PHASE_DELAY:
			// % 360 keeps the sign, so angles can go negative; isNear compares them modulo 360.
			controller.setTargetAngle(AXIS_HOUR, (controller.currentAngles[AXIS_HOUR] + controller.stepHour)%360);
			controller.setTargetAngle(AXIS_MINUTE, (controller.currentAngles[AXIS_MINUTE] + controller.stepMinute)%360);
			controller.setTargetAngle(AXIS_SECOND, (controller.currentAngles[AXIS_SECOND] + controller.stepSecond)%360);
		    if (controller.waitTicks-- == 0) {
		    	controller.phase = PHASE_LINEAR;
		    }
			break;
		case PHASE_LINEAR:
			if (controller.hourMoving) {
				// With margin 6 the tolerance of 15 exceeds the largest step of 9, so a hand
				// cannot step over its target window; margin 0 gives zero steps and zero
				// tolerance, and the linear phase never ends.
				if (!controller.isNear(controller.currentAngles[AXIS_HOUR], controller.targetHour)) {
					controller.setTargetAngle(AXIS_HOUR, (controller.currentAngles[AXIS_HOUR] + controller.stepHour)%360);
				} else {
					controller.hourMoving = false;
					controller.notifyCallback();
					controller.setTargetAngle(AXIS_HOUR, controller.targetHour);
				}
			}
			if (controller.minuteMoving) {
				if (!controller.isNear(controller.currentAngles[AXIS_MINUTE], controller.targetMinute)) {
					controller.setTargetAngle(AXIS_MINUTE, (controller.currentAngles[AXIS_MINUTE] + controller.stepMinute)%360);
				} else {
					controller.minuteMoving = false;
					controller.notifyCallback();
					controller.setTargetAngle(AXIS_MINUTE, controller.targetMinute);
				}
			}
			if (controller.secondMoving) {
				if (!controller.isNear(controller.currentAngles[AXIS_SECOND], controller.targetSecond)) {
					controller.setTargetAngle(AXIS_SECOND, (controller.currentAngles[AXIS_SECOND] + controller.stepSecond)%360);
				} else {
					controller.secondMoving = false;
					if (controller.notifyOnArrive) {
						controller.notifyCallback();
					}
					controller.setTargetAngle(AXIS_SECOND, controller.targetSecond);
				}
			}
			if (!controller.hourMoving && !controller.minuteMoving && !controller.secondMoving) {
				controller.machine.enqueue(controller.pendingEvent);
				controller.phase = PHASE_IDLE;
			}
			break;
		case PHASE_IDLE:
			// Nothing to do.
		}
	}

	/**
	 * Sends all three hands to one angle with the caller's stepping and delay, ending with the
	 * given event.
	 */
	public static void moveTo1(final ClockController alarmController, final float angle,
			final int stepping,
			final int waitTicks,
			final Stamp motionDownReachedEvent2) {
		alarmController.startMotion(angle, angle, angle, stepping, waitTicks, motionDownReachedEvent2);
	}

	public static boolean setAlarmOn(ClockController alarmController, boolean b) {
		alarmController.alarmOn = b;
		return b;
	}

	public static boolean isAlarmOn(ClockController alarmController) {
		return alarmController.alarmOn;
	}
}
