package ch.oli4.mobile.waotch.animation;

/**
 * Abstraction of the assembly of layer instances in the layer manager
 * that represents the watch's indicator.
 * The individual layers are identified by indexes 0..9.
 */
public interface Indicator {
	/**
	 * Sets the angle of a layer's hand.
	 * 
	 * @param index The layer index.
	 * @param angle The new angle in degrees.
	 */
	void setHandAngle(int index, float angle);
	
	/**
	 * Clears the content of the respective indicator.
	 * 
	 * @param index The layer index.
	 */
	void clearPixel(int index);
	
	/**
	 * Starts or stops the display process.
	 *
	 * @param operate <code>true</code> activates the output generation,
	 * <code>false</code> terminates it.
	 */
	void setActive(boolean operate);
}
