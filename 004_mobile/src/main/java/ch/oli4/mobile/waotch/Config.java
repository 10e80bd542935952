/*
 * Holds the watch's user settings as one shared object, keeps them in persistent storage and
 * pushes them onto the running watch components. The constructor starts a background thread, fills
 * every field with defaults and then reads each field back from storage, passing the default as
 * the second argument. Other code changes the public fields directly and then calls applyToDevice
 * or requestBackup. A backup request wakes the thread, which copies the live alarm time into the
 * private alarm fields, writes every field under a fixed key and finally re-applies all settings
 * to the device.
 */
package ch.oli4.mobile.waotch;

import ch.oli4.mobile.platform.Storage;
import ch.oli4.mobile.util.Semaphore;
import ch.oli4.mobile.waotch.complications.Mechanics;
import ch.oli4.mobile.waotch.complications.Melody;
import ch.oli4.mobile.waotch.timing.Astronomy;

/**
 * Global config settings
 * 
 */
public final class Config implements Runnable {
	// STATIC //
	private static Config instance = null;

	/**
	 * Creates the instance on the first call; that constructor starts the backup thread and runs
	 * all storage reads, so the first caller waits for them.
	 */
	public static Config getInstance() {
		if (Config.instance == null) {
			Config.instance = new Config();
		}
		return Config.instance;
	}

	// PUBLIC //

	// view config

	public int viewShape;

	/**
	 * Zoom step; applyToDevice turns it into a scale factor, and the test keys '1' and '7' change
	 * it by one.
	 */
	public int viewZoom;

	public boolean viewNight;

	public boolean viewDate;

	public boolean viewGlass;

	public boolean powerSafeMode;

	// carillon config

	public boolean carillonEnabled;

	public boolean carillonNightSilence;

	/**
	 * Passed unchanged to the carillon's night-silence setters; with the defaults 22 and 8 the
	 * begin value is larger than the end value.
	 */
	public int carillonNightSilenceBegin;

	public int carillonNightSilenceEnd;

	/**
	 * Index into the tempo table in applyToDevice, valid from 0 to 8; the default 4 selects 220.
	 */
	public int carillonTempo;

    public int carillonVolume ;
    
	/**
	 * Six gong melody strings; resetDefaults fills slots 0 to 3 and leaves 4 and 5 empty, and all
	 * six are stored as carillon-gong-0 to carillon-gong-5 and handed to the carillon.
	 */
	public String[] carillonGongs = new String[6];

	// alarm config

	public boolean alarmEnabled;

	public String alarmPreGong;

	public String alarmMainGong;

	/**
	 * Private because run refreshes these from the live alarm before each backup; applyToDevice
	 * writes them back with setHour, setMinute and setActive.
	 */
	private int alarmHour;

	private int alarmMinute;

	private boolean alarmLoaded;

	// mechanics

	public boolean minuteRepeaterEnabled;

	public boolean chronoEnabled;

	public boolean countdownEnabled;

	public int mechanicsAbraison;

	public boolean mechanicsNoise ;

	// astrocomplications

	public boolean astroEnabled;

	/**
	 * applyToDevice reads indices 0 to 3 one by one, so this array needs at least four entries; by
	 * default slot 3 is empty.
	 */
	public String[] astroGongs = new String[4];

	public String astroLocation;

	public int astroTimeSaving;

	// METHODS //

	public final void resetDefaults() {
		System.out.println("config reset()");

		// view

		this.viewShape = 0;

		this.viewZoom = 7;

		this.viewNight = true;

		this.viewDate = true;

		this.viewGlass = true;

		this.powerSafeMode = true;

		// carillon

		this.carillonEnabled = true;

		this.carillonNightSilence = true;

		this.carillonNightSilenceBegin = 22;

		this.carillonNightSilenceEnd = 8;

		this.carillonTempo = 4;

		this.carillonVolume = 80;
		
		

		for (int i = 0; i < this.carillonGongs.length; i++) {
			switch (i) {
			case 0:
				this.carillonGongs[i] = "0,h,c...";
				break;
			case 1:
				this.carillonGongs[i] = "15,1,..f.d...";
				break;
			case 2:
				this.carillonGongs[i] = "30,2,..f.d...";
				break;
			case 3:
				this.carillonGongs[i] = "45,3,..f.d...";
				break;
			default:
				this.carillonGongs[i] = "";
			}
		}

		// alarm

		this.alarmEnabled = true;

        this.alarmPreGong = "f...";
		
		this.alarmMainGong = "fvga....";

		this.alarmHour = 8;

		this.alarmMinute = 15;

		this.alarmLoaded = false;

		// mechanics
        
        this.minuteRepeaterEnabled = true ;        
        
        this.chronoEnabled = true ;
        
        this.countdownEnabled = true ;
        
        this.mechanicsAbraison = 3 ;
        
        this.mechanicsNoise  = true ;        

		// astro

		this.astroEnabled = false;

		for (int i = 0; i < this.astroGongs.length; i++) {
			switch (i) {
			case 0:
				this.astroGongs[i] = "1,cdedefgag...";
				break;
			case 1:
				this.astroGongs[i] = "1,fgf...";
				break;
			case 2:
				this.astroGongs[i] = "1,fgfefedec...";
				break;
			default:
				this.astroGongs[i] = "";
			}
		}

		// Defaults to the name of the first location Astronomy offers; applyToDevice passes this
		// name to Astronomy.setLocation.
		this.astroLocation = Astronomy.getLocations()[0].getName();

		this.astroTimeSaving = 0;
	}

	/**
	 * The storing itself happens later on the background thread in run, so the caller does not
	 * wait for storage.
	 */
	public final void requestBackup() {
		// wake the background thread to store the settings
		this.worker.release();
	}

	/**
	 * Created with zero permits, so the thread started in the constructor blocks in run until the
	 * first requestBackup.
	 */
	private Semaphore worker = new Semaphore(0);

	public final void run() {
		while (true) {
			// wait until a backup is requested
			this.worker.acquire(true);

			// Copies the alarm's active state and time first, so the stored values and the
			// following applyToDevice match what the alarm holds now; without an alarm the
			// restored values are kept.
			if (WatchApp.getInstance().hasAlarm()) {
				getInstance().alarmLoaded = WatchApp.getInstance().getAlarm().isActive();
				getInstance().alarmHour = WatchApp.getInstance().getAlarm().getHour();
				getInstance().alarmMinute = WatchApp.getInstance().getAlarm().getMinute();
			}

			// store data
			try {
				// A failing put ends the remaining writes of this round, but the thread keeps
				// looping and applyToDevice below still runs.
				System.out.println("config backup()");

				// view

				Storage.put("view-shape", this.viewShape);

				Storage.put("view-zoom", this.viewZoom);

				Storage.put("view-night", this.viewNight);

				Storage.put("view-date", this.viewDate);

				Storage.put("view-glass", this.viewGlass);

				Storage.put("view-powersafe-mode", this.powerSafeMode);

				// carillon

				Storage.put("carillon-enabled", this.carillonEnabled);

				Storage.put("carillon-night-silence", this.carillonNightSilence);

				Storage.put("carillon-night-silence-begin", this.carillonNightSilenceBegin);

				Storage.put("carillon-night-silence-end", this.carillonNightSilenceEnd);

				Storage.put("carillon-tempo", this.carillonTempo);

				Storage.put("carillon-volume", this.carillonVolume);
                
				for (int i = 0; i < this.carillonGongs.length; i++) {
					Storage.put("carillon-gong-" + i, this.carillonGongs[i]);
				}

				// alarm

				Storage.put("alarm-enabled", this.alarmEnabled);

				Storage.put("alarm-pre-gong", this.alarmPreGong);

				Storage.put("alarm-main-gong", this.alarmMainGong);

				Storage.put("alarm-hour", this.alarmHour);

				Storage.put("alarm-minute", this.alarmMinute);

				Storage.put("alarm-loaded", this.alarmLoaded);

				// mechanics

                Storage.put("minute-repeater-enabled", this.minuteRepeaterEnabled);
                        
                Storage.put("chrono-enabled", this.chronoEnabled);
                
                Storage.put("countdown-enabled", this.countdownEnabled);
                        
                Storage.put("mechanics-abraison", this.mechanicsAbraison);
                        
                Storage.put("mechanics-noise", this.mechanicsNoise);
                                                		            

                // astro

				Storage.put("astro-enabled", this.astroEnabled);

				for (int i = 0; i < this.astroGongs.length; i++) {
					Storage.put("astro-gong-" + i, this.astroGongs[i]);
				}

				Storage.put("astro-location", this.astroLocation);

				Storage.put("astro-time-saving", this.astroTimeSaving);

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Re-applies every setting after each backup, so changes made through the public
			// fields reach the components whenever a backup is requested.
			this.applyToDevice();
		}
	}

	/**
	 * Each read passes the field's current value, set by resetDefaults, as the second argument;
	 * called only from the constructor.
	 */
	private void restoreConfig() {
		// restore main data from storage
		try {
			System.out.println("config restore()");

			// view

			this.viewShape = Storage.get("view-shape", this.viewShape);

			this.viewZoom = Storage.get("view-zoom", this.viewZoom);

			this.viewNight = Storage.get("view-night", this.viewNight);

			this.viewDate = Storage.get("view-date", this.viewDate);

			this.viewGlass = Storage.get("view-glass", this.viewGlass);

			this.powerSafeMode = Storage.get("view-powersafe-mode", this.powerSafeMode);

			// carillon

			this.carillonEnabled = Storage.get("carillon-enabled", this.carillonEnabled);

			this.carillonNightSilence = Storage.get("carillon-night-silence", this.carillonNightSilence);

			this.carillonNightSilenceBegin = Storage.get("carillon-night-silence-begin", this.carillonNightSilenceBegin);

			this.carillonNightSilenceEnd = Storage.get("carillon-night-silence-end", this.carillonNightSilenceEnd);

			this.carillonTempo = Storage.get("carillon-tempo", this.carillonTempo);

			this.carillonVolume = Storage.get("carillon-volume", this.carillonVolume);

			for (int i = 0; i < this.carillonGongs.length; i++) {
				this.carillonGongs[i] = Storage.get("carillon-gong-" + i, this.carillonGongs[i]);
			}

			// alarm

			this.alarmEnabled = Storage.get("alarm-enabled", this.alarmEnabled);

			this.alarmPreGong = Storage.get("alarm-pre-gong", this.alarmPreGong);

			this.alarmMainGong = Storage.get("alarm-main-gong", this.alarmMainGong);

			this.alarmHour = Storage.get("alarm-hour", this.alarmHour);

			this.alarmMinute = Storage.get("alarm-minute", this.alarmMinute);

			this.alarmLoaded = Storage.get("alarm-loaded", this.alarmLoaded);

			// mechanics

            this.minuteRepeaterEnabled = Storage.get("minute-repeater-enabled", this.minuteRepeaterEnabled);
                    
            this.chronoEnabled = Storage.get("chrono-enabled", this.chronoEnabled);
            
            this.countdownEnabled = Storage.get("countdown-enabled", this.countdownEnabled);
                    
            this.mechanicsAbraison = Storage.get("mechanics-abraison", this.mechanicsAbraison);
            
            this.mechanicsNoise = Storage.get("mechanics-noise", this.mechanicsNoise);
			
			// astro

			this.astroEnabled = Storage.get("astro-enabled", this.astroEnabled);

			for (int i = 0; i < this.astroGongs.length; i++) {
				this.astroGongs[i] = Storage.get("astro-gong-" + i, this.astroGongs[i]);
			}

			this.astroLocation = Storage.get("astro-location", this.astroLocation);

			this.astroTimeSaving = Storage.get("astro-time-saving", this.astroTimeSaving);

		} catch (Exception e) {
			// On any read error every field goes back to its default, including ones already read,
			// and a backup is requested so storage is rewritten with a consistent set.
			e.printStackTrace();
			this.resetDefaults();
			this.requestBackup();
		}
	}

	/**
	 * Pushes each group of settings to its component, skipping optional features the app reports
	 * it lacks; one exception ends the method, so later groups keep their previous state.
	 */
	public final void applyToDevice() {
		// set config to waotch
		try {
			// With the default viewZoom of 7 the zoom passed below is (7 - 5.001) / 10 + 1, about
			// 1.2; viewShape 1 selects the alternate shape and any other value the normal one.
			System.out.println("config updateWaotch()");

			// view

			WatchApp.getInstance().getScreen().getListener().setAlternateShape(this.viewShape == 1);

			// 5..15 => about 1.0..2.0
			WatchApp.getInstance().getScreen().getListener().setZoom(
					(((float) this.viewZoom - 5.001F) / 10) + 1);

			WatchApp.getInstance().getScreen().getListener().setNightMode(this.viewNight);

			WatchApp.getInstance().getScreen().getListener().refresh();

			// carillon

			if (WatchApp.getInstance().hasCarillon()) {
				// carillonTempo must be 0 to 8; the default 4 sets tempo 220, and an index outside
				// the table throws, which skips every setting after this point.
				int[] tempi = new int[] { 440, 370, 311, 261, 220, 185, 155, 130, 110 };
				WatchApp.getInstance().getCarillon().setTempo(tempi[this.carillonTempo]);

				WatchApp.getInstance().getCarillon().setEnabled(this.carillonEnabled);

				WatchApp.getInstance().getCarillon().setNightSilence(this.carillonNightSilence);

				WatchApp.getInstance().getCarillon().setNightSilenceBegin(this.carillonNightSilenceBegin);

				WatchApp.getInstance().getCarillon().setNightSilenceEnd(this.carillonNightSilenceEnd);

				// Every slot becomes a Melody, including the empty default strings in slots 4 and
				// 5.
				for (int i = 0; i < this.carillonGongs.length; i++) {
					WatchApp.getInstance().getCarillon().setGong(i, new Melody(this.carillonGongs[i]));
				}
			}

			// alarm

			if (WatchApp.getInstance().hasAlarm()) {
				WatchApp.getInstance().getAlarm().setArmed(this.alarmEnabled);

				WatchApp.getInstance().getAlarm().setStopHandler(new Melody(this.alarmPreGong));

				WatchApp.getInstance().getAlarm().setStartHandler(new Melody(this.alarmMainGong));

				WatchApp.getInstance().getAlarm().setHour(this.alarmHour);
				WatchApp.getInstance().getAlarm().setMinute(this.alarmMinute);
				// Restores armed state, melodies and time, then the active flag that run saved.
				WatchApp.getInstance().getAlarm().setActive(this.alarmLoaded);
			}

			// mechanics

			if (WatchApp.getInstance().hasMinuteRepeater()) {
				WatchApp.getInstance().getMinuteRepeater().setEnabled(this.minuteRepeaterEnabled);
			}

			if (WatchApp.getInstance().hasChrono()) {
				WatchApp.getInstance().getChrono().setEnabled(this.chronoEnabled);
			}

			if (WatchApp.getInstance().hasCountdown()) {
				WatchApp.getInstance().getCountdown().setEnabled(this.countdownEnabled);
			}

			// Abrasion and noise are applied without a feature check, unlike the optional
			// components above.
			WatchApp.getInstance().getScreen().getListener().getMovement().setAbrasion(this.mechanicsAbraison);

			Mechanics.getInstance().setNoiseEnabled(this.mechanicsNoise);
            
            

			// astrocomplications

			if (WatchApp.getInstance().hasAstro()) {

				WatchApp.getInstance().getAstro().setEnabled(this.astroEnabled);

				// Each astro gong gets its own fixed first Melody argument, from -2000 for gong 0
				// down to -5000 for gong 3.
				WatchApp.getInstance().getAstro().setGong(0, new Melody(-2000, this.astroGongs[0]));

				WatchApp.getInstance().getAstro().setGong(1, new Melody(-3000, this.astroGongs[1]));

				WatchApp.getInstance().getAstro().setGong(2, new Melody(-4000, this.astroGongs[2]));

				WatchApp.getInstance().getAstro().setGong(3, new Melody(-5000, this.astroGongs[3]));
			}

			// set location and other particulars for astronomical calc
			Astronomy.setLocation(this.astroLocation);
			// Location and time saving are set on Astronomy even when the app has no astro
			// component.
			Astronomy.setTimeSaving(this.astroTimeSaving);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// CONSTRUCTORS //

	private Config() {
		// background thread for backups
		new Thread(this).start();

		// The thread already runs but stays blocked on the zero-permit semaphore; defaults must be
		// set before restoreConfig, whose reads pass each field's current value.
		this.resetDefaults();
		this.restoreConfig();
	}

}
