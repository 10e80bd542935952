package ch.oli4.mobile.waotch.control;

import ch.oli4.mobile.waotch.animation.Indicator;
import ch.oli4.mobile.waotch.ui.ClockPage;

/**
 * The hand pages by slot 0..9; an angle sent to a slot turns its page, empty slots are skipped.
 */
public final class ShapeSlots implements Indicator {
	private ClockPage[] pages = new ClockPage[10];

	public final void put(int slot, ClockPage page) {
		pages[slot] = page;
	}

	public final void setHandAngle(int slot, float angle) {
		if (pages[slot] != null)
			pages[slot].setTransform(angle);
	}

	public final void clearPixel(int slot) {
	}

	public final void setActive(boolean state) {
	}
}
