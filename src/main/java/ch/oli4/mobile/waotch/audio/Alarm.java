package ch.oli4.mobile.waotch.audio;

import ch.oli4.mobile.scheduler.Pacer;
import ch.oli4.mobile.scheduler.Scheduler;
import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;
import ch.oli4.mobile.scheduler.StateMachine;
import ch.oli4.mobile.scheduler.TransitionListener;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.time.TimeListener;

import java.util.Calendar;
import java.util.Vector;

/**
 * This is the alarm implementation, driven by a state machine.
 */
public final class Alarm implements TransitionListener, Switchable, TimeListener {

    /**
     * The alarm's behaviour is driven by this state machine; every state below is registered with
     * it in the constructor before it is started.
     */
    private StateMachine timer = new StateMachine("alarm");

    /**
     * Each state receives this alarm and reaches its private fields through the static package
     * accessors at the end of the class.
     */
    private State alarmState = new LoadNoiseState(this);
    private State snoozeState = new StartNoiseState(this);
    private State silenceState = new RingProgressiveOneState(this);
    private State ringingState = new RingProgressiveTwoState(this);
    private State timeoutState = new RingFullState(this);
    private State dismissState = new RingPauseState(this);
    private State stopNoiseState = new StopNoiseAction(this);
    private State idleState = new IdleState(this);

    private Stamp startEvent = new Stamp("start");
    private Stamp stopEvent = new Stamp("stop");
    private Stamp timeoutEvent = new Stamp("timeout");

    private Melody preCallback;

    private Melody postCallback;

    private Scheduler wakeupTrigger = new Scheduler(this);

    // clock source, listeners and output device
    private Clock clockSource;
    /**
     * Holds Playable elements only; cancel and onSecond cast every element to Playable.
     */
    private Vector listeners = new Vector();
    private Sequencer device;

    // feature flags
    private boolean armed;
    private boolean enabled;

    // feature attributes
    private int hour;
    private int minute;

    // modulus applied to hours
    private int hourModulus = 12;


    // feature attributes, states
    private boolean active;
    private boolean noiseEnabled = false;
    private int snoozeCount;

    /**
     * hourModulus must not be zero, because updateTime, adjustHour and onSecond all take the hour
     * modulo it.
     */
    public Alarm(Sequencer lDevice, boolean lArmed, int milHours) {
        hourModulus = milHours;

        // wiring dependencies
        device = lDevice;

        // init attributes
        enabled = lArmed;
        preCallback = null;
        postCallback = null;

        ChimeRegistry.getInstance().register(this);

        // register the states and start the state machine
        timer.addState(idleState);
        timer.addState(alarmState);
        timer.addState(snoozeState);
        timer.addState(silenceState);
        timer.addState(ringingState);
        timer.addState(timeoutState);
        timer.addState(dismissState);
        timer.addState(stopNoiseState);
        // Started only after every state has been registered.
        timer.start();
    }

    /**
     * Always uses an hour modulus of 12, so stored hours run from 0 to 11.
     */
    public Alarm(Sequencer lDevice, boolean lArmed) {
        this(lDevice, lArmed, 12);
    }

    public void setRingMelody(Melody melody) {
        preCallback = melody;
    }

    public void setPreRingMelody(Melody melody) {
        postCallback = melody;
    }

    public void setActive(boolean lActive) {
        active = lActive;
    }

    public boolean isActive() {
        return active;
    }

    public void setArmed(boolean lArmed) {
        armed = lArmed;
    }

    public boolean isArmed() {
        return armed;
    }

    /**
     * Running means the machine is in any state other than idle.
     */
    public boolean isRunning() {
        return (timer.getState() != idleState);
    }

    /**
     * Clears active first so that a later onSecond cannot enqueue another start, then stops the
     * device, sends stop, and resumes the listeners that onSecond paused.
     */
    public void cancel() {

        // disable, i.e. alarm will not go off on next occurence
        setActive(false);

        // cancel any pending triggers
        device.stop();

        timer.enqueue(stopEvent);

        // enable listeners
        for (int i = 0; i < listeners.size(); i++) {
            ((Playable) listeners.elementAt(i)).start();
        }
    }

    public void sendDismiss() {
        if (device != null) {
            device.playRepeated("d", 1, true);
        }
    }

    public void sendSnooze() {
        if (device != null) {
            device.playRepeated("dd", 1, true);
        }
    }

    public void addListener(Playable listener) {
        listeners.addElement(listener);
    }

    /**
     * Every firing of the wakeup trigger becomes a timeout event for the state machine.
     */
    public void onFire(Scheduler wakeupTrigger) {
        // send a timeout to the state-chart
        timer.enqueue(timeoutEvent);
    }

    /**
     * Does nothing until onSecond has stored a clock source. The hour is reduced by the modulus,
     * e.g. 14:05 with modulus 12 gives hour 2 and minute 5.
     */
    public void updateTime() {
        if (clockSource != null) {
            minute = clockSource.getCalendar().get(
                    Calendar.MINUTE);
            hour = clockSource.getCalendar().get(
                    Calendar.HOUR_OF_DAY) % hourModulus;
        }
    }

    public void setMinute(int min) {
        minute = min;
    }

    public int getMinute() {
        return minute;
    }

    public void setHour(int h) {
        hour = h;
    }

    public int getHour() {
        return hour;
    }

    /** The clock this alarm listens to, once its first second has been seen. */
    public Clock getClockSource() {
        return clockSource;
    }

    /**
     * Moves one minute per step so that each wrap carries into the hour, e.g. 11:58 plus 3 gives
     * 0:01 with modulus 12. Zero is a no-op and negative values step backwards.
     */
    public void advanceMinutes(int min) {

        for (int i = 0; i < Math.abs(min); i++) {
            // set minute?
            if (min > 0) {
                minute++;
                if (minute == 60)
                    adjustHour(true);
            } else {
                minute--;
                if (minute == -1)
                    adjustHour(false);
            }

            // Maps 60 to 0 and -1 to 59.
            minute = (minute + 60) % 60; // allow negative values
        }
    }


    private void adjustHour(boolean forward) {
        if (forward)
            hour++;
        else
            hour--;
        // Adding the modulus first keeps the result non-negative, e.g. 0 minus 1 becomes 11.
        hour = (hour + hourModulus) % hourModulus;
    }

    public void onStart(Clock clock) {
        // ignore

    }

    public void onMinute(Clock clock) {
        // ignore

    }

    /**
     * Clock calls this on every change of second, not only each hour. It fires only when armed and
     * active, the minute matches, and the hour matches modulo hourModulus or the stored hour is
     * -1.
     */
    public void onSecond(Clock clock) {

        clockSource = clock;
        if (armed && active) {
            // check for matching hour and minute
            if (clock.getCalendar().get(Calendar.MINUTE) == minute) {

                if ((clock.getCalendar().get(Calendar.HOUR_OF_DAY) % hourModulus == hour % hourModulus)
                        || hour == -1) {

                    // send a start to the state-chart
                    timer.enqueue(startEvent);

                    // disable listeners for the duration of the alarm
                    for (int i = 0; i < listeners.size(); i++) {
                        ((Playable) listeners.elementAt(i)).stop();
                    }

                    // Without this the start event would be enqueued again on every second of the
                    // matching minute.
                    active = false;
                }
            }
        }
    }

    public void onTick(Clock clock) {
        // ignore
    }

    public void setEnabled(boolean enable) {
        noiseEnabled = enable;
    }

    static Stamp getStartEvent(Alarm alarm) {
        return alarm.startEvent;
    }

    static boolean isAlarmDue(Alarm alarm) {
        return alarm.noiseEnabled && alarm.enabled;
    }

    static State getAlarmState(Alarm alarm) {
        return alarm.alarmState;
    }

    static State getSilenceState(Alarm alarm) {
        return alarm.silenceState;
    }

    /**
     * Sets the snooze count to zero and returns 0.
     */
    static int resetSnoozeCount(Alarm alarm, int i) {
        return (alarm.snoozeCount = 0);
    }

    static Sequencer getDevice(Alarm alarm) {
        return alarm.device;
    }

    static Scheduler getWakeupTrigger(Alarm alarm) {
        return alarm.wakeupTrigger;
    }

    static Stamp getTimeoutEvent(Alarm alarm) {
        return alarm.timeoutEvent;
    }

    static State getSnoozeState(Alarm alarm) {
        return alarm.snoozeState;
    }

    static Stamp getStopEvent(Alarm alarm) {
        return alarm.stopEvent;
    }

    static State getStopNoiseState(Alarm alarm) {
        return alarm.stopNoiseState;
    }

    static Melody getPostCallback(Alarm alarm) {
        return alarm.postCallback;
    }

    /**
     * Blocks the calling thread, polling every 20 ms until the device reports nothing pending. A
     * null melody only waits, and a null device returns at once.
     */
    static void playMelodyAndWait(Alarm alarm, Melody melody) {
        if (alarm.device != null) {
            if (alarm.device != null && melody != null) {
                alarm.device.playCount(melody.label,
                        melody.duration);
            }

            // wait until this sequence is done playing
            while (alarm.device.hasPending()) {
                Pacer.pause(20);
            }
        }
    }

    static State getRingingState(Alarm alarm) {
        return alarm.ringingState;
    }

    static Melody getPreCallback(Alarm alarm) {
        return alarm.preCallback;
    }

    static State getTimeoutState(Alarm alarm) {
        return alarm.timeoutState;
    }

    /**
     * Returns the value before the increment, so the first call yields 0.
     */
    static int nextSnooze(Alarm alarm) {
        return (alarm.snoozeCount++);
    }

    static State getDismissState(Alarm alarm) {
        return alarm.dismissState;
    }

    static State getIdleState(Alarm alarm) {
        return alarm.idleState;
    }
}
