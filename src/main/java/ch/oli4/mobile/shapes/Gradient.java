package ch.oli4.mobile.shapes;

/**
 * A Gradient holds a sequence of shapes tweened between two shapes of the same class, which can be colored along the
 * sequence.
 */
public final class Gradient extends CompoundShape
{
	/**
	 * Create a gradient from two shapes from the same class, interpolating by count.
	 *
	 * @param fromShape The starting shape
	 * @param toShape The finishing shape
	 * @param countOfShapes how many insets
	 */
	public Gradient(Shape fromShape, Shape toShape, int countOfShapes)
	{
		// first shape
		this.addChild(fromShape);

		// tween it
		for (int i = 1; i < countOfShapes - 1; i++)
		{
			// For counts of 2 or more this yields countOfShapes children. Example: 8 gives both
			// ends plus tweens at 1/7 to 6/7. Both ends must be the same class.
			double factor = i / (double) (countOfShapes - 1);
			this.addChild(fromShape.interpolate(toShape, factor));
		}

		// last shape
		this.addChild(toShape);

		// no further children
		this.close();
	}

	// ____________________________ encapsulation ____________________________

	/**
	 * Default tween method (do nothing).
	 *
	 * @param other the incoming shape
	 * @param alpha the tween-factor
	 * @return null
	 */
	final Shape interpolate(Shape other, double alpha)
	{
		return null;
	}

	// ____________________________ GeometricShape implementations ____________________________

	/**
	 * Apply stroke colors from "from" to "to" on the sequent child items.
	 */
	public final void applyGradient(Canvas fromColor, Canvas toColor)
	{
		this.applyGradientEased(fromColor, toColor, 1);
	}

	/**
	 * Apply stroke colors from "from" to "to" on the sequent child items, with an easing curve.
	 */
	public final void applyGradientEased(Canvas fromColor, Canvas toColor, int ease)
	{
		int sequence = children.size();

		for (int i = 0; i < sequence; i++)
		{
			// get the relative position
			double posInGradient = i / (double) (sequence - 1);

			// apply the easing
			switch (ease)
			{
			case (0x4):
				// quartic
				posInGradient = posInGradient * posInGradient * posInGradient * posInGradient;
				break;
			case (0x3):
				// cube
				posInGradient = posInGradient * posInGradient * posInGradient;
				break;
			case (0x2):
				// square
				posInGradient = posInGradient * posInGradient;
				break;
			case (-0x2):
				// square-root
				posInGradient = Math.sqrt(posInGradient);
				break;
			}

			// get the color at this step
			Canvas newColor = Canvas.mix(fromColor, toColor, (float) posInGradient);

			// update the shape
			Shape curShape = (Shape) children.get(i);
			// Only the stroke color is set. Fill colors are left untouched.
			curShape.setStrokeColor(newColor);
		}
	}

	/**
	 * Replace the default to get a clean string.
	 */
	public String toString()
	{
		return "gradient";
	}
}
