/*
 * Every query first checks WatchFace. When one exists it answers. Otherwise the WaotchApp answers,
 * and on a ClockFace that is its matching has* method.
 */
package ch.oli4.mobile.waotch;

/**
 * The features this edition offers: those the face has built.
 */
public final class Features {

	private static Features instance = null;

	public static Features getInstance() {
		// Lazily created on the first call and never replaced.
		if ( instance == null ) {
			instance = new Features();
		}
		return instance;
	}

	public final boolean hasChrono() {
		// At least one of WatchFace or WaotchApp must be set. Otherwise the fallback call
		// dereferences null.
		if ( WatchFace.getInstance() == null ) return WaotchApp.getInstance().hasChrono();
		// On WatchFace, chrono is asked as hasStopwatch and astronomy as hasSunEventChime. The
		// others keep their names.
		return WatchFace.getInstance().hasStopwatch();
	}

	public final boolean hasCountdown() {
		if ( WatchFace.getInstance() == null ) return WaotchApp.getInstance().hasCountdown();
		return WatchFace.getInstance().hasCountdown();
	}

	public final boolean hasCarillon() {
		if ( WatchFace.getInstance() == null ) return WaotchApp.getInstance().hasCarillon();
		return WatchFace.getInstance().hasCarillon();
	}

	public final boolean hasAlarm() {
		if ( WatchFace.getInstance() == null ) return WaotchApp.getInstance().hasAlarm();
		return WatchFace.getInstance().hasAlarm();
	}

	public final boolean hasMinuteRepeater() {
		if ( WatchFace.getInstance() == null ) return WaotchApp.getInstance().hasMinuteRepeater();
		return WatchFace.getInstance().hasMinuteRepeater();
	}

	public final boolean hasAstronomy() {
		if ( WatchFace.getInstance() == null ) return WaotchApp.getInstance().isAstronomySupported();
		return WatchFace.getInstance().hasSunEventChime();
	}
}
