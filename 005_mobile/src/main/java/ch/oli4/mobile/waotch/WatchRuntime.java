package ch.oli4.mobile.waotch;

import ch.oli4.mobile.waotch.audio.ChimeRegistry;
import ch.oli4.mobile.waotch.audio.Melody;

/**
 * Pushes the stored settings into the running face: carillon, chrono and countdown enable,
 * mechanics. Called once the face is built and after every save.
 */
public final class WatchRuntime {

	private static WatchRuntime instance = null;

	public static WatchRuntime instance() {
		if ( instance == null ) {
			instance = new WatchRuntime();
		}
		return instance;
	}

	public final void start() {
		WatchFace face = WatchFace.getInstance();
		Settings settings = Settings.getInstance();
		try {
			// The sounds read the shared volume 0..8.
			Config.getInstance().volume = settings.carillonVolume * 8 / 100;

			if ( face.hasMinuteHand() ) {
				// pause between two notes in ms, by tempo 0..8
				int[] delays = new int[] { 440, 370, 311, 261, 220, 185, 155, 130, 110 };

				face.getMinuteHand().setTempo( delays[settings.carillonTempo] );
				face.getMinuteHand().setEnabled2( settings.carillonEnabled );
				face.getMinuteHand().setQuiet( settings.nightSilence );
				for ( int i = 0; i < settings.gongs.length; i++ ) {
					face.getMinuteHand().setMelodyAt( i, new Melody( settings.gongs[i] ) );
				}
			}
			// This face has no alarm or repeater page: both stay on.
			if ( face.hasRimHand() ) {
				face.getRimHand().setArmed( true );
			}
			if ( face.hasPointer() ) {
				face.getPointer().setEnabled3( true );
			}
			if ( face.hasDialGlow() ) {
				face.getDialGlow().setActive( settings.chronoEnabled );
			}
			if ( face.hasCrown() ) {
				face.getCrown().setActive( settings.countdownEnabled );
			}
			face.getContext().getRoot().setAbrasion( settings.abrasion );
			ChimeRegistry.getInstance().setEnabled( settings.noiseEnabled );
		}
		catch ( Exception e ) {
			e.printStackTrace();
		}
	}
}
