package ch.oli4.mobile.shapes;

/**
 * An immutable color value. Components run from 0 to 1; scaling may push them past 1, and toRgb
 * clamps them.
 */
public final class Canvas
{
	private final float red;

	private final float green;

	private final float blue;

	public Canvas(int rgb)
	{
		this(((rgb >> 16) & 0xFF) / 255.0f, ((rgb >> 8) & 0xFF) / 255.0f, (rgb & 0xFF) / 255.0f);
	}

	private Canvas(float red, float green, float blue)
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	/**
	 * t 0 gives a, t 1 gives b.
	 */
	public static Canvas mix(Canvas a, Canvas b, float t)
	{
		float f = 1.0f - t;
		return new Canvas(a.red * f + b.red * t, a.green * f + b.green * t, a.blue * f + b.blue * t);
	}

	public final Canvas scaled(float factor)
	{
		return new Canvas(red * factor, green * factor, blue * factor);
	}

	/**
	 * Keeps the given share of the color, the rest turns to its grey.
	 */
	public final Canvas faded(float share)
	{
		float grey = (red + green + blue) / 3.0f;
		return mix(new Canvas(grey, grey, grey), this, share);
	}

	public final Canvas shade()
	{
		return scaled(0.8f);
	}

	public final Canvas shade(float factor)
	{
		return scaled(factor);
	}

	public final int toRgb()
	{
		return (toByte(red) << 16) | (toByte(green) << 8) | toByte(blue);
	}

	public final int toArgb()
	{
		return 0xFF000000 | toRgb();
	}

	private static int toByte(float x)
	{
		if (x <= 0.0f)
		{
			return 0;
		}
		if (x >= 1.0f)
		{
			return 255;
		}
		return (int) (x * 255.0f);
	}
}
