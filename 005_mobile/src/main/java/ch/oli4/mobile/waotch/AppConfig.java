package ch.oli4.mobile.waotch;

/**
 * The features this edition offers: those the face has built.
 */
public final class AppConfig {

	private static AppConfig instance = null;

	public static AppConfig getInstance() {
		if ( instance == null ) {
			instance = new AppConfig();
		}
		return instance;
	}

	public final boolean hasChrono() {
		if ( WatchFace.getInstance() == null ) return WaotchApp.getInstance().hasTimeZones();
		return WatchFace.getInstance().hasDialGlow();
	}

	public final boolean hasCountdown() {
		if ( WatchFace.getInstance() == null ) return WaotchApp.getInstance().hasTimeSync();
		return WatchFace.getInstance().hasCrown();
	}
}
