/*
 * Contract for receiving an integer tick or state code.
 */
package ch.oli4.mobile.waotch.ui;

public interface FaceTickListener {
	public void onTick(int tick);
}
