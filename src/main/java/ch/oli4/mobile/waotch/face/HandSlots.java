package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.waotch.animation.Indicator;
import ch.oli4.mobile.waotch.ui.ScaledFace;

public final class HandSlots implements Indicator {

	/**
	 * Ten slots, matching the ClockFace hands; an index outside 0..9 throws.
	 */
	private ScaledFace[] slots = new ScaledFace[10];

	public HandSlots() {
		for (int i = 0; i < slots.length; i++)
			slots[i] = null;
	}

	public void clearPixel(int index) {
		// nothing
	}

	public void setActive(boolean visible) {
		// nothing
	}

	public void setSlot(int index, ScaledFace face) {
		slots[index] = face;
	}

	/**
	 * The angle is passed on as the rotation. Empty slots ignore the call.
	 */
	public void setHandAngle(int index, float angle) {
		if (slots[index] != null)
			slots[index].setRotation(angle);
	}
}
