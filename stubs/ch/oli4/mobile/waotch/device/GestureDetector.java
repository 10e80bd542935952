// Stands in for the device's gesture (shake) sensor. The emulator has no such sensor, so the
// listeners are kept and never called.
package ch.oli4.mobile.waotch.device;

import java.util.Vector;

public final class GestureDetector {

	private static GestureDetector instance = new GestureDetector();

	private Vector listeners = new Vector();

	public static GestureDetector getInstance() {
		return instance;
	}

	public void addListener(GestureListener listener) {
		listeners.addElement(listener);
	}
}
