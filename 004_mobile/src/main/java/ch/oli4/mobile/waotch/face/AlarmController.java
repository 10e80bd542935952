package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.audio.Sound;
import ch.oli4.mobile.statemachine.Event;
import ch.oli4.mobile.statemachine.State;
import ch.oli4.mobile.statemachine.StateMachine;
import ch.oli4.mobile.statemachine.ThreadUtil;
import ch.oli4.mobile.statemachine.TimeoutTimer;
import ch.oli4.mobile.statemachine.TimerListener;
import ch.oli4.mobile.waotch.device.AlarmSetting;
import ch.oli4.mobile.waotch.device.GestureDetector;
import ch.oli4.mobile.waotch.device.GestureListener;
import ch.oli4.mobile.waotch.device.InputListener;
import ch.oli4.mobile.waotch.timing.Chronometer;
import ch.oli4.mobile.waotch.timing.CountdownTimer;
import ch.oli4.mobile.waotch.ui.ClockListener;
import ch.oli4.mobile.waotch.ui.WatchControl;
import sensor.input.keys.KeyDevice;
import sensor.input.keys.KeyMap;

import java.util.Random;

/**
 * Drives the hands through a state machine. Key, click, gesture and timer callbacks become reused
 * Event objects dispatched to it; the package's state classes reach private fields through the
 * static accessors below.
 */
public final class AlarmController implements TimerListener, HandListener, InputListener, GestureListener, WatchControl, ClockListener {
	private float[] targetAngles;
	private int tickCounter;
	private StateMachine machine;
	private AlarmSetting device;
	private State stateIdle;
	private State stateReset;
	private State stateReturn;
	private State statePulse;
	private State stateSweep;
	private State stateCountdown;
	private boolean notifyEnabled;
	private Event waitTimeoutEvent;
	private int clockMode;
	private Sound callback;
	private Event doubleClickEvent;
	private Event upEvent;
	private CountdownTimer timer;
	private Event singleClickEvent;
	
	private int stepHour;
	private int stepMinute;
	private int stepSecond;

	
	private int startAngle;
	private boolean inverted;
	private float[] currentAngles;
	private boolean animating;
	private Chronometer clock;
	private HandListener listener;
	private Event quinClickEvent;
	private Event quadClickEvent;
	private Event tripleClickEvent;
	private Event downEvent;
	private Event shakeEvent;
	private Random random;
	private TimeoutTimer motionTimer2;

	
	private static final int AXIS_HOUR = 0;
	private static final int AXIS_MINUTE = 1;
	private static final int AXIS_SECOND = 2;

	private float targetHour;
	private float targetMinute;
	private float targetSecond;
	private boolean hourMoving;
	private boolean minuteMoving;
	private boolean secondMoving;
	private int waitTicks;
	private int phase;
	private Event pendingEvent;
	private static final int PHASE_IDLE = 0;
	private static final int PHASE_DELAY = 1;
	private static final int PHASE_LINEAR = 2;
	private int margin;
	
	/** String of digits to be shown one after another. */
	private String digitText;
	/** Index of the current digit in {@code #digitText}. */
	private int digitIndex;

	private boolean notifyOnArrive;
	private TimeoutTimer motionTimer;
	private Event digitReachedEvent;
	private Event motionDownReachedEvent;
	private Event motionUpReachedEvent;
	private Event motionReachedEvent;
	private Event movingTimeoutEvent;

	public AlarmController(
			final AlarmSetting device,
			final Chronometer clock,
			final CountdownTimer timer,
			final HandListener listener,
			final boolean notifyOnArrive
	) {

		// Fixes a 12-hour dial with the start angle at 90 degrees.
		this(device, clock, timer, listener, 12, 90, true);
	}

	private AlarmController(
		final AlarmSetting device,
		final Chronometer clock,
		final CountdownTimer timer,
		final HandListener listener,
		final int clockMode, // = 12;
		int startAngle, // = 90;
		final boolean notifyOnArrive) {
		// Angle arrays hold 10 hands; every hand id passed in must be 0 to 9.
		currentAngles = new float[10];
		targetAngles = new float[10];
		tickCounter = 0;
		random = new Random();
		// motionTimer2 times setup waits and redraw ticks, motionTimer steps motions; onTimeout
		// tells them apart by identity.
		motionTimer2 = new TimeoutTimer(this);
		margin = 6;
		motionTimer = new TimeoutTimer(this);
		waitTicks = 0;
		phase = 0;
		pendingEvent = null;
		digitText = "";
		digitIndex = 0;
		this.device = device;
		this.device.addState(this);
		this.clock = clock;
		this.timer = timer;
		this.listener = listener;
		this.callback = null;
		GestureDetector.getInstance().addListener(this);
		this.clockMode = clockMode;
		this.startAngle = (int)startAngle;
		this.notifyOnArrive = notifyOnArrive;
		this.pendingEvent = null;
		// Each state and event is created once; states match events with ==, so these instances
		// must not be replaced after the machine starts.
		this.stateIdle = new MoveToTimeState(this);
		this.stateReset = new StayOnTimeState(this);
		this.stateReturn = new MoveToAlarmState(this);
		this.statePulse = new StayOnAlarmState(this);
		this.stateWait = new AlarmSetupState(this);
		this.stateSweep = new MoveToSwitchOnState(this);
		this.stateCountdown = new StayOnSwitchOnState(this);
		this.stateChrono = new MoveToSwitchOffState(this);
		this.stateTick = new StayOnSwitchOffState(this);
		this.stateMoveToChrono = new MoveToChronoState(this);
		this.stateStayOnChrono = new StayOnChronoState(this);
		this.stateMoveToCountdown = new MoveToCountdownState(this);
		this.stateAlarmWait = new StayOnCountdownState(this);
		this.stateRunning = new DigitStartState(this);
		this.stateFinal = new DigitStepState(this);
		this.shakeEvent = new Event("shake");
		this.singleClickEvent = new Event("evSingleClick");
		this.doubleClickEvent = new Event("evDoubleClick");
		this.tripleClickEvent = new Event("evTripleClick");
		this.quadClickEvent = new Event("evQuadClick");
		this.quinClickEvent = new Event("evQuinClick");
		// Events are reused: the timestamp is overwritten before each dispatch, so a handler must
		// read it during dispatch.
		upEvent = new Event("evUp");
		downEvent = new Event("evDown");
		waitTimeoutEvent = new Event("evWaitTimeout");
		movingTimeoutEvent = new Event("evMovingTimeout");
		digitReachedEvent = new Event("evDigitReached");
		motionReachedEvent = new Event("evMotionReached");
		motionUpReachedEvent = new Event("evMotionUpReached");
		motionDownReachedEvent = new Event("evMotionDownReached");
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
	public void setHandHidden(int handHidden) {
		if (listener != null) {
			listener.setHandHidden(handHidden);
		}
	}

	@Override
	public void setFaceVisible(boolean faceVisible) {
	}
	
	public void setNotifyEnabled(final boolean notifyEnabled) {
		this.notifyEnabled = notifyEnabled;
	}
	
	public void setCallback(Sound callback) {
		this.callback = callback;
	}
	
	private void notifyCallback() {
		if (notifyEnabled && callback != null) {
			callback.play();
		}
	}

	private boolean isNear(float current, float target) {
		// Java's % keeps the sign of the difference, so the absolute value is taken afterwards.
		// The tolerance uses integer division: margin 6 gives 15 degrees, so 100 against 88 is
		// near.
		return Math.abs(((current - target) % 360)) < (margin * 5)/2;
	}
	
	@Override
	public void setHandAngle(int handId, float targetAngle) {
		// Stores the resting angle; while inverted the listener is shown the animated angle
		// instead, so this call does not move the hand then.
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
		// Despite the name this writes the animated angle, not the target.
		currentAngles[handId] = angle;
		applyAngle(handId);
	}

	/**
	 * Passes the hand's animated or target angle on to the listener.
	 * @param handId 0 = hour, 1 = minute, 2 = second
	 */
	private void applyAngle(final int handId) {
		// Animated angles are only visible while inverted is true; otherwise the stored targets
		// are shown.
		listener.setHandAngle(handId, inverted ? currentAngles[handId] : targetAngles[handId]);
	}

	/**
	 * Hours run against the angle from startAngle: 30 degrees each on a 12-hour dial, 15 on a
	 * 24-hour dial. With start 90, 3 h gives 0 and 4.5 h gives -45. Other modes give 0.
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
	 * Advances the device's minutes by value (negative goes back) and shows the result, with the
	 * hour hand including the minute fraction: 7:30 gives hour 7.5, angle -135.
	 */
	private void startDigit(int value) {
		device.advanceMinutes(value);
		animating = true;
		setTargetAngle(AXIS_MINUTE, ClockFace.secondToAngle(device.getMinute()));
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
	public void onTick(int sf_uid) {
		// Turns face visibility off on the listener while a key is pressed; onRefreshStart turns
		// it back on.
		if (listener != null) {
			listener.setFaceVisible(false);
		}
		final KeyMap keySFUtil = KeyMap.getInstance();
		// Positions 1 and 5 mean up, 2 and 6 down; the event carries the current time.
		switch (keySFUtil.getPosition(sf_uid)) {
		case 1:
		case 5:
			upEvent.setTimestamp(System.currentTimeMillis());
			machine.dispatch(upEvent);
			return;
		case 2:
		case 6:
			downEvent.setTimestamp(System.currentTimeMillis());
			machine.dispatch(downEvent);
			break;
		default:
		}
	}

	@Override
	public void onRefreshStart() {
		if (listener != null) {
			listener.setFaceVisible(true);
		}
	}

	@Override
	public void onRefreshStep(KeyDevice device, int sf_uid, int value) {
		// Only every fourth step acts. The counter is shared by all keys and never reset, so the
		// first step of a press may or may not act.
		if (tickCounter++ % 4 == 0) {
			final KeyMap keySFUtil = KeyMap.getInstance();
			switch (keySFUtil.getPosition(sf_uid)) {
				case 1:
				case 5:
					// The step grows with value: 600 gives 1, 3000 gives 7, 6000 gives 20; never
					// below 1.
					int delta = Math.max(1, (value / 600) + (value * value) / 3600000);
					// In the pulse state each step restarts the 3000 wait so setup stays open
					// while adjusting; in the alarm-wait state it adjusts the countdown. Other
					// states ignore steps.
					if (machine.getCurrentState() == statePulse) {
						motionTimer2.schedule(3000);
						startDigit(delta);
					} else if (machine.getCurrentState() == stateAlarmWait) {
						timer.adjust(delta);
					}
					break;
				case 2:
				case 6:
					delta = Math.max(1, (value / 600) + (value * value) / 3600000);
					if (machine.getCurrentState() == statePulse) {
						motionTimer2.schedule(3000);
						startDigit(-delta);
					} else if (machine.getCurrentState() == stateAlarmWait) {
						timer.adjust(-delta);
					}
					break;
				default:
			}
		}
	}

	@Override
	public void onRefreshEnd(final int sf_uid, final int counter, final long changedAt) {
		final KeyMap keySFUtil = KeyMap.getInstance();
		switch (keySFUtil.getPosition(sf_uid)) {
		// Position 8 maps click counts 1 to 5 to click events; other counts and other positions
		// become a shake.
		case 8:
			switch (counter) {
			case 1:
				singleClickEvent.setTimestamp(changedAt);
				machine.dispatch(singleClickEvent);
				return;
			case 2:
				doubleClickEvent.setTimestamp(changedAt);
				machine.dispatch(doubleClickEvent);
				return;
			case 3:
				tripleClickEvent.setTimestamp(changedAt);
				machine.dispatch(tripleClickEvent);
				return;
			case 4:
				quadClickEvent.setTimestamp(changedAt);
				machine.dispatch(quadClickEvent);
				return;
			case 5:
				quinClickEvent.setTimestamp(changedAt);
				machine.dispatch(quinClickEvent);
				return;
			default:
				shakeEvent.setTimestamp(changedAt);
				machine.dispatch(shakeEvent);
				return;
			}
		default:
			shakeEvent.setTimestamp(changedAt);
			machine.dispatch(shakeEvent);
			return;
		}
	}

	@Override
	public void onGesture(int type) {
		// Type 3 dispatches a shake without setting its timestamp, so it keeps the last one.
		if (type == 3) {
			machine.dispatch(shakeEvent);
		}
	}
	
	/**
	 * stop and reset both just reset the machine.
	 */
	public void stop() {
		machine.reset();
	}

	public void reset() {
		machine.reset();
	}

	public void setMargin(int margin) {
		this.margin = 4;
	}
	
	/**
	 * Initiates a motion to the given target.
	 */
	private void startMotion(float hour, float minute, float second,
			int stepping, int waitTicks, Event finalEvent) {
		this.targetHour = hour;
		this.targetMinute = minute;
		this.targetSecond = second;
		this.waitTicks = waitTicks;
		this.pendingEvent = finalEvent;
		// Stepping 1 turns every hand backwards, 2 forwards, 0 mixes them with the second hand 1.5
		// times as fast: margin 6 gives -6, 6 and -9. Any other value keeps the previous steps.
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
			stepSecond = -margin * 3/2;
			break;
		}
		hourMoving = true;
		minuteMoving = true;
		secondMoving = true;
		// Starts in the delay phase; each repeating motionTimer timeout dispatches the
		// moving-timeout event, and the moving states answer every event with stepMotion.
		phase = PHASE_DELAY;
		motionTimer.schedule(15, 15);
	}

	/** A timer timeout occurred. */
	@Override
	public void onTimeout(TimeoutTimer source) {
		if (source == motionTimer2) {
			machine.dispatch(waitTimeoutEvent);
		} else if (source == motionTimer) {
			machine.dispatch(movingTimeoutEvent);
		}
	}

	private boolean hasMoreDigits() {
		return digitIndex < digitText.length();
	}

	/**
	 * Shakes all ten hands: even ids then odd ids get a random offset of 3 to 21 degrees, negated
	 * about half the time, then the callback plays and they are restored from the targets. It
	 * blocks the caller for four sleeps of 10 to 29 each, and writes animated angles, so the shake
	 * only shows while inverted.
	 */
	static boolean jitterHands(final AlarmController alarmController, int margin) {
		int range = 19;
		for(int k = 0; k < 2; k++) {
			for(int i = 0; i + k < 10; i+=2) {
				int delta = alarmController.random.nextInt(range) + range / 5;
				if (alarmController.random.nextInt() < range / 2) {
					delta = -delta;
				}
				alarmController.setTargetAngle(i+k, (alarmController.targetAngles[i+k] + delta)%360);
			}
			ThreadUtil.sleep(10 + alarmController.random.nextInt(20));
		}
		alarmController.notifyCallback();
		for(int k = 0; k < 2; k++) {
			for(int i = 0; i + k < 10; i+=2) {
				alarmController.setTargetAngle(i+k, alarmController.targetAngles[i+k]%360);
			}
			ThreadUtil.sleep(10 + alarmController.random.nextInt(20));
		}
		return true;
	}
	
	static Event getDoubleClickEvent(
			final AlarmController alarmController) {
		return alarmController.doubleClickEvent;
	}

	static State getStateAlarmWait(
			final AlarmController alarmController) {
		return alarmController.stateAlarmWait;
	}

	static AlarmSetting getDevice(final AlarmController alarmController) {
		return alarmController.device;
	}

	static State getStateIdle(final AlarmController alarmController) {
		return alarmController.stateIdle;
	}

	/**
	 * Returns motionTimer2, the wait timer, not the motion-step timer.
	 */
	static TimeoutTimer getMotionTimer(final AlarmController alarmController) {
		return alarmController.motionTimer2;
	}

	static CountdownTimer getTimer(final AlarmController alarmController) {
		return alarmController.timer;
	}

	static Event getSingleClickEvent(
			final AlarmController alarmController) {
		return alarmController.singleClickEvent;
	}

	static State getStateTick(
			final AlarmController alarmController) {
		return alarmController.stateTick;
	}
	
	static State getStateWait(
			final AlarmController alarmController) {
		return alarmController.stateWait;
	}
	
	static State getStateSweep(
			final AlarmController alarmController) {
		return alarmController.stateSweep;
	}

	static State getStateCountdown(
			final AlarmController alarmController) {
		return alarmController.stateCountdown;
	}

	static Event getUpEvent(final AlarmController alarmController) {
		return alarmController.upEvent;
	}

	static Event getDownEvent(final AlarmController alarmController) {
		return alarmController.downEvent;
	}

	static Event getWaitTimeoutEvent(final AlarmController alarmController) {
		return alarmController.waitTimeoutEvent;
	}

	static State getStateReturn(
			final AlarmController alarmController) {
		return alarmController.stateReturn;
	}

	static Event getQuinClickEvent(final AlarmController alarmController) {
		return alarmController.quinClickEvent;
	}

	static State getStateRunning(final AlarmController alarmController) {
		return alarmController.stateRunning;
	}

	static Event getQuadClickEvent(final AlarmController alarmController) {
		return alarmController.quadClickEvent;
	}

	static State getStateFinal(final AlarmController alarmController) {
		return alarmController.stateFinal;
	}

	static State getStateChrono(final AlarmController alarmController) {
		return alarmController.stateChrono;
	}

	static State getStatePulse(final AlarmController alarmController) {
		return alarmController.statePulse;
	}

	static Event getTripleClickEvent(
			final AlarmController alarmController) {
		return alarmController.tripleClickEvent;
	}

	static State getStateMoveToChrono(final AlarmController alarmController) {
		return alarmController.stateMoveToChrono;
	}

	static State getStateStayOnChrono(final AlarmController alarmController) {
		return alarmController.stateStayOnChrono;
	}

	static State getStateMoveToCountdown(final AlarmController alarmController) {
		return alarmController.stateMoveToCountdown;
	}

	static Chronometer getClock(final AlarmController alarmController) {
		return alarmController.clock;
	}

	static HandListener getListener(final AlarmController alarmController) {
		return alarmController.listener;
	}

	static float[] getTargetAngles(final AlarmController alarmController) {
		return alarmController.targetAngles;
	}

	static Event getMotionUpReachedEvent(
			final AlarmController alarmController) {
		return alarmController.motionUpReachedEvent;
	}

	static Event getMotionDownReachedEvent(
			final AlarmController alarmController) {
		return alarmController.motionDownReachedEvent;
	}

	static Event getShakeEvent(final AlarmController alarmController) {
		return alarmController.shakeEvent;
	}

	static Event getMotionReachedEvent(final AlarmController alarmController) {
		return alarmController.motionReachedEvent;
	}

	/**
	 * Reads the device clock and shows its time on the animated angles.
	 */
	static void startSetup(final AlarmController controller) {
		controller.device.readClock();
		controller.animating = true;
		controller.setTargetAngle(AXIS_MINUTE, ClockFace.secondToAngle(controller.device.getMinute()));
		final float hours = controller.device.getHour();
		final float minutes = controller.device.getMinute();
		controller.setTargetAngle(AXIS_HOUR, controller.angleForHour(hours + (minutes / 60f)));
	}

	static void moveHandsTo(final AlarmController controller,
			final float hour,
			final float minute,
			final float second,
			final int stepping,
			final int waitTicks,
			final Event finalEvent) {
		// Starts a motion with stepping 0 and a 30-step delay phase.
		controller.startMotion(hour, minute, second, 0, 30, finalEvent);
	}

	static State getStateMoveToChronoFirst(final AlarmController alarmController) {
		return alarmController.stateReset;
	}

	static void setAngleOf(final AlarmController controller, final int handId, final float angle) {
		controller.setTargetAngle(handId, angle);
	}

	static float angleFor(final AlarmController controller, final float base) {
		return controller.angleForHour(base);
	}

	/**
	 * Copies every target into the animated angles so the next motion starts where the hands rest.
	 */
	static void resetTargets(final AlarmController controller) {
		for(int i = 0; i < 10; i++) {
			controller.currentAngles[i] = controller.targetAngles[i];
		}
	}

	/**
	 * Takes the next digit as an hour on the dial; 0 counts as 10. Callers must check hasDigits
	 * first, since the fallback 0 is also digit 3's angle on the default dial.
	 */
	static float nextDigitAngle(final AlarmController controller) {
		if (controller.hasMoreDigits()) {
			int digit = controller.digitText.charAt(controller.digitIndex++) - '0';
			if (digit == 0) {
				digit = 10;
			}
			return controller.angleForHour(digit);
		}
		return 0;
	}

	static void startDigit(final AlarmController alarmController, int digit) {
		alarmController.startDigit(digit);
	}

	static boolean hasDigits(final AlarmController alarmController) {
		return alarmController.hasMoreDigits();
	}

	static void setDigitText(final AlarmController alarmController, String digitString) {
		// digitString must not be null; hasMoreDigits reads its length.
		alarmController.digitText = digitString;
		alarmController.digitIndex = 0;
	}

	static Event getDigitReachedEvent(final AlarmController alarmController) {
		return alarmController.digitReachedEvent;
	}

	/**
	 * Cancels a running motion.
	 */
	static void finishMotion(final AlarmController controller) {
		// After this a late timer event steps nothing, and the cleared pending event is never
		// sent.
		controller.pendingEvent = null;
	    controller.motionTimer.cancel();
	    controller.phase = PHASE_IDLE;
	}

	static void notifyCallbackStatic(final AlarmController alarmController) {
		alarmController.notifyCallback();
	}

	static boolean setInverted(final AlarmController alarmController, final boolean b) {
		alarmController.inverted = b;
		return b;
	}

	static void stepMotion(final AlarmController controller) {
		// Delay phase: all hands move by their step for waitTicks + 1 calls, since the count is
		// tested before decrementing (30 gives 31 steps, 186 degrees at step 6). Linear phase:
		// each hand steps until near its target, then snaps to it and plays the callback; the
		// second hand only does so when notifyOnArrive is set. Once all three rest, the pending
		// event is dispatched.
		switch(controller.phase) {
		case PHASE_DELAY:
			// % 360 keeps the sign, so animated angles stay between -360 and 360.
			controller.setTargetAngle(AXIS_HOUR, (controller.currentAngles[AXIS_HOUR] + controller.stepHour)%360);
			controller.setTargetAngle(AXIS_MINUTE, (controller.currentAngles[AXIS_MINUTE] + controller.stepMinute)%360);
			controller.setTargetAngle(AXIS_SECOND, (controller.currentAngles[AXIS_SECOND] + controller.stepSecond)%360);
		    if (controller.waitTicks-- == 0) {
		    	controller.phase = PHASE_LINEAR;
		    }
			break;
		case PHASE_LINEAR:
			if (controller.hourMoving) {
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
				controller.machine.dispatch(controller.pendingEvent);
				controller.phase = PHASE_IDLE;
			}
			break;
		case PHASE_IDLE:
			// Nothing to do.
		}
	}

	static void moveTo1(final AlarmController alarmController, final float angle,
			final int stepping,
			final int waitTicks,
			final Event motionDownReachedEvent2) {
		// All three hands aim at the same angle.
		alarmController.startMotion(angle, angle, angle, stepping, waitTicks, motionDownReachedEvent2);
	}

	static boolean setAnimating(AlarmController alarmController, boolean b) {
		alarmController.animating = b;
		return b;
	}

	static boolean isAnimating(AlarmController alarmController) {
		return alarmController.animating;
	}
}
