package ch.oli4.mobile.waotch.audio;

/**
 * Enables abstraction at the interface level between
 * the controller and the originator.
 */
public interface Playable {
	/**
	 * Controllers stop and start playback through these two calls only.
	 */
	void stop();
	void start();
}
