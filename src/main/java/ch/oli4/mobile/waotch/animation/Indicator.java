package ch.oli4.mobile.waotch.animation;

/**
 * Abstraction of the assembly of layer instances in the layer manager
 * that represents the watch's indicator.
 * The individual layers are identified by indexes 0..9.
 */
public interface Indicator {
	/**
	 * Sets a layer's brightness.
	 * 
	 * @param index The layer index.
	 * @param brightness The new brightness value.
	 */
	void setBrightness(int index, float brightness);
	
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
