// Stands in for the device's gesture (shake) sensor callback; the emulator has no such sensor.
package ch.oli4.mobile.waotch.device;

public interface GestureListener {

	/** type 3 = shake */
	public void onGesture(int type);
}
