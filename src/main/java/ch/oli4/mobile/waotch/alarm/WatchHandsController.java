package ch.oli4.mobile.waotch.alarm;

import ch.oli4.mobile.waotch.ui.ViewListener;
import ch.oli4.mobile.waotch.ui.UiListener;

import java.util.Random;

/**
 * Drives the watch hands through a single state machine: translates keys, scrolls and clicks into machine events,
 * moves and shakes the hands and forwards their angles to a {@link HandsListener}.
 */
public final class WatchHandsController
        implements ch.oli4.mobile.statemachine.TimerListener, ch.oli4.mobile.waotch.device.WatchListener,
        ch.oli4.mobile.waotch.device.InputListener, HandsListener, ViewListener, UiListener {

	// -----------------------------------------------------------------------
	// Tuning constants
	// -----------------------------------------------------------------------
	/** Jitter range used when all hands are shaken. */
	private static final int SHAKE_AMPLITUDE = 19;

	/** Settle timeout restarted by every scroll in the setting state (ms). */
	private static final int SETTLE_DEBOUNCE_MS = 3000;

	/** Only one of every N scroll events is processed. */
	private static final int KEY_REPEAT_FILTER = 4;

	// -----------------------------------------------------------------------
	// Collaborators
	// -----------------------------------------------------------------------
	private HandsListener listener;
	private ch.oli4.mobile.waotch.device.WatchDriver watchDriver;
	private ch.oli4.mobile.waotch.clock.Settings settings;
	private ch.oli4.mobile.waotch.clock.TimeAdjuster adjuster;
	private ch.oli4.mobile.feedback.Feedback callback;
	private boolean recenterOnStop;
	private boolean notifyEnabled;

	// -----------------------------------------------------------------------
	// Hand-angle state
	// -----------------------------------------------------------------------
	private float[] angles = new float[12];
	/**
	 * The animator moves slots 0, 1 and 2. The listener is sent targetAngles while inverted is set
	 * and angles otherwise.
	 */
	private float[] targetAngles = new float[12];
	private boolean moving;
	private boolean inverted;
	private int hourFormat;       // 12 or 24
	private int baseAngle;        // base angle in degrees
	private static final int ANALOG_ZOOM = 5;

	// -----------------------------------------------------------------------
	// Animator state
	// -----------------------------------------------------------------------
	private int phase;                  // 0=idle, 1=timed, 2=count-down
	private int remainingTicks;
	private int stepA;
	private int stepB;
	private int stepC;
	private float targetA;
	private float targetB;
	private float targetC;
	private boolean pendingA;
	private boolean pendingB;
	private boolean pendingC;
	/**
	 * With ANALOG_ZOOM 5 the snap threshold is 6 * 5 / 2 = 15 degrees.
	 */
	private int spread = 6;             // step size and snap threshold
	private ch.oli4.mobile.statemachine.Event pendingEvent;   // dispatched when the move completes

	// -----------------------------------------------------------------------
	// Jitter random source
	// -----------------------------------------------------------------------
	private Random random = new Random();

	// -----------------------------------------------------------------------
	// Machine, timing, shake
	// -----------------------------------------------------------------------
	private ch.oli4.mobile.statemachine.StateMachine alarmMachine;
	/**
	 * This is the repeating 15 ms animation tick started by startMove; each expiry is dispatched
	 * as evMovingTimeout.
	 */
	private ch.oli4.mobile.statemachine.MachineTimer shakeMachine = new ch.oli4.mobile.statemachine.MachineTimer(this);

	// -----------------------------------------------------------------------
	// States
	// -----------------------------------------------------------------------
	private final ch.oli4.mobile.statemachine.State stateWatchRun         = new WatchRunState(this);
	private final ch.oli4.mobile.statemachine.State stateStayOn            = new StayOnState(this);
	private final ch.oli4.mobile.statemachine.State stateStayOnSwitchOff   = new StayOnSwitchOffState(this);
	private final ch.oli4.mobile.statemachine.State stateIncrement         = new IncrementState(this);
	private final ch.oli4.mobile.statemachine.State stateDecrement         = new DecrementState(this);
	private final ch.oli4.mobile.statemachine.State stateHandsMove         = new HandsMoveState(this);
	private final ch.oli4.mobile.statemachine.State stateAlarmWait         = new AlarmWaitState(this);
	private final ch.oli4.mobile.statemachine.State stateRingDown          = new RingDownState(this);
	private final ch.oli4.mobile.statemachine.State stateIdle              = new IdleState(this);
	private final ch.oli4.mobile.statemachine.State stateSetting           = new SettingState(this);
	private final ch.oli4.mobile.statemachine.State stateHold              = new HoldState(this);
	private final ch.oli4.mobile.statemachine.State stateTick              = new TickState(this);
	private final ch.oli4.mobile.statemachine.State stateRunning           = new RunningState(this);
	private final ch.oli4.mobile.statemachine.State stateEnd               = new EndState(this);
	private final ch.oli4.mobile.statemachine.State stateDone              = new DoneState(this);

	// -----------------------------------------------------------------------
	// Events
	// -----------------------------------------------------------------------
	private final ch.oli4.mobile.statemachine.Event evShake               = new ch.oli4.mobile.statemachine.Event("shake");
	/**
	 * Each event is a single shared instance, so every dispatch overwrites the timestamp of the
	 * previous one.
	 */
	private final ch.oli4.mobile.statemachine.Event evSingleClickEvent    = new ch.oli4.mobile.statemachine.Event("evSingleClick");
	private final ch.oli4.mobile.statemachine.Event evDoubleClickEvent    = new ch.oli4.mobile.statemachine.Event("evDoubleClick");
	private final ch.oli4.mobile.statemachine.Event evTripleClick         = new ch.oli4.mobile.statemachine.Event("evTripleClick");
	private final ch.oli4.mobile.statemachine.Event evQuadClick           = new ch.oli4.mobile.statemachine.Event("evQuadClick");
	private final ch.oli4.mobile.statemachine.Event evQuinClick           = new ch.oli4.mobile.statemachine.Event("evQuinClick");
	private final ch.oli4.mobile.statemachine.Event evUp                  = new ch.oli4.mobile.statemachine.Event("evUp");
	private final ch.oli4.mobile.statemachine.Event evDown                = new ch.oli4.mobile.statemachine.Event("evDown");
	private final ch.oli4.mobile.statemachine.Event evRight               = new ch.oli4.mobile.statemachine.Event("evRight");
	private final ch.oli4.mobile.statemachine.Event evLeft                = new ch.oli4.mobile.statemachine.Event("evLeft");
	private final ch.oli4.mobile.statemachine.Event evWaitTimeout         = new ch.oli4.mobile.statemachine.Event("evWaitTimeout");
	private final ch.oli4.mobile.statemachine.Event evMovingTimeout       = new ch.oli4.mobile.statemachine.Event("evMovingTimeout");
	private final ch.oli4.mobile.statemachine.Event evMotionReached       = new ch.oli4.mobile.statemachine.Event("evMotionReached");
	private final ch.oli4.mobile.statemachine.Event evMotionUpReached     = new ch.oli4.mobile.statemachine.Event("evMotionUpReached");
	private final ch.oli4.mobile.statemachine.Event evMotionDownReached   = new ch.oli4.mobile.statemachine.Event("evMotionDownReached");
	private final ch.oli4.mobile.statemachine.Event evDigitReached       = new ch.oli4.mobile.statemachine.Event("evDigitReached");

	// -----------------------------------------------------------------------
	// Timers
	// -----------------------------------------------------------------------
	private ch.oli4.mobile.statemachine.MachineTimer settleTimer = new ch.oli4.mobile.statemachine.MachineTimer(this);

	// Digit string read one character at a time
	private String readString = "";
	private int readIndex = 0;

	// -----------------------------------------------------------------------
	// Constructors
	// -----------------------------------------------------------------------
	private WatchHandsController(ch.oli4.mobile.waotch.device.WatchDriver watchDriver,
									 ch.oli4.mobile.waotch.clock.Settings settings,
									 ch.oli4.mobile.waotch.clock.TimeAdjuster adjuster,
									 HandsListener listener,
									 int hourFormat,
									 int baseAngle,
									 boolean recenterOnStop) {
		this.watchDriver = watchDriver;
		this.watchDriver.setListener(this);
		this.settings = settings;
		this.adjuster = adjuster;
		this.listener = listener;
		this.callback = null;
		// Registers with the process-wide input dispatcher, so input reaches this instance from
		// construction on.
		ch.oli4.mobile.waotch.device.InputDispatcher.getInstance().addListener(this);
		this.hourFormat = hourFormat;
		this.baseAngle = baseAngle;
		this.recenterOnStop = recenterOnStop;
		alarmMachine = new ch.oli4.mobile.statemachine.StateMachine("alarmMachine");
		alarmMachine.addState(stateStayOn);
		alarmMachine.addState(stateHandsMove);
		alarmMachine.addState(stateRunning);
		alarmMachine.addState(stateSetting);
		alarmMachine.addState(stateHold);
		alarmMachine.addState(stateTick);
		alarmMachine.addState(stateWatchRun);
		alarmMachine.addState(stateStayOnSwitchOff);
		alarmMachine.addState(stateIdle);
		alarmMachine.addState(stateAlarmWait);
		alarmMachine.addState(stateRingDown);
		alarmMachine.addState(stateEnd);
		alarmMachine.addState(stateIncrement);
		alarmMachine.addState(stateDecrement);
		alarmMachine.addState(stateDone);
		alarmMachine.start();
	}

	/**
	 * 12-hour format, base angle 90 degrees; {@code recenterOnStop} is ignored and always false.
	 */
	public WatchHandsController(ch.oli4.mobile.waotch.device.WatchDriver watchDriver,
									 ch.oli4.mobile.waotch.clock.Settings settings,
									 ch.oli4.mobile.waotch.clock.TimeAdjuster adjuster,
									 HandsListener listener,
									 boolean recenterOnStop) {
		this(watchDriver, settings, adjuster, listener, 12, 90, false);
	}

	// -----------------------------------------------------------------------
	// Listener and callback
	// -----------------------------------------------------------------------

	/** Forwards a tick to the listener, if any. */
	public void onTick(int param) {
		if (listener != null) {
			listener.onTick(param);
		}
	}

	public void onIdle(boolean enabled) {
	}

	/**
	 * Gates callback notifications.
	 *
	 * @param enabled true to enable callbacks; false to disable
	 */
	@Override
	public void setNotifyEnabled(boolean enabled) {
		this.notifyEnabled = enabled;
	}

	@Override
	public void setCallback(ch.oli4.mobile.feedback.Feedback callback) {
		this.callback = callback;
	}

	/** Fires the callback if notifications are enabled and a callback is set. */
	void fireCallback() {
		if (notifyEnabled && callback != null) {
			callback.trigger();
		}
	}

	/** True if angles a and b differ by less than spread * ANALOG_ZOOM / 2 degrees (mod 360). */
	private boolean isNearAngle(float a, float b) {
		// Float % keeps the sign of a - b, so diff lies in (-360, 360), and abs() makes the test
		// symmetric. With spread 6, 100 and 112 are near; 100 and 116 are not.
		float diff = (a - b) % 360;
		float diff2 = Math.abs(diff);
		// The shorter way round counts: 355 and 5 are 10 degrees apart.
		if (diff2 > 180)
			diff2 = 360 - diff2;
		// The bound is computed in int: 6 * 5 / 2 = 15.
		if (diff2 < (spread * ANALOG_ZOOM / 2))
			return true;
		return false;
	}

	/** Set a hand angle and forward to listener. */
	public void setViewAngle(int slot, float v) {
		angles[slot] = v;
		pushAngle(slot);
	}

	/** Set target angle and forward to listener. */
	void setTargetAngle(int slot, float v) {
		targetAngles[slot] = v;
		pushAngle(slot);
	}

	/** Forward the appropriate angle (actual or target depending on inverted flag) to listener. */
	private void pushAngle(int slot) {
		// There is no null check here, unlike onTick, so the listener must be set before any angle
		// is pushed. While inverted is set the target angle is shown; otherwise the actual angle.
		listener.setViewAngle(slot,
			inverted ? targetAngles[slot] : angles[slot]);
	}

	/** Map a clock float value to a screen angle using the configured hour format and base angle. */
	float mapTime(float v) {
		// On a 12-hour dial each hour is 30 degrees counter-clockwise from baseAngle, so 3 o'clock
		// at base 90 gives -90 + 90 = 0. The 24-hour dial uses 15 degrees per hour. Any other
		// format maps every value to 0.
		switch (hourFormat) {
		case 12:
			return -30.0F * v + baseAngle;
		case 24:
			return -15.0F * v + baseAngle;
		default:
			return 0;
		}
	}

	/** Adjusts the driver's time by delta and moves the hour and minute hands to it. */
	void applyDelta(int delta) {
		// Slot 1 gets the minute angle. Slot 0 gets the hour angle, including the minute fraction:
		// 3:30 on a 12-hour dial at base 90 gives mapTime(3.5) = -15.
		watchDriver.adjust(delta);
		moving = true;
		setTargetAngle(1, TimeValueProvider.
			toMinuteAngle((float) watchDriver.getMinutes()));
		float hours = (float) watchDriver.getHours();
		float minutes = (float) watchDriver.getMinutes();
		setTargetAngle(0, mapTime(hours + minutes / 60));
	}

	// -----------------------------------------------------------------------
	// Input: translate keys, scrolls and clicks to machine events
	// -----------------------------------------------------------------------
	@Override
	public void onKey(int key) {
		// Any key first reports activity through onIdle(false), even a key that maps to no event.
		if (listener != null)
			listener.onIdle(false);
		// Game actions: 1 up, 2 left, 5 right, 6 down
		switch (app.input.keys.KeyMap.getInstance().getGameAction(key)) {
		// The timestamp is set before dispatch, so the state handling the event reads this press
		// time.
		case 1:
			evUp.setTimestamp(System.currentTimeMillis());
			alarmMachine.dispatch(evUp);
			break;
		case 2:
			evLeft.setTimestamp(System.currentTimeMillis());
			alarmMachine.dispatch(evLeft);
			break;
		case 5:
			evRight.setTimestamp(System.currentTimeMillis());
			alarmMachine.dispatch(evRight);
			break;
		case 6:
			evDown.setTimestamp(System.currentTimeMillis());
			alarmMachine.dispatch(evDown);
			break;
		}
	}

	@Override
	public void onActive() {
		if (listener != null)
			listener.onIdle(true);
	}

	/**
	 * The counter advances on every scroll, including keys that map to no action. Counter 0
	 * passes, so the first scroll is processed and then every fourth. Up and down move 60 units
	 * per step; left and right move 1.
	 */
	@Override
	public void onScroll(app.input.keys.ScrollSource source, int key, int xDelta) {
		// Process only one of every KEY_REPEAT_FILTER scroll events.
		// Acceleration: xDelta / 600 + xDelta^2 / 3600000, at least 1.
		if (eventCounter++ % KEY_REPEAT_FILTER == 0)
			switch (app.input.keys.KeyMap.getInstance().getGameAction(key)) {
			case 1: {
					// Integer arithmetic. xDelta 1200 gives 2 + 0 = 2, and 6000 gives 10 + 10 =
					// 20. Below 600 the result is 0 and max() raises it to 1. A negative xDelta
					// only lowers accel, so the key alone sets the direction. The square is an int
					// product and wraps once |xDelta| exceeds 46340.
					int accel = xDelta / 600 + (xDelta * xDelta / 3600000);
					if (alarmMachine.getCurrentState() == stateSetting) {
					// Every processed scroll in the setting state restarts the 3 s settle timeout.
					// evWaitTimeout therefore comes 3 s after the last processed scroll.
					settleTimer.schedule(SETTLE_DEBOUNCE_MS);
					applyDelta(60 * Math.max(1, accel)); // keep >=1
					} else if (alarmMachine.getCurrentState() == stateIncrement) {
					// In the increment state only the adjuster takes the delta and the hands stay
					// put. In any other state the scroll is dropped.
					adjuster.adjust(60 * Math.max(1, accel));
					}
					break; }
			case 5: {
					int accel = xDelta / 600 + (xDelta * xDelta / 3600000);
					if (alarmMachine.getCurrentState() == stateSetting) {
					settleTimer.schedule(SETTLE_DEBOUNCE_MS);
					applyDelta(Math.max(1, accel)); // keep >=1
					} else if (alarmMachine.getCurrentState() == stateIncrement) {
					adjuster.adjust(Math.max(1, accel));
					}
					break; }
			case 2: {
					int accel = xDelta / 600 + (xDelta * xDelta / 3600000);
					if (alarmMachine.getCurrentState() == stateSetting) {
					settleTimer.schedule(SETTLE_DEBOUNCE_MS);
					applyDelta(-Math.max(1, accel)); // keep >=1
					break;
					}
					if (alarmMachine.getCurrentState() == stateIncrement) {
					adjuster.adjust(-Math.max(1, accel));
					}
					break; }
			case 6: {
					int accel = xDelta / 600 + (xDelta * xDelta / 3600000);
					if (alarmMachine.getCurrentState() == stateSetting) {
					settleTimer.schedule(SETTLE_DEBOUNCE_MS);
					applyDelta(-60 * Math.max(1, accel)); // keep >=1
					break;
					}
					if (alarmMachine.getCurrentState() == stateIncrement) {
					adjuster.adjust(-60 * Math.max(1, accel));
					}
					break; }
			}
	}

	private int eventCounter = 0;

	@Override
	public void onButton(int button, int code, long extra) {
		// Game action 8 carries a click count in code, and counts 1 to 5 map to the click events.
		// Any other count, or any other button, is dispatched as a shake.
		switch (app.input.keys.KeyMap.getInstance().getGameAction(button)) {
		case 8:
			switch (code) {
			case 1:
				evSingleClickEvent.setTimestamp(extra);
				alarmMachine.dispatch(evSingleClickEvent);
				break;
			case 2:
				evDoubleClickEvent.setTimestamp(extra);
				alarmMachine.dispatch(evDoubleClickEvent);
				break;
			case 3:
				evTripleClick.setTimestamp(extra);
				alarmMachine.dispatch(evTripleClick);
				break;
			case 4:
				evQuadClick.setTimestamp(extra);
				alarmMachine.dispatch(evQuadClick);
				break;
			case 5:
				evQuinClick.setTimestamp(extra);
				alarmMachine.dispatch(evQuinClick);
				break;
			default:
				evShake.setTimestamp(extra);
				alarmMachine.dispatch(evShake);
				break;
			}
			break;
		default:
			evShake.setTimestamp(extra);
			alarmMachine.dispatch(evShake);
			break;
		}
	}

	// -----------------------------------------------------------------------
	// Machine control
	// -----------------------------------------------------------------------
	@Override
	public void onMode(int mode) {
		// Only mode 3 has an effect, and it is handled as a shake.
		if (mode == 3)
			alarmMachine.dispatch(evShake);
	}

	@Override
	public void stop() {
		// Same action as restart(): the machine is reset.
		alarmMachine.reset();
	}

	@Override
	public void restart() {
		alarmMachine.reset();
	}

	@Override
	public void resetSpread(int zoom) {
		// zoom is not used. spread returns to 6, giving 6 degree steps and a 15 degree snap
		// threshold.
		spread = 6;
	}

	// -----------------------------------------------------------------------
	// State helpers — shared by the machine states
	// -----------------------------------------------------------------------

	/**
	 * Configure and start the shared animator. {@code motionType} 0, 1 or 2 selects the step directions;
	 * {@code timeout} is the number of timed ticks before the hands head for their targets, and {@code doneEvent}
	 * is dispatched once all three hands arrived.
	 *
	 * @param a, b, c ending angles
	 */
	private void startMove(float a, float b, float c, int motionType, int timeout,
							   ch.oli4.mobile.statemachine.Event doneEvent) {
		targetA = a;
		targetB = b;
		targetC = c;
		remainingTicks = timeout;
		pendingEvent = doneEvent;
		// Type 0 turns hand A back, hand B forward and hand C back at 1.5 times the step. With
		// spread 6 that is -6, 6 and -9 degrees per tick. Any other type keeps the steps of the
		// previous move.
		switch (motionType) {
		case 0:
			stepA = -spread;
			stepB = spread;
			stepC = -spread * 3 / 2;
			break;
		case 1:
			stepA = -spread;
			stepB = -spread;
			stepC = -spread;
			break;
		case 2:
			stepA = spread;
			stepB = spread;
			stepC = spread;
			break;
		}
		// All three flags are set before phase 1, so phase 2 waits for every hand.
		pendingA = true;
		pendingB = true;
		pendingC = true;
		phase = 1;
		// Tick every 15 ms.
		shakeMachine.scheduleRepeating(15, 15);
	}

	/** Starts a move of all three hands to the same angle. */
	void startMoveUniform(float angle, int motionType, int timeout,
									  ch.oli4.mobile.statemachine.Event doneEvent) {
		startMove(angle, angle, angle, motionType, timeout, doneEvent);
	}

	/** Starts a type 0 move with 30 timed ticks; the given motion type and timeout are ignored. */
	void startMoveFixed(float a, float b, float c, int motionType, int timeout,
									ch.oli4.mobile.statemachine.Event doneEvent) {
		startMove(a, b, c, 0, 30, doneEvent);
	}

	/** Translates timer expiries into machine events. */
	@Override
	public void onTimerDone(ch.oli4.mobile.statemachine.MachineTimer timer) {
		// Both timers report here, and timer identity picks the event. Timers other than these two
		// dispatch nothing.
		if (timer == settleTimer) {
			alarmMachine.dispatch(evWaitTimeout);
		} else if (timer == shakeMachine) {
			alarmMachine.dispatch(evMovingTimeout);
		}
	}

	/**
	 * Advance the hands one animation tick: first the timed ticks with a fixed step, then each hand steps until it
	 * is near its target and snaps to it.
	 */
	void stepMotion() {
		// Phase 0 ignores ticks, so a tick after a move has ended or been stopped has no effect.
		switch (phase) {
		case 1: // timed ticks — fixed step per tick
			// % 360 keeps each angle within (-360, 360); it does not make it positive.
			setTargetAngle(0, (targetAngles[0] + stepA) % 360);
			setTargetAngle(1, (targetAngles[1] + stepB) % 360);
			setTargetAngle(2, (targetAngles[2] + stepC) % 360);
			// This is a post-decrement, so timeout 30 gives 31 fixed-step ticks before phase 2. At
			// 15 ms per tick that is about 465 ms.
			if (remainingTicks-- == 0) {
				phase = 2;
			}
			break;
		case 2: // move each hand until it reaches its target
			if (pendingA) {
				// A hand within 15 degrees of its target snaps to it and stops. With steps of 6 or
				// 9 degrees it cannot step past that 30 degree wide window.
				if (!isNearAngle(targetAngles[0], targetA)) {
					setTargetAngle(0,
						(targetAngles[0] + stepA) % 360);
				} else {
					pendingA = false;
					// Hands A and B fire the callback on arrival, before snapping.
					fireCallback();
					setTargetAngle(0, targetA);
				}
			}
			if (pendingB) {
				if (!isNearAngle(targetAngles[1], targetB)) {
					setTargetAngle(1,
						(targetAngles[1] + stepB) % 360);
				} else {
					pendingB = false;
					fireCallback();
					setTargetAngle(1, targetB);
				}
			}
			if (pendingC) {
				if (!isNearAngle(targetAngles[2], targetC)) {
					setTargetAngle(2,
						(targetAngles[2] + stepC) % 360);
				} else {
					pendingC = false;
					// Hand C fires the callback only when recenterOnStop is set, and the public
					// constructor always passes false.
					if (recenterOnStop)
						fireCallback();
					setTargetAngle(2, targetC);
				}
			}
			// The flags are cleared before this check, so pendingEvent is dispatched once per
			// move, on the tick where the last hand arrives.
			if (!pendingA && !pendingB && !pendingC) {
				alarmMachine.dispatch(pendingEvent);
				phase = 0;
			}
			break;
		default:
			break;
		}
	}

	/** Stops a running move without dispatching its event. */
	void stopMove() {
		// With pendingEvent cleared, this move can no longer dispatch its done event.
		pendingEvent = null;
		shakeMachine.cancel();
		phase = 0;
	}

	/** Jitters all hands around their angles in two interleaved passes, then puts them back. */
	void shakeHands(int level) {
		// With range 19, push is nextInt(19) + 19 / 5, which is 3 to 21 degrees.
		int range = SHAKE_AMPLITUDE;
		for (int offset = 0; offset < 2; offset++) {
			// Even slots jitter first, then odd slots, with a random 10 to 29 delay between the
			// two passes.
			for (int slot = 0; slot + offset < 12; slot += 2) {
				int push = random.nextInt(range) + range / 5;
				// nextInt() spans the whole int range, so every negative value passes this test.
				// The sign flips about half the time.
				if (random.nextInt() < range / 2) {
					push = -push;
				}
				// Only the targets change, and angles keep the rest values that the second loop
				// restores. The listener sees the jitter only while inverted is set; otherwise
				// pushAngle resends the actual angle.
				setTargetAngle(slot + offset, (angles[slot + offset] + push) % 360.0F);
			}
			ch.oli4.mobile.statemachine.Delay.sleep(random.nextInt(20) + 10);
		}
		// The callback fires once, between the jitter and the restore.
		fireCallback();
		for (int offset = 0; offset < 2; offset++) {
			for (int slot = 0; slot + offset < 12; slot += 2) {
				setTargetAngle(slot + offset, angles[slot + offset] % 360.0F);
			}
			ch.oli4.mobile.statemachine.Delay.sleep(random.nextInt(20) + 10);
		}
	}

	/** Copies the actual angles into the target angles. */
	void copyAnglesToTargets() {
		// Nothing is pushed to the listener here. A new target shows only on the next
		// setTargetAngle for its slot.
		for (int i = 0; i < 12; i++) {
			targetAngles[i] = angles[i];
		}
	}

	/** Resets the driver's time and moves the hour and minute hands to it. */
	void resetTime() {
		// Same hand update as applyDelta, done after the driver's reset.
		watchDriver.resetTime();
		moving = true;
		setTargetAngle(1, TimeValueProvider.
			toMinuteAngle((float) watchDriver.getMinutes()));
		float hours = (float) watchDriver.getHours();
		float minutes = (float) watchDriver.getMinutes();
		setTargetAngle(0, mapTime(hours + minutes / 60));
	}

	/** Starts reading the given digit string from its first character. */
	void startReading(String digits) {
		readString = digits;
		readIndex = 0;
	}

	/** Angle of the next digit of the read string; a zero digit maps to 10. 0 when no digit is left. */
	float nextDigitAngle() {
		if (hasMoreChars()) {
			int index = readIndex;
			readIndex++;
			int digit;
			// Subtracting 48 ('0') turns a digit character into its value. Zero is shown as 10, so
			// on a 12-hour dial at base 90 "0" gives -210.
			if ((digit = readString.charAt(index) - 48) == 0) {
				digit = 10;
			}
			return mapTime((float) digit);
		}
		// An exhausted string also returns 0.0. On a 12-hour dial at base 90, digit 3 maps to 0 as
		// well, so only hasMoreChars tells the two apart.
		return 0.0F;
	}

	boolean hasMoreChars() {
		if (readIndex < readString.length()) {
			return true;
		}
		return false;
	}

	// -----------------------------------------------------------------------
	// Access for the machine states
	// -----------------------------------------------------------------------
	boolean setInverted(boolean inverted) {
		// Returns the value just set. Angles already shown are not pushed again.
		this.inverted = inverted;
		return inverted;
	}

	boolean setMoving(boolean moving) {
		this.moving = moving;
		return moving;
	}

	boolean isMoving() {
		return moving;
	}

	/**
	 * Returns the live array, so writes through it change the actual angles without notifying the
	 * listener.
	 */
	float[] getAngles() {
		return angles;
	}

	HandsListener getListener() {
		return listener;
	}

	ch.oli4.mobile.waotch.device.WatchDriver getWatchDriver() {
		return watchDriver;
	}

	ch.oli4.mobile.waotch.clock.TimeAdjuster getAdjuster() {
		return adjuster;
	}

	ch.oli4.mobile.waotch.clock.Settings getSettings() {
		return settings;
	}

	ch.oli4.mobile.statemachine.MachineTimer getSettleTimer() {
		return settleTimer;
	}

	ch.oli4.mobile.statemachine.State getStateIdle() {
		return stateIdle;
	}

	ch.oli4.mobile.statemachine.State getStateStayOn() {
		return stateStayOn;
	}

	ch.oli4.mobile.statemachine.State getStateRunning() {
		return stateRunning;
	}

	ch.oli4.mobile.statemachine.State getStateSetting() {
		return stateSetting;
	}

	ch.oli4.mobile.statemachine.State getStateHandsMove() {
		return stateHandsMove;
	}

	ch.oli4.mobile.statemachine.State getStateHold() {
		return stateHold;
	}

	ch.oli4.mobile.statemachine.State getStateTick() {
		return stateTick;
	}

	ch.oli4.mobile.statemachine.State getStateWatchRun() {
		return stateWatchRun;
	}

	ch.oli4.mobile.statemachine.State getStateStayOnSwitchOff() {
		return stateStayOnSwitchOff;
	}

	ch.oli4.mobile.statemachine.State getStateAlarmWait() {
		return stateAlarmWait;
	}

	ch.oli4.mobile.statemachine.State getStateRingDown() {
		return stateRingDown;
	}

	ch.oli4.mobile.statemachine.State getStateEnd() {
		return stateEnd;
	}

	ch.oli4.mobile.statemachine.State getStateIncrement() {
		return stateIncrement;
	}

	ch.oli4.mobile.statemachine.State getStateDecrement() {
		return stateDecrement;
	}

	ch.oli4.mobile.statemachine.State getStateDone() {
		return stateDone;
	}

	ch.oli4.mobile.statemachine.Event getShakeEvent() {
		return evShake;
	}

	ch.oli4.mobile.statemachine.Event getSingleClickEvent() {
		return evSingleClickEvent;
	}

	ch.oli4.mobile.statemachine.Event getDoubleClickEvent() {
		return evDoubleClickEvent;
	}

	ch.oli4.mobile.statemachine.Event getTripleClickEvent() {
		return evTripleClick;
	}

	ch.oli4.mobile.statemachine.Event getQuadClickEvent() {
		return evQuadClick;
	}

	ch.oli4.mobile.statemachine.Event getQuinClickEvent() {
		return evQuinClick;
	}

	ch.oli4.mobile.statemachine.Event getUpEvent() {
		return evUp;
	}

	ch.oli4.mobile.statemachine.Event getDownEvent() {
		return evDown;
	}

	ch.oli4.mobile.statemachine.Event getRightEvent() {
		return evRight;
	}

	ch.oli4.mobile.statemachine.Event getLeftEvent() {
		return evLeft;
	}

	ch.oli4.mobile.statemachine.Event getWaitTimeoutEvent() {
		return evWaitTimeout;
	}

	ch.oli4.mobile.statemachine.Event getMotionReachedEvent() {
		return evMotionReached;
	}

	ch.oli4.mobile.statemachine.Event getMotionUpReachedEvent() {
		return evMotionUpReached;
	}

	ch.oli4.mobile.statemachine.Event getMotionDownReachedEvent() {
		return evMotionDownReached;
	}

	ch.oli4.mobile.statemachine.Event getDigitReachedEvent() {
		return evDigitReached;
	}
}
