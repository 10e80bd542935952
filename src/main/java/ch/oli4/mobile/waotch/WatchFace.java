package ch.oli4.mobile.waotch;

import lib.ui.core.Notification;

import ch.oli4.mobile.license.LicenseManager;
import ch.oli4.mobile.license.SerialKey;
import ch.oli4.mobile.scheduler.Pacer;
import ch.oli4.mobile.timer.IdleListener;
import ch.oli4.mobile.timer.Watchdog;
import ch.oli4.mobile.waotch.audio.Alarm;
import ch.oli4.mobile.waotch.audio.ChimePlayer;
import ch.oli4.mobile.waotch.audio.TimeAnnouncer;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.time.Countdown;
import ch.oli4.mobile.waotch.time.Stopwatch;
import ch.oli4.mobile.waotch.ui.IconHeader;
import ch.oli4.mobile.waotch.ui.Navigator;
import ch.oli4.mobile.waotch.ui.SplashCanvas;

import javax.microedition.midlet.MIDlet;

/**
 * MIDlet base of a face. The subclass builds the face in buildFace, once, on the first
 * start; the clock runs while the MIDlet is active.
 */
public abstract class WatchFace extends MIDlet implements IdleListener {

	private static WatchFace instance = null;

	private Navigator context;

	private boolean firstStart = true;

	public WatchFace() {
		instance = this;
		try {
			// A failed splash is not fatal.
			new SplashCanvas( this );
		}
		catch ( Exception e ) {
			e.printStackTrace();
		}
		LicenseManager.getInstanceWithSeed( SerialKey.checksum( getFaceName() ) );
		new Watchdog( this );
	}

	public static WatchFace getInstance() {
		return instance;
	}

	/**
	 * The face is built on the first call only; the clock restarts on every resume.
	 */
	protected final void startApp() {
		if ( firstStart ) {
			try {
				context = new Navigator( this );
				buildFace();
				context.start();
			}
			catch ( Exception e ) {
				e.printStackTrace();
			}
		}
		firstStart = false;
		getClock().start();
	}

	protected final void pauseApp() {
		getClock().stop();
		Settings.getInstance().save();
	}

	protected final void destroyApp( boolean unconditional ) {
		pauseApp();
		notifyDestroyed();
	}

	/**
	 * The trial is over: a notice, then the program shuts down.
	 */
	public final void onTimeout() {
		Notification notification = new Notification( "demo" );
		notification.add( new IconHeader( "demoTimeExpiredWaotchWillShutDown" ) );
		notification.setTimeout( 10000L );
		notification.setPriority( 5 );
		notification.show();

		Pacer.pause( 10000L );
		destroyApp( true );
	}

	protected final Navigator getContext() {
		return context;
	}

	protected abstract void buildFace();

	public abstract Clock getClock();

	public abstract boolean hasCarillon();

	public abstract ChimePlayer getCarillon();

	public abstract boolean hasAlarm();

	public abstract Alarm getAlarm();

	public abstract boolean hasMinuteRepeater();

	public abstract TimeAnnouncer getMinuteRepeater();

	/**
	 * The sun-event chime; a face without one keeps these.
	 */
	public boolean hasSunEventChime() {
		return false;
	}

	public ChimePlayer getSunEventChime() {
		return null;
	}

	public abstract boolean hasStopwatch();

	public abstract Stopwatch getStopwatch();

	public abstract boolean hasCountdown();

	public abstract Countdown getCountdown();

	public abstract String getFaceName();
}
