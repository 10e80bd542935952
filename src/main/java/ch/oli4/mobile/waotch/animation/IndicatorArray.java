package ch.oli4.mobile.waotch.animation;

import ch.oli4.mobile.waotch.ui.AbstractLayer;

/**
 * Implementation of a passive animator.
 * Maintains a collection of layer instances that constitute
 * an indicator.
 */
public final class IndicatorArray implements Indicator {
	/** Assigned layers. */
	private AbstractLayer[] pixels;
	
	/** Creates the array of uninitialized pixels. */
	public IndicatorArray() {
		// Ten slots match the indexes 0..9 of Indicator, so an index outside that range throws
		// ArrayIndexOutOfBoundsException.
		pixels = new AbstractLayer[10];
		for (int i = 0; i < pixels.length; i++) pixels[i] = null;
	}

	/**
	 * Assigns a layer instance to a slot.
	 * 
	 * @param slot The layer index.
	 * @param pixel The layer to assign.
	 */
	public final void setPixel(int slot, AbstractLayer pixel) {
		pixels[slot] = pixel;
	}
	
	/** <i>(From interface <code>Indicator</code>.)</i> */
	public final void setHandAngle(int slot, float alpha) {
		// Unassigned slots stay null and are skipped, so brightness set before setPixel for that
		// slot is ignored.
		if (pixels[slot] != null)
			pixels[slot].setAlpha(alpha);
	}
	
	/** <i>(From interface <code>Indicator</code>.)</i> */
	public final void clearPixel(int slot) {
	}
	
	/** <i>(From interface <code>Indicator</code>.)</i> */
	public final void setActive(boolean state) {
	}
}
