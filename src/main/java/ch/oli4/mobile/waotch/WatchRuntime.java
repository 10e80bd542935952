package ch.oli4.mobile.waotch;

import ch.oli4.mobile.waotch.audio.ChimeRegistry;
import ch.oli4.mobile.waotch.audio.Melody;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.time.SunPosition;

/**
 * Pushes the settings into the running face: view, carillon, alarm, repeater, chrono and
 * countdown enable, mechanics, sun-event chime and location. Called once the face is built and,
 * through Settings.apply, after every save.
 */
public final class WatchRuntime {

	private static WatchRuntime instance = null;

	public static WatchRuntime instance() {
		if ( instance == null ) {
			instance = new WatchRuntime();
		}
		return instance;
	}

	public final void applySettings() {
		WatchFace face = WatchFace.getInstance();
		Settings settings = Settings.getInstance();
		try {
			// The sounds read the shared volume 0..8.
			Config.getInstance().volume = settings.carillonVolume;

			if ( face.hasCarillon() ) {
				// pause between two notes in ms, by tempo 0..8
				int[] delays = new int[] { 440, 370, 311, 261, 220, 185, 155, 130, 110 };

				face.getCarillon().setTempo( delays[settings.carillonTempo] );
				face.getCarillon().setActive( settings.carillonEnabled );
				for ( int i = 0; i < settings.gongs.length; i++ ) {
					face.getCarillon().setMelodyAt( i, new Melody( settings.gongs[i] ) );
				}
			}
			if ( face.hasAlarm() ) {
				face.getAlarm().setArmed( settings.alarmEnabled );
				face.getAlarm().setPreRingMelody( new Melody( settings.preAlarmGong ) );
				face.getAlarm().setRingMelody( new Melody( settings.mainAlarmGong ) );
				settings.restoreAlarm();
			}
			if ( face.hasMinuteRepeater() ) {
				face.getMinuteRepeater().setActive( settings.minuteRepeaterEnabled );
			}
			if ( face.hasStopwatch() ) {
				face.getStopwatch().setActive( settings.chronoEnabled );
			}
			if ( face.hasCountdown() ) {
				face.getCountdown().setActive( settings.countdownEnabled );
			}
			if ( face.hasSunEventChime() ) {
				// sun events: sunrise -2000, culmination -3000, sunset -4000, opposition -5000
				face.getSunEventChime().setActive( settings.astronomyEnabled );
				for ( int i = 0; i < settings.astronomyGongs.length; i++ ) {
					face.getSunEventChime().setMelodyAt( i, new Melody( -2000 - i * 1000, settings.astronomyGongs[i] ) );
				}
			}
			SunPosition.loadLocation( settings.location );
			SunPosition.setTimeZone( settings.daylightSavingTime );
			face.getContext().getRoot().setAbrasion( settings.abrasion );
			// zoom 5 gives about 1.0, zoom 7 gives 1.2 and zoom 3 gives 0.8
			face.getContext().getRoot().setShape( settings.shapeIndex == 1, 1f + ( settings.zoom - 5.001f ) / 10f );
			ChimeRegistry.getInstance().setEnabled( settings.noiseEnabled );
		}
		catch ( Exception e ) {
			e.printStackTrace();
		}
	}

	/**
	 * Called by the clock screen, the clock's first listener, before the carillon hears the new
	 * minute: inside the night silence hours the carillon is off.
	 */
	public final void onMinute( Clock clock ) {
		Settings settings = Settings.getInstance();
		if ( WatchFace.getInstance().hasCarillon() ) {
			WatchFace.getInstance().getCarillon().setActive( settings.carillonEnabled && !settings.isSilent( clock ) );
		}
	}
}
