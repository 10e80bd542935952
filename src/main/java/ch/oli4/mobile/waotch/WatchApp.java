/*
 * Abstract MIDlet base that concrete watch editions extend: the constructor publishes itself as
 * the global instance, shows a splash and sets up activation for the product name. Subclasses
 * supply the timer and the optional components through the abstract has/get pairs. The first
 * startApp builds the app controller, runs setup and starts the screen and carillon; every start
 * starts the timer, and pause stops it and asks Config to back up the settings.
 */
package ch.oli4.mobile.waotch;

import lib.gui.widgets.Popup;

import ch.oli4.mobile.platform.Activation;
import ch.oli4.mobile.platform.DemoListener;
import ch.oli4.mobile.platform.Product;
import ch.oli4.mobile.util.ThreadUtil;
import ch.oli4.mobile.waotch.alarm.AlarmController;
import ch.oli4.mobile.waotch.complications.Chime;
import ch.oli4.mobile.waotch.complications.MinuteRepeater;
import ch.oli4.mobile.waotch.timing.Chronograph;
import ch.oli4.mobile.waotch.timing.Countdown;
import ch.oli4.mobile.waotch.timing.SunTimer;
import ch.oli4.mobile.waotch.ui.AppController;
import ch.oli4.mobile.waotch.ui.IconItem;
import ch.oli4.mobile.waotch.ui.SplashCanvas;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Base MIDlet of the watch application
 * 
 */
public abstract class WatchApp extends MIDlet implements DemoListener {
	// STATIC //
	private static WatchApp instance = null;

	/**
	 * Returns null until a subclass constructor has run.
	 */
	public static WatchApp getInstance() {
		return WatchApp.instance;
	}

	public static String getAppName() {
        return "activable";
	}

	public static String getCopyright() {
        return "(c) 2010 Sample Studio Ltd";
	}

	private boolean firstStart = true;

	/**
	 * firstStart is cleared even when setup throws, so a failed first start is not retried; later
	 * starts after a pause only restart the timer.
	 */
	protected final void startApp() {
		if (this.firstStart) {

			try {

				// create app controller
				this.screen = new AppController(this);

				// setup runs after the controller exists, so subclasses can use getScreen there,
				// and before the screen is started.
				this.setup();

				this.getScreen().start();

                // start the carillon
                if (this.hasCarillon()) {
                    this.getCarillon().start();
                }

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		this.firstStart = false;
		this.getTimer().start();
	}

	protected abstract void setup();

	protected final void destroyApp(boolean unconditional) throws MIDletStateChangeException {

		if (unconditional) {
			this.pauseApp();
			this.notifyDestroyed();
		} else {
			// A refused exit throws MIDletStateChangeException, which keeps the MIDlet running.
			if (AppController.confirmExit()) {
				this.pauseApp();
				this.notifyDestroyed();
			} else {
				// do not go out, throw exception
				throw new MIDletStateChangeException();
			}
		}

	}

	protected final void pauseApp() {
		// pause app
		this.getTimer().stop();

		// store config
		Config.getInstance().requestBackup();
	}

	// METHODS //
	public final void showDemoExpired() {
		Popup alert = new Popup("demo");
		alert.append(new IconItem("demoTimeExpiredWaotchWillShutDown"));
		alert.setTimeout(10000L);
        alert.setPriority(5);
		alert.show();
		// Blocks the calling thread for the same 10 seconds the popup is shown, then exits
		// unconditionally, which also pauses the app and triggers a settings backup.
		ThreadUtil.sleep(10000L);

		try {
			this.destroyApp(true);
		} catch (Exception e) {
			// ignore
		}
	}

	// attributes

	private AppController screen;

	public final AppController getScreen() {
		return this.screen;
	}

	public abstract SunTimer getTimer();

	public abstract boolean hasAlarm();

	public abstract AlarmController getAlarm();

	public abstract boolean hasCarillon();

	public abstract Chime getCarillon();
    
	public abstract boolean hasAstro();

	public abstract Chime getAstro();    
    
	public abstract boolean hasMinuteRepeater();

    public abstract MinuteRepeater getMinuteRepeater();    
    
    public abstract boolean hasChrono();

    public abstract Chronograph getChrono();    
    
    public abstract boolean hasCountdown();

    public abstract Countdown getCountdown();
    
    public abstract String getProductName();
    
	// CONSTRUCTORS //
	public WatchApp() {
		// global reference to the midlet (dynamic sub-classes)
		WatchApp.instance = this;

		// splash
		try {
			// Splash failures are only printed, so activation setup below still runs;
			// getProductName is then called from this base constructor, before the subclass's own
			// field initialisers, so overrides must not rely on them.
			new SplashCanvas(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// set up activation for this product
		Activation.init(Product.forName(this.getProductName()));
        // Registers this MIDlet as the demo listener; its showDemoExpired is defined above.
        Activation.getInstance().setDemoListener(this);
	}

}
