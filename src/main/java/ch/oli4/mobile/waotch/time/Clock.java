/*
 * Runs a background thread that, on each pass, waits on a gate and reads system time plus offset
 * into a fresh Calendar and timeMillis. When listeners exist, it tells them about changes of hour,
 * minute and second, and about sun transitions computed by SunPosition. The constructor starts the
 * thread with the gate shut, so nothing is sampled until start opens it, and stop shuts it again.
 * Listeners read the shared calendar and timeMillis back through the getters from inside the clock
 * thread's callbacks. Between passes the thread pauses delay ms: 75 when smoothed, 1000 otherwise.
 */
package ch.oli4.mobile.waotch.time;

import ch.oli4.mobile.scheduler.Gate;
import ch.oli4.mobile.scheduler.Pacer;

import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This clock provides the current time as well as prominent events related to calendar time and
 * sunlight.
 */
public final class Clock implements Runnable {

    // a gatekeeper to serialize events
    private Gate gate;

    /**
     * Holds TimeListener elements only; run and checkSunEvents cast each element to TimeListener,
     * and addListener is the only method that adds.
     */
    private Vector listeners;

    // time settings
    private Calendar calendar;
    /**
     * Last sampled time, system time plus offset; listeners read it through getTimeMillis, and
     * checkSunEvents passes it to SunPosition.sunEvent.
     */
    private long timeMillis;
    /**
     * The -1 starting values match no Calendar field value, so the first pass counts as a new
     * hour: every listener gets onMinute and onSecond, and checkSunEvents runs.
     */
    private int lastHour;
    private int lastMinute;
    private int lastSecond;

    private int coarseDelay;
    private int smoothDelay;
    private int delay;

    /**
     * Edge flags from the previous sun check; starting them true means no sunrise, culmination,
     * sunset or opposition notice fires on the first check, only the day-change notice forced by
     * firstCheck.
     */
    private boolean wasAfterSunrise;
    private boolean wasAfterCulmination;
    private boolean wasAfterSunset;
    private boolean wasAfterOpposition;

    private boolean wasDaytime;
    private boolean daytime;

    private boolean firstCheck;

    /**
     * Milliseconds added to system time on each pass, e.g. 3,600,000 makes the clock and every
     * listener see one hour later.
     */
    private long offset;

    public Clock(final int defaultPos) {
        lastHour = -1;
        lastMinute = -1;
        lastSecond = -1;

        calendar = null;
        timeMillis = System.currentTimeMillis();

        wasDaytime = true;
        wasAfterSunrise = true;
        wasAfterCulmination = true;
        wasAfterSunset = true;
        wasAfterOpposition = true;
        daytime = true;
        firstCheck = true;

        // create a list of listeners for the clock ticks
        listeners = new Vector();

        offset = 0;

        // Both delays must be set before setSmoothing copies one of them into delay.
        smoothDelay = 75;
        coarseDelay = 1000;

        setSmoothing(true);

        // run thread
        gate = new Gate(false); // initially shut
        (new Thread(this)).start();
    }

    public void setSmoothing(final boolean smoothed) {
        if (smoothed) {
            delay = smoothDelay;
        } else {
            delay = coarseDelay;
        }
    }

    /**
     * If start has not yet opened the gate, this onStart runs before any time has been sampled, so
     * getCalendar can still return null inside it.
     */
    public void addListener(final TimeListener timeListener) {
        listeners.addElement(timeListener);

        // listeners are notified immediately
        timeListener.onStart(this);
    }

    public void start() {
        gate.open();
    }

    public void stop() {
        gate.close();
    }

    public void run() {

        while (true) {
            try {
                // Each pass blocks here while the gate is shut, so stop takes effect between
                // passes, not in the middle of one.
                gate.await();

                // Manage time
                // get current time at every tick
                final Calendar c = Calendar.getInstance();

                timeMillis = System.currentTimeMillis() + offset;

                c.setTime(new Date(timeMillis));
                calendar = c;

                // check if listeners are currently interested in ticks at all
                if (listeners.size() > 0) {
                    // HOUR is the 12-hour field, 0 to 11, and is only compared with lastHour to
                    // detect a change.
                    final int currentHour = c.get(Calendar.HOUR);
                    final int currentMinute = c.get(Calendar.MINUTE);
                    final int currentSecond = c.get(Calendar.SECOND);

                    // Check for relevant events
                    // New day? Sunrise? Sunset?
                    if (currentMinute != lastMinute) {
                        // Sun events are checked at most once per minute and before the listener
                        // loop, so their onStart calls come before this pass's onSecond calls.
                        checkSunEvents();
                    }

                    // Notify all listeners
                    final Enumeration v = listeners.elements();
                    while (v.hasMoreElements()) {
                        final TimeListener timeListener = (TimeListener) v.nextElement();

                        // Any change of hour, minute or second calls onSecond, so it runs about once
                        // a second; onTick runs on every pass.
                        if (currentHour != lastHour) {
                            timeListener.onMinute(this);
                            timeListener.onSecond(this);
                        } else if (currentMinute != lastMinute) {
                            timeListener.onMinute(this);
                            timeListener.onSecond(this);
                        } else if (currentSecond != lastSecond) {
                            timeListener.onSecond(this);
                        }

                        timeListener.onTick(this);
                    }

                    // used for the next round
                    lastHour = currentHour;
                    // Updated only after every listener has been called, so all listeners in a
                    // pass see the same change; with no listeners these stay unchanged.
                    lastMinute = currentMinute;
                    lastSecond = currentSecond;
                }

                // consume time
                Pacer.pause(delay);

            } catch (final Exception e) {
                // An exception from any step ends the pass early, skipping the remaining
                // listeners, the last-value update and the pause; the loop then starts the next
                // pass.
                e.printStackTrace();
            }

        }
    }

    /**
     * Null until the first pass after start; each pass stores a new Calendar instead of changing
     * the old one, so a reference kept by a caller stays at its moment.
     */
    public Calendar getCalendar() {
        return calendar;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    /**
     * Compares the current decimal hour with the hour SunPosition gives for each sun event and
     * notifies on each false-to-true change. E.g. with sunrise at 6.8, the check at 6:48 gives
     * 6.80, which is not after, and 6:49 gives about 6.817, so the notice fires once. After
     * midnight the decimal hour restarts near 0, the after-flags turn false and the edges rearm.
     */
    private void checkSunEvents() {
        // get local time a floating hours
        final double hoursOfDay = SunPosition.hoursFromCalendar(calendar);
        final double fSunrise = SunPosition.sunEvent(timeMillis, SunPosition.SUN_RISE);
        final double fSunCulmination = SunPosition.sunEvent(timeMillis,
                SunPosition.SUN_CULMINATION);
        final double fSunset = SunPosition.sunEvent(timeMillis, SunPosition.SUN_SET);
        final double fSunOpposition = SunPosition.sunEvent(timeMillis, SunPosition.SUN_OPPOSITION);

        final boolean afterSunrise = hoursOfDay > fSunrise;
        final boolean afterCulmination = hoursOfDay > fSunCulmination;
        final boolean afterSunset = hoursOfDay > fSunset;
        final boolean afterOpposition = hoursOfDay > fSunOpposition;

        // Strictly between sunrise and sunset; an hour equal to either counts as night.
        daytime = hoursOfDay > fSunrise && hoursOfDay < fSunset;

        // firstCheck forces one notice on the first check, so listeners learn the initial day or
        // night state.
        if (wasDaytime != daytime || firstCheck) {
            System.out.println("day change!");
            // Notify all listeners
            final Enumeration v2 = listeners.elements();
            while (v2.hasMoreElements()) {
                final TimeListener k = (TimeListener) v2.nextElement();
                // Every sun notice is delivered through onStart, the same call addListener makes.
                k.onStart(this);
            }
        }

        if (!wasAfterSunrise && afterSunrise) {
            System.out.println("sun rise!");
            // Notify all listeners
            final Enumeration v2 = listeners.elements();
            while (v2.hasMoreElements()) {
                final TimeListener k = (TimeListener) v2.nextElement();
                k.onStart(this);
            }
        }

        if (!wasAfterCulmination && afterCulmination) {
            System.out.println("sun culmination!");
            // Notify all listeners
            final Enumeration v2 = listeners.elements();
            while (v2.hasMoreElements()) {
                final TimeListener k = (TimeListener) v2.nextElement();
                k.onStart(this);
            }
        }

        if (!wasAfterSunset && afterSunset) {
            System.out.println("sun set!");
            // Notify all listeners
            final Enumeration v2 = listeners.elements();
            while (v2.hasMoreElements()) {
                final TimeListener k = (TimeListener) v2.nextElement();
                k.onStart(this);
            }
        }

        if (!wasAfterOpposition && afterOpposition) {
            System.out.println("sun opposition!");
            // Notify all listeners
            final Enumeration v2 = listeners.elements();
            while (v2.hasMoreElements()) {
                final TimeListener k = (TimeListener) v2.nextElement();
                k.onStart(this);
            }
        }

        // Saved only after all notices, so each change fires on exactly one check.
        wasAfterSunrise = afterSunrise;
        wasAfterCulmination = afterCulmination;
        wasAfterSunset = afterSunset;
        wasAfterOpposition = afterOpposition;

        wasDaytime = daytime;
        firstCheck = false;
    }

    public boolean isDaytime() {
        return daytime;
    }

    /**
     * Takes effect on the next pass, when it is added to System.currentTimeMillis.
     */
    public void setOffset(final long lOffset) {
        offset = lOffset;
    }

    public long getOffset() {
        return offset;
    }

}
