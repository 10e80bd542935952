/*
 * Keeps every user setting in public fields, filled first by resetDefaults and then by restore
 * from PersistentStore under string keys. Saving is done by run on its own thread, which waits on
 * a semaphore that notifyUpdate releases once per request. After each save, run calls
 * updateWaotch, which pushes the values into the display, ChimeRegistry, SunPosition and each
 * WaotchMidlet component that reports ready. The fields are shared between the callers that edit
 * them and the backup thread that reads them. An edit is stored only when notifyUpdate is called
 * after it.
 */
package ch.oli4.mobile.waotch;

import ch.oli4.mobile.license.PersistentStore;
import ch.oli4.mobile.scheduler.Semaphore;
import ch.oli4.mobile.waotch.audio.ChimeRegistry;
import ch.oli4.mobile.waotch.audio.Melody;
import ch.oli4.mobile.waotch.time.SunPosition;

/**
 * A lazily created singleton that also runs a background thread which saves the settings.
 */
public final class Config implements Runnable{

  /**
   * The backup thread blocks on the semaphore, so starting it before the defaults and restore are
   * in place writes nothing early.
   */
  private Config(){
    (new Thread(this)).start();  // backup operations in background
    // Defaults go in before restore, so a key absent from the store keeps its default rather than
    // the field's zero or null.
    resetDefaults();
    restore();
  }

  /**
   * Stays null until the first getInstance call has finished the constructor, including the
   * restore from the store.
   */
  private static Config instance= null;
  public static Config getInstance(){
    if(instance == null) instance= new Config();
    return instance;
  }

  /**
   * restore() relies on these values as its fallbacks, so this must run first.
   */
  public final void resetDefaults(){
    System.out.println("config reset()");

    // view

    shape= 0;
    // No bounds are kept here. KeyHandler's zoom keys add or subtract one without limit, and
    // updateWaotch turns any value into a scale.
    zoom= 7;
    night= true;
    date= true;
    glass= true;
    powersafeMode= true;

    // carillon

    carillonEnabled= true;
    nightSilence= true;
    // Used as an index into the nine-entry frequency table in updateWaotch, so only 0 to 8 work;
    // tempo 4 picks 220.
    tempo= 4;
    volume= 6;  // 0..8
    // Six gong slots. Slots 4 and 5 default to empty strings.
    for(int i= 0; i < gongs.length; i++) switch(i){
      // Slot i is handed whole to new Melody and set at carillon index i in updateWaotch; an empty
      // string is passed the same way.
      case 0: gongs[i]= "0,h,c...";
        break;
      case 1: gongs[i]= "15,1,..f.d...";
        break;
      case 2: gongs[i]= "30,2,..f.d...";
        break;
      case 3: gongs[i]= "45,3,..f.d...";
        break;
      default:
        gongs[i]="";
    }

    // alarm

    alarmEnabled= true;
    preGong= "f...";
    mainGong= "fvga....";
    alarmHour= 8;
    alarmMinute= 15;
    // Each save overwrites these three with the live alarm's values whenever the alarm reports
    // ready, so these defaults matter only before that.
    alarmLoaded= false;

    // mechanics

    minuteRepeaterEnabled= true;
    chronoEnabled= true;
    countdownEnabled= true;
    // Passed unchanged to the mechanics' setAbrasion in updateWaotch.
    abraison= 3;
    noise= true;

    // astro

    astroEnabled= false;
    // Four astro slots. Slot 3 defaults to an empty string.
    for(int i= 0; i < astroGongs.length; i++) switch(i){
      // In updateWaotch, slots 0 to 3 are paired with the fixed first Melody arguments -2000,
      // -3000, -4000 and -5000, in that order.
      case 0: astroGongs[i]= "1,cdedefgag...";
        break;
      case 1: astroGongs[i]= "1,fgf...";
        break;
      case 2: astroGongs[i]= "1,fgfefedec...";
        break;
      default:
        astroGongs[i]="";
    }
    // Stores the city's description string, which updateWaotch later hands back to
    // SunPosition.loadLocation.
    astroLocation= SunPosition.getCities()[0].getDescription();
    astroTimeSaving= 0;
  }

  /**
   * Each call causes one full save on the backup thread. Several quick calls queue several saves.
   */
  public final void notifyUpdate(){  // trigger background backup
    // The semaphore starts at zero, so each call raises the count by one and each unit lets the
    // backup loop run one full pass; three quick calls give three saves.
    semaphore.release();
  }

  /**
   * Saves every key, then pushes the values back into the running components.
   */
  public final void run(){  // background backup loop
    while(true){
      // Blocks until a release has raised the count above zero.
      semaphore.acquire(true);  // wait for a backup request

      // Copies the live alarm state into the config first, so alarm changes made elsewhere survive
      // a save.
      if(WaotchMidlet.getInstance().isAlarmReady()){
        // Read through getInstance rather than this; both name the same object once the
        // constructor has returned.
        getInstance().alarmLoaded= WaotchMidlet.getInstance().getAlarm().isActive();
        getInstance().alarmHour= WaotchMidlet.getInstance().getAlarm().getHour();
        getInstance().alarmMinute= WaotchMidlet.getInstance().getAlarm().getMinute();
      }

      Config config= this;

      // One try covers every key, so a failing save skips the keys after it for this pass.
      // updateWaotch below still runs, and the loop goes back to waiting for the next request.
      try{
        System.out.println("config backup()");
        PersistentStore.saveInt("view-shape", config.shape);
        PersistentStore.saveInt("view-zoom", config.zoom);
        PersistentStore.saveBoolean("view-night", config.night);
        PersistentStore.saveBoolean("view-date", config.date);
        PersistentStore.saveBoolean("view-glass", config.glass);
        PersistentStore.saveBoolean("view-powersafe-mode", config.powersafeMode);

        PersistentStore.saveBoolean("carillon-enabled", config.carillonEnabled);
        PersistentStore.saveBoolean("carillon-night-silence", config.nightSilence);
        PersistentStore.saveInt("carillon-tempo", config.tempo);
        PersistentStore.saveInt("carillon-volume", config.volume);
        // Writes the keys carillon-gong-0 to carillon-gong-5 for the six slots; restore reads the
        // same names.
        for(int i= 0; i < config.gongs.length; i++) PersistentStore.saveString("carillon-gong-" + i, config.gongs[i]);

        PersistentStore.saveBoolean("alarm-enabled", config.alarmEnabled);
        PersistentStore.saveString("alarm-pre-gong", config.preGong);
        PersistentStore.saveString("alarm-main-gong", config.mainGong);
        PersistentStore.saveInt("alarm-hour", config.alarmHour);
        PersistentStore.saveInt("alarm-minute", config.alarmMinute);
        PersistentStore.saveBoolean("alarm-loaded", config.alarmLoaded);

        PersistentStore.saveBoolean("minute-repeater-enabled", config.minuteRepeaterEnabled);
        PersistentStore.saveBoolean("chrono-enabled", config.chronoEnabled);
        PersistentStore.saveBoolean("countdown-enabled", config.countdownEnabled);
        PersistentStore.saveInt("mechanics-abraison", config.abraison);
        PersistentStore.saveBoolean("mechanics-noise", config.noise);

        PersistentStore.saveBoolean("astro-enabled", config.astroEnabled);
        for(int i= 0; i < config.astroGongs.length; i++) PersistentStore.saveString("astro-gong-" + i, config.astroGongs[i]);
        PersistentStore.saveString("astro-location", config.astroLocation);
        PersistentStore.saveInt("astro-time-saving", config.astroTimeSaving);

      }catch(Exception e){
        e.printStackTrace();
      }

      // Applies the values even when the save above failed part way.
      config.updateWaotch();
    }
  }

  /**
   * Keys must match those in run(). A missing key keeps the value set by resetDefaults.
   */
  private void restore(){
    // A single failing load ends the whole restore, so the fields after it are left at their
    // defaults until the catch below resets all of them.
    try{
      System.out.println("config restore()");

      shape= PersistentStore.loadInt("view-shape", shape);
      zoom= PersistentStore.loadInt("view-zoom", zoom);
      night= PersistentStore.loadBoolean("view-night", night);
      date= PersistentStore.loadBoolean("view-date", date);
      glass= PersistentStore.loadBoolean("view-glass", glass);
      powersafeMode= PersistentStore.loadBoolean("view-powersafe-mode", powersafeMode);

      carillonEnabled= PersistentStore.loadBoolean("carillon-enabled", carillonEnabled);
      nightSilence= PersistentStore.loadBoolean("carillon-night-silence", nightSilence);
      tempo= PersistentStore.loadInt("carillon-tempo", tempo);
      volume= PersistentStore.loadInt("carillon-volume", volume);
      for(int i= 0; i < gongs.length; i++) gongs[i]= PersistentStore.loadStringOrDefault("carillon-gong-" + i, gongs[i]);

      alarmEnabled= PersistentStore.loadBoolean("alarm-enabled", alarmEnabled);
      preGong= PersistentStore.loadStringOrDefault("alarm-pre-gong", preGong);
      mainGong= PersistentStore.loadStringOrDefault("alarm-main-gong", mainGong);
      alarmHour= PersistentStore.loadInt("alarm-hour", alarmHour);
      alarmMinute= PersistentStore.loadInt("alarm-minute", alarmMinute);
      alarmLoaded= PersistentStore.loadBoolean("alarm-loaded", alarmLoaded);

      minuteRepeaterEnabled= PersistentStore.loadBoolean("minute-repeater-enabled", minuteRepeaterEnabled);
      chronoEnabled= PersistentStore.loadBoolean("chrono-enabled", chronoEnabled);
      countdownEnabled= PersistentStore.loadBoolean("countdown-enabled", countdownEnabled);
      abraison= PersistentStore.loadInt("mechanics-abraison", abraison);
      noise= PersistentStore.loadBoolean("mechanics-noise", noise);

      astroEnabled= PersistentStore.loadBoolean("astro-enabled", astroEnabled);
      for(int i= 0; i < astroGongs.length; i++) astroGongs[i]= PersistentStore.loadStringOrDefault("astro-gong-" + i, astroGongs[i]);
      astroLocation= PersistentStore.loadStringOrDefault("astro-location", astroLocation);
      astroTimeSaving= PersistentStore.loadInt("astro-time-saving", astroTimeSaving);

    }catch(Exception e){
      e.printStackTrace();
      // Also drops the values already loaded in this call, so the program runs on defaults only.
      resetDefaults();
      semaphore.release();  // overwrite existing malformed config
    }
  }

  /**
   * Callable at any time, because each subsystem is touched only once it reports ready. Any
   * exception aborts the remaining steps.
   */
  public final void updateWaotch(){
    try{
      System.out.println("config updateWaotch()");

      // Only shape 1 selects the alternate shape; 0 or any other value gives the standard one.
      WaotchMidlet.getInstance().getView().getNextDisplay().setAlternateShape(shape == 1);
      // zoom 5 gives about 1.0, zoom 7 gives 1.1999, and zoom 3 gives 0.7999.
      float scale= 1f + (zoom - 5.001f) / 10f;
      WaotchMidlet.getInstance().getView().getNextDisplay().setZoom(scale);

      WaotchMidlet.getInstance().getView().getNextDisplay().setNightMode(night);
      WaotchMidlet.getInstance().getView().getNextDisplay().refresh();

      // The view, mechanics, ChimeRegistry and SunPosition steps run without a readiness check,
      // while each component block below is skipped when its isXReady is false.
      if(WaotchMidlet.getInstance().isCarillonReady()){
        // carillon

        int[] freqs= new int[]{ 440, 370, 311, 261, 220, 185, 155, 130, 110 };

        // Larger tempo indexes pick smaller values: tempo 0 gives 440 and tempo 8 gives 110. Tempo
        // 9 throws, and the catch swallows it after skipping every later step.
        WaotchMidlet.getInstance().getCarillon().setTempo(freqs[tempo]);
        WaotchMidlet.getInstance().getCarillon().setActive(carillonEnabled);
        WaotchMidlet.getInstance().getCarillon().setQuiet(nightSilence);
        for(int i= 0; i < gongs.length; i++) WaotchMidlet.getInstance().getCarillon().setMelodyAt(i, new Melody(gongs[i]));
      }

      if(WaotchMidlet.getInstance().isAlarmReady()){
        // alarm

        WaotchMidlet.getInstance().getAlarm().setArmed(alarmEnabled);
        WaotchMidlet.getInstance().getAlarm().setPreRingMelody(new Melody(preGong));
        WaotchMidlet.getInstance().getAlarm().setRingMelody(new Melody(mainGong));
        WaotchMidlet.getInstance().getAlarm().setHour(alarmHour);
        WaotchMidlet.getInstance().getAlarm().setMinute(alarmMinute);
        // Activated last, once the melodies, hour and minute are in place.
        WaotchMidlet.getInstance().getAlarm().setActive(alarmLoaded);
      }

      if(WaotchMidlet.getInstance().isRepeaterReady())
        // minute repeater
        WaotchMidlet.getInstance().getRepeater().setActive(minuteRepeaterEnabled);

      if(WaotchMidlet.getInstance().isChronoReady())
        // chrono
        WaotchMidlet.getInstance().getChrono().setActive(chronoEnabled);

      if(WaotchMidlet.getInstance().isCountdownReady())
        // countdown
        WaotchMidlet.getInstance().getCountdown().setActive(countdownEnabled);

      // mechanics
      WaotchMidlet.getInstance().getView().getNextDisplay().getMechanics().setAbrasion(abraison);
      // Applied to the ChimeRegistry singleton rather than to a WaotchMidlet component, so it
      // needs no readiness check.
      ChimeRegistry.getInstance().setEnabled(noise);

      if(WaotchMidlet.getInstance().isAstroReady()){
        // astro
        WaotchMidlet.getInstance().getAstro().setEnabled(astroEnabled);
        WaotchMidlet.getInstance().getAstro().setMelodyAt(0, new Melody(-2000, astroGongs[0]));
        WaotchMidlet.getInstance().getAstro().setMelodyAt(1, new Melody(-3000, astroGongs[1]));
        WaotchMidlet.getInstance().getAstro().setMelodyAt(2, new Melody(-4000, astroGongs[2]));
        WaotchMidlet.getInstance().getAstro().setMelodyAt(3, new Melody(-5000, astroGongs[3]));
      }
      // Runs even when the astro component is not ready, so the location and time zone follow the
      // config either way.
      SunPosition.loadLocation(astroLocation);
      SunPosition.setTimeZone(astroTimeSaving);
    }catch(Exception e){
      e.printStackTrace();
    }
  }

  // view

  public int shape;
  public int zoom;
  public boolean night;
  public boolean date;
  public boolean glass;
  public boolean powersafeMode;

  // carillon

  public boolean carillonEnabled;
  public boolean nightSilence;
  public int tempo;
  public int volume;
  /**
   * Six slots, matching the keys carillon-gong-0 to 5 in run and restore and the switch in
   * resetDefaults.
   */
  public String[] gongs= new String[6];

  // alarms

  public boolean alarmEnabled;
  public String preGong;
  public String mainGong;
  /**
   * Private, so these change only through the backup and restore paths.
   */
  private int alarmHour;
  /**
   * alarmLoaded records whether the alarm was active at the last save, and is given back to the
   * alarm through setActive.
   */
  private int alarmMinute;
  private boolean alarmLoaded;

  // mechanics

  public boolean minuteRepeaterEnabled;
  public boolean chronoEnabled;
  public boolean countdownEnabled;
  public int abraison;
  public boolean noise;

  // astro

  public boolean astroEnabled;
  /**
   * Four slots; updateWaotch reads indexes 0 to 3 directly, so the length must stay at least four.
   */
  public String[] astroGongs= new String[4];
  public String astroLocation;
  public int astroTimeSaving;

  // stuff

  private Semaphore semaphore= new Semaphore(0);

}
