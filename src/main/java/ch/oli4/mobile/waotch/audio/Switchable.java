package ch.oli4.mobile.waotch.audio;

/**
 * Enables abstraction at the chimer level.
 */
public interface Switchable {
	/**
	 * Affects availability.
	 */
	void setEnabled(boolean it);
}
