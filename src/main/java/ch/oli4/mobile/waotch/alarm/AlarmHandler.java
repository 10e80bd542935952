/*
 * Decides when an alarm goes off and drives an eight-state StateMachine with start, stop and
 * timeout events. checkAlarmTime stores the Clock it gets and, while enabled and running are both
 * true, compares the clock's minute and hour to the target. A match fires startEvent, calls
 * alarmStarted on each listener and clears running. silence clears running, stops the device,
 * fires stopEvent and calls alarmStopped on each listener, and the Timer callback onTimeout fires
 * timeoutEvent. Static helpers taking a handler expose its private states, events, device and ring
 * count to other code in the package.
 */
package ch.oli4.mobile.waotch.alarm;

import java.util.Vector;

import ch.oli4.mobile.util.Event;
import ch.oli4.mobile.util.State;
import ch.oli4.mobile.util.StateMachine;
import ch.oli4.mobile.util.Threads;
import ch.oli4.mobile.util.Timer;
import ch.oli4.mobile.util.TimerListener;
import ch.oli4.mobile.waotch.clock.Clock;
import ch.oli4.mobile.waotch.clock.ClockListener;

public final class AlarmHandler implements TimerListener, AlarmControl, ClockListener
{

    private boolean calibrating;
    private Alarm lastAlarm;
    /**
     * Modulus for hours: hour and the clock's hour of day are both reduced by it, so with 12 the
     * clock hours 3 and 15 compare equal.
     */
    private int hourCycle;
    private int minute;
    private int hour;
    /**
     * One-shot arm flag: checkAlarmTime clears it on a match, so a second check within the same
     * matching minute does not fire again until the flag is set once more.
     */
    private boolean running;
    private int ringCount;
    private StateMachine alarmSource;
    private State idleState;
    private State waitingState;
    private State ringState;
    private State timeoutState;
    private State stopState;
    private State snoozeState;
    private State dismissState;
    private State silenceState;
    private Event startEvent;
    private Event stopEvent;
    private Event timeoutEvent;
    private Alarm pendingAlarm;
    private WatchDevice device;
    private Vector listeners;
    private Timer buttonHandler;
    private Clock clock;
    private boolean silent;
    private boolean enabled;

    /**
     * All eight states are added before alarmSource.start(), and the handler subscribes itself to
     * ClockService.
     */
    public AlarmHandler(WatchDevice device, boolean nosound, int hourcycle)
    {
        this.hourCycle = hourcycle;
        this.calibrating = false;
        this.listeners = new Vector();
        this.alarmSource = new StateMachine("alarm");
        this.idleState = new IdleState(this);
        this.waitingState = new WaitingState(this);
        this.ringState = new RingState(this);
        this.timeoutState = new TimeoutState(this);
        this.stopState = new StopState(this);
        this.snoozeState = new SnoozeState(this);
        this.dismissState = new DismissState(this);
        this.silenceState = new SilenceState(this);
        this.startEvent = new Event("start");
        this.stopEvent = new Event("stop");
        this.timeoutEvent = new Event("timeout");
        this.buttonHandler = new Timer(this);
        this.device = device;

        this.silent = nosound;
        this.pendingAlarm = null;
        this.lastAlarm = null;


        ClockService.getInstance().addListener(this);

        alarmSource.addState(idleState);
        alarmSource.addState(waitingState);
        alarmSource.addState(ringState);
        alarmSource.addState(timeoutState);
        alarmSource.addState(stopState);
        alarmSource.addState(snoozeState);
        alarmSource.addState(dismissState);
        alarmSource.addState(silenceState);
        alarmSource.start();
    }

    public void setPendingAlarm(Alarm alarm)
    {
        this.pendingAlarm = alarm;
    }

    public void setLastAlarm(Alarm alarm)
    {
        this.lastAlarm = alarm;
    }


    public void setRunning(boolean running)
    {
        this.running = running;
    }

    public boolean getRunning()
    {
        return running;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public boolean getEnabled()
    {
        return enabled;
    }

    /**
     * Any state other than idleState, including waiting, snooze or silence, counts as active.
     */
    public boolean isActive()
    {
        if (alarmSource.getCurrentState() == idleState)
            return false;
        else
            return true;
    }

    public void silence()
    {
        // running is cleared first, so a later checkAlarmTime cannot fire again before the alarm
        // is re-armed.
        running = false;
        this.device.stop();
        alarmSource.fire(this.stopEvent);

        for (int i = 0; i < listeners.size(); i++)
        {
            ((AlarmListener) listeners.elementAt(i)).alarmStopped();
        }

    }

    public void sendShortPulse()
    {
        // Both pulse methods do nothing when no device was given.
        if (device != null)
        {
            device.send("d", 1, true);
        }
    }

    public void sendLongPulse()
    {
        if (device != null)
        {
            device.send("dd", 1, true);
        }
    }

    public void addListener(AlarmListener listener)
    {
        this.listeners.addElement(listener);
    }

    public void onTimeout(Timer button)
    {
        alarmSource.fire(timeoutEvent);
    }

    public void syncFromClock()
    {
        // Does nothing until checkAlarmTime has stored a clock. At 15:42 with hourCycle 12 this
        // yields hour 3 and minute 42.
        if (clock != null)
        {
            minute = clock.getCalendar().get(java.util.Calendar.MINUTE);
            int hour24 = clock.getCalendar().get(java.util.Calendar.HOUR_OF_DAY);
            hour = hour24 % hourCycle;
        }
    }

    public void setMinute(int minute)
    {
        this.minute = minute;
    }

    public int getMinute()
    {
        return minute;
    }

    public void setHour(int hour)
    {
        this.hour = hour;
    }

    public int getHour()
    {
        return hour;
    }

    /**
     * Moves one minute per step so that every wrap carries into the hour, and zero does nothing.
     * With hourCycle 12, hour 11, minute 58 and +3 the steps are 59, then 60, which carries the
     * hour to 0 and the minute to 0, then 1, giving 0:01. Stepping back from minute 0 gives 59 and
     * lowers the hour.
     */
    public void advanceMinutes(int minutes)
    {
        for (int i = 0; i < Math.abs(minutes); i++)
        {
            if (minutes > 0)
            {
                minute++;
                if (minute == 60)
                {
                    advanceHour(true);
                }
            }
            else
            {
                minute--;
                if (minute == -1)
                {
                    advanceHour(false);
                }
            }
            minute = (minute + 60) % 60; //+60 to compensate the -1... 
        }
    }

    private void advanceHour(boolean up)
    {
        if (up)
        {
            hour++;
        }
        else
        {
            hour--;
        }
        // Adding hourCycle before the modulo keeps the result in 0 to hourCycle-1 when the hour
        // drops below zero; with hourCycle 12, stepping down from 0 gives 11.
        hour = (hour + hourCycle) % hourCycle;
    }

    public void onClockTick(Clock clock, int event)
    {
        // do nothing

    }

    public void onClockRefresh(Clock clock)
    {
        // do nothing
    }

    public void checkAlarmTime(Clock clock)
    {
        this.clock = clock;
        // Both flags must be true. The clock is stored before this check, so syncFromClock works
        // even while the alarm is disabled.
        if (enabled && running)
        {
            boolean time_ok = ((clock.getCalendar().get(java.util.Calendar.MINUTE) == minute));

            if (time_ok)
            {
                // an hour of -1 matches every hour
                if (hour != -1)
                {
                    // Both sides are reduced by hourCycle, so with 12 a target hour of 15 matches
                    // both 03:xx and 15:xx.
                    time_ok = ((clock.getCalendar().get(java.util.Calendar.HOUR_OF_DAY) % hourCycle) == (hour % hourCycle));
                }
            }

            if (time_ok)
            {
                alarmSource.fire(startEvent);

                for (int i = 0; i < listeners.size(); i++)
                {
                    ((AlarmListener) listeners.elementAt(i)).alarmStarted();
                }

                running = false;
            }

        }

    }

    public void onClockIdle(Clock clock)
    {
        // do nothing
    }

    public void setCalibrating(boolean calibrating)
    {
        this.calibrating = calibrating;
    }

    static Event getStartEvent(AlarmHandler handler)
    {
        return handler.startEvent;
    }

    static boolean isCalibratingSilently(AlarmHandler handler)
    {
        // True only when calibrating and silent are both set.
        if (handler.calibrating && handler.silent)
        {
            return true;
        }
        return false;
    }

    static State getWaitingState(AlarmHandler handler)
    {
        return handler.waitingState;
    }

    static State getTimeoutState(AlarmHandler handler)
    {
        return handler.timeoutState;
    }

    static int resetRingCount(AlarmHandler handler, int count)
    {
        // Sets ringCount to 0 and returns 0.
        handler.ringCount = 0;
        return 0;
    }

    static WatchDevice getDevice(AlarmHandler handler)
    {
        return handler.device;
    }

    static Timer getButtonHandler(AlarmHandler handler)
    {
        return handler.buttonHandler;
    }

    static Event getTimeoutEvent(AlarmHandler handler)
    {
        return handler.timeoutEvent;
    }

    static State getRingState(AlarmHandler handler)
    {
        return handler.ringState;
    }

    static Event getStopEvent(AlarmHandler handler)
    {
        return handler.stopEvent;
    }

    static State getSilenceState(AlarmHandler handler)
    {
        return handler.silenceState;
    }

    static Alarm getLastAlarm(AlarmHandler handler)
    {
        return handler.lastAlarm;
    }

    // plays the alarm on the device and waits until the device is no longer busy
    static void playAlarm(AlarmHandler handler, Alarm alarm)
    {
        // Blocks the calling thread, polling isBusy every 20 ms. With a null alarm nothing is
        // played, but the wait still happens.
        if (handler.device != null)
        {
            if (handler.device != null && alarm != null)
            {
                handler.device.play(alarm.pattern, alarm.count);
            }
            while (handler.device.isBusy())
            {
                Threads.sleep(20L);
            }
        }
    }

    static State getStopState(AlarmHandler handler)
    {
        return handler.stopState;
    }

    static Alarm getPendingAlarm(AlarmHandler handler)
    {
        return handler.pendingAlarm;
    }

    static State getSnoozeState(AlarmHandler handler)
    {
        return handler.snoozeState;
    }

    static int incrementRingCount(AlarmHandler handler)
    {
        // Returns the count before incrementing: from 0 it returns 0 and leaves ringCount at 1.
        return handler.ringCount++;
    }

    static State getDismissState(AlarmHandler handler)
    {
        return handler.dismissState;
    }

    static State getIdleState(AlarmHandler handler)
    {
        return handler.idleState;
    }
}
