package ch.oli4.mobile.draw;

/**
 * The selected shape of a ViewTransform (no caller selects one).
 */
public final class Selection {
}
