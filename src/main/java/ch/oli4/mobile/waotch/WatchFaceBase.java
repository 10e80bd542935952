/*
 * MIDlet base that the watch faces extend. Construction seeds the license manager with a checksum
 * of the face name and registers this object for trial expiry. The first startApp creates the
 * workspace, lets the subclass build into it, starts it and plays the carillon's start noise;
 * every start then runs the clock, and each pause stops it and saves the engine settings. The
 * feature getters default to null or false for subclasses to override, and the final menu queries
 * derive their answers from them.
 */
package ch.oli4.mobile.waotch;

import javax.microedition.midlet.MIDlet;

import ch.oli4.mobile.license.LicenseManager;
import ch.oli4.mobile.license.SerialKey;
import ch.oli4.mobile.license.TrialExpiryListener;
import ch.oli4.mobile.scheduler.Pacer;
import ch.oli4.mobile.waotch.chime.Alarm;
import ch.oli4.mobile.waotch.chime.ChimePlayer;
import ch.oli4.mobile.waotch.chime.TimeAnnouncer;
import ch.oli4.mobile.waotch.time.Chronograph;
import ch.oli4.mobile.waotch.time.CountdownTimer;
import ch.oli4.mobile.waotch.time.SunClock;
import ch.oli4.mobile.waotch.ui.Workspace;

/**
 * The MIDlet base of the faces: the subclass builds its face into the workspace on the first
 * start; the clock runs while the MIDlet is active. An install that is not activated shuts down
 * after the trial time.
 */
public abstract class WatchFaceBase extends MIDlet implements TrialExpiryListener
{
    private static WatchFaceBase instance = null;

    private Workspace store = null;

    private boolean started = false;

    public WatchFaceBase()
    {
        instance = this;
        // getFaceName runs here, inside the base constructor, before any subclass field is
        // assigned, so an override must not depend on subclass instance state.
        LicenseManager.getInstanceWithSeed(SerialKey.checksum(getFaceName()));
        LicenseManager.getInstance().setExpiryListener(this);
    }

    public static WatchFaceBase getInstance()
    {
        return instance;
    }

    public final Workspace getStore()
    {
        return store;
    }

    /**
     * Builds the face; called once, on the first start.
     */
    protected void build()
    {
    }

    protected final void startApp()
    {
        if (!started)
        {
            // Set before the try, so a build that throws is not retried on a later start.
            started = true;
            try
            {
                store = new Workspace(this);
                build();
                store.start();
                // A face without a carillon returns null here, so the start noise is skipped.
                if (getCarillon() != null)
                {
                    getCarillon().playStartNoise();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // Runs on every start, including after a failed build and on each resume.
        if (getClock() != null)
        {
            getClock().start();
        }
    }

    /**
     * Stops the clock and saves the settings.
     */
    protected final void pauseApp()
    {
        if (getClock() != null)
        {
            getClock().stop();
        }
        // destroyApp also passes through here, so settings are saved on exit too.
        WatchEngine.getInstance().save();
    }

    protected final void destroyApp(boolean unconditional)
    {
        pauseApp();
        notifyDestroyed();
    }

    /**
     * Shows the demo notice, then shuts the program down.
     */
    public final void onTrialExpired()
    {
        // Uses the workspace, which exists only after the first startApp.
        store.showNotice("demoTimeExpiredWaotchWillShutDown", 10000L);
        // Blocks this thread for the ten seconds the notice is shown, then shuts down.
        Pacer.pause(10000L);
        destroyApp(true);
    }

    // ____________________________ what the face holds ____________________________

    public SunClock getClock()
    {
        return null;
    }

    public boolean hasHourHand()
    {
        return false;
    }

    public boolean hasSecondHand()
    {
        return false;
    }

    public boolean hasAstro()
    {
        return false;
    }

    public boolean hasTickerRing()
    {
        return false;
    }

    public boolean hasChrono()
    {
        return false;
    }

    public boolean hasCountdown()
    {
        return false;
    }

    public Alarm getAlarm()
    {
        return null;
    }

    public ChimePlayer getCarillon()
    {
        return null;
    }

    public ChimePlayer getAstro()
    {
        return null;
    }

    public TimeAnnouncer getMinuteRepeater()
    {
        return null;
    }

    public Chronograph getChrono()
    {
        return null;
    }

    public CountdownTimer getCountdown()
    {
        return null;
    }

    public abstract String getFaceName();

    // ____________________________ what the menu asks ____________________________

    public final boolean hasCarillon()
    {
        // The carillon menu appears exactly when the face reports a second hand.
        return hasSecondHand();
    }

    public final boolean hasAlarm()
    {
        return hasHourHand();
    }

    public final boolean hasMinuteRepeater()
    {
        return hasTickerRing();
    }

    public final boolean hasTimeSettings()
    {
        // Offered when the face has a chronograph, a countdown, or both.
        return hasChrono() || hasCountdown();
    }

    public final boolean hasTimeCorrection()
    {
        return false;
    }

    public final String getModel()
    {
        return getFaceName();
    }
}
