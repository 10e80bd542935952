package ch.oli4.mobile.waotch.ui;

/**
 * Told by NextDisplay how the clock screen stands: 1 suspend, 2 resume, 3 shown, 4 hidden.
 */
public interface Drawable {

	public void setLevel(int level);
}
