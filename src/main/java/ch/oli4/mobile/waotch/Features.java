package ch.oli4.mobile.waotch;

/**
 * The features this edition offers: those the face has built.
 */
public final class Features {

	private static Features instance = null;

	public static Features getInstance() {
		if ( instance == null ) {
			instance = new Features();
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

	public final boolean hasCarillon() {
		if ( WatchFace.getInstance() == null ) return WaotchApp.getInstance().hasCarillon();
		return WatchFace.getInstance().hasMinuteHand();
	}

	public final boolean hasAlarm() {
		if ( WatchFace.getInstance() == null ) return WaotchApp.getInstance().hasAlarm();
		return WatchFace.getInstance().hasRimHand();
	}

	public final boolean hasMinuteRepeater() {
		if ( WatchFace.getInstance() == null ) return WaotchApp.getInstance().hasMinuteRepeater();
		return WatchFace.getInstance().hasPointer();
	}

	public final boolean hasAstronomy() {
		if ( WatchFace.getInstance() == null ) return WaotchApp.getInstance().isAstronomySupported();
		return WatchFace.getInstance().hasSecondHand();
	}
}
