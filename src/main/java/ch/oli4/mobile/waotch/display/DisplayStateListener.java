package ch.oli4.mobile.waotch.display;

/**
 * Marks a screen told of display state changes (the clock screen; no caller names a member).
 */
public interface DisplayStateListener {
}
