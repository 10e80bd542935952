package ch.oli4.mobile.waotch;

import ch.oli4.mobile.license.PersistentStore;

/**
 * The stored settings, one record store per key. Read once on first use; save writes them all and
 * applies them to the running face.
 */
public final class Settings {

	private static Settings instance = null;

	public boolean noiseEnabled = true;
	public int abrasion = 3;
	public boolean chronoEnabled = true;
	public boolean countdownEnabled = true;
	public boolean carillonEnabled = true;
	public boolean nightSilence = true;
	public int nightSilenceBegin = 22;
	public int nightSilenceEnd = 8;
	public int carillonTempo = 4;
	public int carillonVolume = 80;
	public String[] gongs = { "0,h,c...", "15,1,..f.d...", "30,2,..f.d...", "45,3,..f.d...", "", "" };

	public static Settings getInstance() {
		if ( instance == null ) {
			instance = new Settings();
		}
		return instance;
	}

	private Settings() {
		noiseEnabled = PersistentStore.loadBoolean( "mechanics-noise", noiseEnabled );
		abrasion = PersistentStore.loadInt( "mechanics-abraison", abrasion );
		chronoEnabled = PersistentStore.loadBoolean( "chrono-enabled", chronoEnabled );
		countdownEnabled = PersistentStore.loadBoolean( "countdown-enabled", countdownEnabled );
		carillonEnabled = PersistentStore.loadBoolean( "carillon-enabled", carillonEnabled );
		nightSilence = PersistentStore.loadBoolean( "carillon-night-silence", nightSilence );
		nightSilenceBegin = PersistentStore.loadInt( "carillon-night-silence-begin", nightSilenceBegin );
		nightSilenceEnd = PersistentStore.loadInt( "carillon-night-silence-end", nightSilenceEnd );
		carillonTempo = PersistentStore.loadInt( "carillon-tempo", carillonTempo );
		carillonVolume = PersistentStore.loadInt( "carillon-volume", carillonVolume );
		for ( int i = 0; i < gongs.length; i++ ) {
			gongs[i] = PersistentStore.loadStringOrDefault( "carillon-gong-" + i, gongs[i] );
		}
	}

	/**
	 * Writes every setting, then applies them.
	 */
	public final void save() {
		try {
			PersistentStore.saveBoolean( "mechanics-noise", noiseEnabled );
			PersistentStore.saveInt( "mechanics-abraison", abrasion );
			PersistentStore.saveBoolean( "chrono-enabled", chronoEnabled );
			PersistentStore.saveBoolean( "countdown-enabled", countdownEnabled );
			PersistentStore.saveBoolean( "carillon-enabled", carillonEnabled );
			PersistentStore.saveBoolean( "carillon-night-silence", nightSilence );
			PersistentStore.saveInt( "carillon-night-silence-begin", nightSilenceBegin );
			PersistentStore.saveInt( "carillon-night-silence-end", nightSilenceEnd );
			PersistentStore.saveInt( "carillon-tempo", carillonTempo );
			PersistentStore.saveInt( "carillon-volume", carillonVolume );
			for ( int i = 0; i < gongs.length; i++ ) {
				PersistentStore.saveString( "carillon-gong-" + i, gongs[i] );
			}
		}
		catch ( Exception e ) {
			e.printStackTrace();
		}
		WatchRuntime.instance().start();
	}
}
