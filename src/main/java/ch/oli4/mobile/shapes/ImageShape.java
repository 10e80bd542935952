package ch.oli4.mobile.shapes;

import a.a.a.b_2;
import a.a.a.z;

/**
 * the 2d image shape.
 */
public final class ImageShape extends Shape
{
	// the image
	private z image;

	// the center position
	private Point origin;

	// the scaled size
	private Point size;

	// the rotation, not used for painting
	private double rotation = 0.0;

	/**
	 * Create a 2d image-shape.
	 */
	public ImageShape(Point origin, Point size, z image)
	{
		this.origin = origin;
		this.size = size;
		this.image = image;
	}

	/**
	 * Create a 2d image-shape.
	 */
	public ImageShape(Point origin, double width, z image)
	{
		this.origin = origin;

		// calculate the height
		this.size = new Point(width, (width * image.c()) / image.b());
		this.image = image;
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

	public final void translate(Point offset)
	{
		origin.add(offset);
	}

	public final void scale(Point factor)
	{
		origin.multiply(factor);
		// The origin is scaled too, so scaling is about 0,0 and not about the image center.
		size.multiply(factor);
	}

	public final void rotate(double deg)
	{
		// only the position rotates
		origin.rotate(deg);
	}

	protected final void paint(b_2 g)
	{
		// get the real and scaled coordinates
		int screenX = paintStyle.screenX(origin.x, origin.y);
		int screenY = paintStyle.screenY();
		int screenW = paintStyle.screenW(size.x, size.y);
		int screenH = paintStyle.screenH();

		// scale the image
		z scaledImage = resample(image, screenW, screenH);

		if (scaledImage != null)
		{
			// Half the resampled size is subtracted, so the image is centered on the origin.
			g.a(scaledImage, screenX - scaledImage.b() / 2, screenY - scaledImage.c() / 2);
		}

		// paint the outline around the image
		if (Outline.isVisible())
		{
			g.a(Outline.color);
			g.e(screenX - (screenW >> 1), screenY - (screenH >> 1), screenW, screenH);
		}
	}

	/**
	 * Resample the source image by averaging a small block of source pixels per target pixel.
	 *
	 * @param source the image to scale
	 * @param newWidth the requested width
	 * @param newHeight the requested height
	 * @return the resampled image
	 */
	private static z resample(z source, int newWidth, int newHeight)
	{
		int[] srcPixels = source.e();
		// A zero target size gives an empty array, and the sampling loop never runs.
		int[] samples = new int[newWidth * newHeight];
		int width = source.b();
		int height = source.c();

		// the larger scale factor of both axes
		float scaleStep = Math.max((float) width / newWidth, (float) height / newHeight);

		// side length of the sampled block, one more for small images
		int numPixelsUsed;
		if (newWidth < 100)
		{
			numPixelsUsed = (int) scaleStep + 2;
		} else
		{
			numPixelsUsed = (int) scaleStep + 1;
		}

		for (int arrayOffset = 0; arrayOffset < samples.length; arrayOffset++)
		{
			// the location of the destination pixel
			int u = arrayOffset % newWidth;
			int index = arrayOffset / newWidth;

			// the matching location on the source image
			float dstX = u * width / newWidth;
			// This is integer division before the float conversion. Example: u=3, width=10,
			// newWidth=4 gives 7.
			float dstY = index * height / newHeight;
			int srcX = (int) dstX;
			int srcY = (int) dstY;

			// weight of each sampled pixel
			int pixelSum = 0;
			// Each sample weighs 1/n². Truncation per pixel lowers the result, e.g. with n=3 full
			// white sums to 9·28 = 252.
			float invSquare = 1.f / numPixelsUsed / numPixelsUsed;

			for (int intIndex = 0; intIndex < numPixelsUsed; intIndex++)
			{
				for (int destOffset = 0; destOffset < numPixelsUsed; destOffset++)
				{
					int row = srcY + destOffset;
					int col = srcX + intIndex;

					// pixels outside the source count as 0
					int sourcePixel = (col < width && row < height && col >= 0 && row >= 0) ? srcPixels[col + row * width] : 0;

					// Get the channels of the source pixel
					int sBlue = sourcePixel & 0xFF;
					int sGreen = (sourcePixel >> 8) & 0xFF;
					int sRed = (sourcePixel >> 16) & 0xFF;
					// The unsigned shift keeps alpha in 0..255 without sign extension.
					int sAlpha = (sourcePixel >>> 24);

					// Weight the channels
					int scaledBlue = (int) (invSquare * sBlue);
					int scaledGreen = (int) (invSquare * sGreen);
					int scaledRed = (int) (invSquare * sRed);
					int scaledAlpha = (int) (invSquare * sAlpha);

					// Validate the value if it is out of range
					if (scaledBlue > 255)
					{
						scaledBlue = 255;
					}
					if (scaledGreen > 255)
					{
						scaledGreen = 255;
					}
					if (scaledRed > 255)
					{
						scaledRed = 255;
					}
					if (scaledAlpha > 255)
					{
						scaledAlpha = 255;
					}

					// add the weighted pixel
					pixelSum = pixelSum + (scaledBlue + (scaledGreen << 8) + (scaledRed << 16) + (scaledAlpha << 24));
				}
			}

			// This index equals arrayOffset.
			samples[u + index * newWidth] = pixelSum;
		}

		// create the scaled image
		z scaledImage = z.a(samples, newWidth, newHeight);
		return scaledImage;
	}

	// ____________________________ overrides ____________________________

	public final String toString()
	{
		return "image orig=" + origin.toString() + " size=" + size.toString();
	}
}
