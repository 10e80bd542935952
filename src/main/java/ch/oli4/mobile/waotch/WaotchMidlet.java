/*
 * Base MIDlet for the watch programs. The constructor records the single instance, shows a splash
 * screen and sets up the license manager, seeded from the app name, with itself as the listener
 * for trial expiry. The first startApp builds the ClockController view, lets the subclass
 * initialize, starts the view and plays the carillon prelude if it is ready. Every startApp starts
 * the clock, and pauseApp stops it and tells Config to update. Subclasses provide the clock and
 * the optional audio and timing parts through abstract getters, most of them paired with a
 * readiness check.
 */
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
import ch.oli4.mobile.waotch.ui.ClockController;
import ch.oli4.mobile.waotch.ui.IconHeader;
import ch.oli4.mobile.waotch.ui.SplashCanvas;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public abstract class WaotchMidlet extends MIDlet implements TrialExpiryListener{

  public WaotchMidlet(){
    // Set before anything else, so getInstance already returns this object during the rest of
    // construction.
    instance= this;
    try{
      // A splash screen that fails is only logged; startup goes on.
      new SplashCanvas(this);
    }catch(Exception e){
      e.printStackTrace();
    }
    LicenseManager.getInstanceWithSeed(SerialKey.checksum(getAppName()));
    LicenseManager.getInstance().setExpiryListener(this);
  }

  private static WaotchMidlet instance= null;
  public static WaotchMidlet getInstance(){ return instance; }

  // lifecycle

  private boolean firstStart= true;

  protected final void startApp(){
    // Only the first start builds the view; an exception there is printed, and the clock is still
    // started below.
    if(firstStart){
      try{
        view= new ClockController(this);
        initialize();
        view.start();
        if(isCarillonReady()) getCarillon().playPrelude();
      }catch(Exception e){ e.printStackTrace(); }
    }

    firstStart= false;
    getClock().start();
  }

  protected abstract void initialize();

  protected final void destroyApp(boolean unconditional) throws MIDletStateChangeException{
    // Unless the exit is forced, it is asked first; Cancel keeps the program running.
    if(!unconditional && !ClockController.confirmExit()) throw new MIDletStateChangeException();
    // Stops the clock and notifies Config before the MIDlet reports itself destroyed.
    pauseApp();

    notifyDestroyed();
  }

  protected final void pauseApp(){
    getClock().stop();
    Config.getInstance().notifyUpdate();
  }

/**
** Shows a notice and shuts the program down once the trial has expired.
*/
  public final void onTrialExpired(){
    Notification notification= new Notification("demo");
    notification.add(new IconHeader("demoTimeExpiredWaotchWillShutDown"));

    notification.setTimeout(10000L);
    notification.setPriority(5);
    notification.show();

    // Blocks the calling thread for the ten seconds the notice stays up, then exits
    // unconditionally, so no exit confirmation is asked.
    Pacer.pause(10000L);  // time to read the notice
    try{ destroyApp(true); }catch(MIDletStateChangeException e){ }
  }

  // stuff

  private ClockController view;
  protected final ClockController getView(){ return view; }

  public abstract Clock getClock();
  public abstract boolean isAlarmReady();
  public abstract Alarm getAlarm();

  public abstract boolean isCarillonReady();
  public abstract ChimePlayer getCarillon();

  public abstract boolean isAstroReady();
  public abstract ChimePlayer getAstro();

  public abstract boolean isRepeaterReady();
  public abstract TimeAnnouncer getRepeater();

  public abstract boolean isChronoReady();
  public abstract Stopwatch getChrono();

  public abstract boolean isCountdownReady();
  public abstract Countdown getCountdown();

  public abstract String getAppName();

  public static String getActivableName(){ return "activable"; }

  public static String getCopyright(){ return "(c) 2009 Example Company"; }

}
