package ch.oli4.mobile.waotch.chime;

/** Implemented by classes who want to be notified
 * when the Alarm starts or stops ringing.
 */
 
public interface ChimeListener {
	/**
	 * Called once, right after the start event, when the alarm time matches.
	 */
	void onRinging();
	void onStopped();
}
