package ch.oli4.mobile.input;

/**
 * A component that takes focus or key presses (the clock screen keeps a focused and a pressed
 * one; nothing calls a member of it).
 */
public interface Target {
}
