package ch.oli4.mobile.waotch;

import lib.ui.core.Notification;

import ch.oli4.mobile.license.LicenseManager;
import ch.oli4.mobile.license.SerialKey;
import ch.oli4.mobile.license.TrialExpiryListener;
import ch.oli4.mobile.scheduler.Pacer;
import ch.oli4.mobile.waotch.audio.Alarm;
import ch.oli4.mobile.waotch.audio.ChimePlayer;
import ch.oli4.mobile.waotch.audio.TimeAnnouncer;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.time.Countdown;
import ch.oli4.mobile.waotch.time.Stopwatch;
import ch.oli4.mobile.waotch.ui.IconHeader;
import ch.oli4.mobile.waotch.ui.ScreenManager;
import ch.oli4.mobile.waotch.ui.SplashCanvas;

/**
 * A face MIDlet: the subclass builds the face and its components in buildFace, on the first
 * start, and each has* tells whether the matching getter has something.
 */
public abstract class ClockFace extends WaotchApp implements TrialExpiryListener {

    private ScreenManager screen;
    private boolean firstStart = true;

    public ClockFace() {
        super();
        try {
            new SplashCanvas(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LicenseManager.getInstanceWithSeed(SerialKey.checksum(getFaceName()));
        LicenseManager.getInstance().setExpiryListener(this);
    }

    public final ScreenManager getScreen() {
        return screen;
    }

    /**
     * The face is built and shown on the first start only; the clock restarts on every start.
     */
    protected final void startApp() {
        if (firstStart) {
            try {
                screen = new ScreenManager(this);
                buildFace();
                screen.show();
                if (hasHourlyChime()) getHourlyChime().playPrelude();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        firstStart = false;
        getClock().start();
    }

    /**
     * Every pause stops the clock and saves the settings.
     */
    protected final void pauseApp() {
        getClock().stop();
        Settings.getInstance().save();
    }

    protected final void destroyApp(boolean unconditional) {
        pauseApp();
        notifyDestroyed();
    }

    /**
     * Shows the demo notice for 10 s, then shuts the program down.
     */
    public final void onTrialExpired() {
        Notification notification = new Notification("demo");
        notification.add(new IconHeader("demoTimeExpiredWaotchWillShutDown"));
        notification.setTimeout(10000L);
        notification.setPriority(5);
        notification.show();
        Pacer.pause(10000L);
        destroyApp(true);
    }

    protected abstract void buildFace();

    public abstract String getFaceName();

    public abstract Clock getClock();

    public abstract boolean hasAlarmClock();

    public abstract Alarm getAlarmClock();

    public abstract boolean hasHourlyChime();

    public abstract ChimePlayer getHourlyChime();

    public abstract boolean hasSunEventChime();

    public abstract ChimePlayer getSunEventChime();

    public abstract boolean hasTimeAnnouncer();

    public abstract TimeAnnouncer getTimeAnnouncer();

    public abstract boolean hasStopwatch();

    public abstract Stopwatch getStopwatch();

    public abstract boolean hasCountdownClock();

    public abstract Countdown getCountdownClock();

    public final String getModelName() {
        return getFaceName();
    }

    public final boolean isAstronomySupported() {
        return hasSunEventChime();
    }

    public final boolean hasCarillon() {
        return hasHourlyChime();
    }

    public final boolean hasAlarm() {
        return hasAlarmClock();
    }

    public final boolean hasMinuteRepeater() {
        return hasTimeAnnouncer();
    }

    /**
     * The time page (stopwatch and countdown) is offered when either is there.
     */
    public final boolean hasChrono() {
        return hasStopwatch();
    }

    public final boolean hasCountdown() {
        return hasCountdownClock();
    }
}
