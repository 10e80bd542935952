/*
 * Draws a bitmap centred on a point at a size given in model units. paint maps origin and size
 * through the view, scales the bitmap by nearest neighbour to the resulting pixel size, and keeps
 * that copy with its width and height so it is rebuilt only when the size on screen changes.
 * moveTo, resize and rotate change the origin, and resize the size too; the image itself is never
 * turned.
 */
package ch.oli4.mobile.draw;

import app.ui.toolkit.Bitmap;
import app.ui.toolkit.GraphicsContext;
import app.ui.toolkit.RgbBitmap;
import ch.oli4.mobile.drawing.Point;

/**
 * An image centred on its origin and scaled to its size (width, height) in model units.
 */
public final class ImageShape extends Shape {
    private Point origin;
    private Point size;
    private Bitmap bitmap;
    private RgbBitmap scaled;
    private int scaledWidth;
    private int scaledHeight;

    public ImageShape(final Point origin, final Point size, final Bitmap bitmap) {
        this.origin = origin;
        this.size = size;
        this.bitmap = bitmap;
    }

    final Shape interpolate(final Shape target, final double alpha) {
        return null;
    }

    public final void moveTo(final Point to) {
        origin.add(to);
    }

    public final void resize(final Point factor) {
        origin.multiply(factor);
        size.multiply(factor);
    }

    public final void rotate(final double angle) {
        origin.rotate(angle);
    }

    protected final void paint(final GraphicsContext g) {
        final int x = view.transformX(origin.x, origin.y);
        final int y = view.lastYValue();
        // At least one pixel each way, so scale never divides by zero or builds an empty array.
        final int w = Math.max(1, view.scaleBoth(size.x, size.y));
        final int h = Math.max(1, view.lastScaledOnly());
        if (scaled == null || w != scaledWidth || h != scaledHeight) {
            scaled = scale(w, h);
            scaledWidth = w;
            scaledHeight = h;
        }
        // w >> 1 halves rounding down: w=7 puts the left edge 3 pixels left of x.
        g.drawImage(scaled, x - (w >> 1), y - (h >> 1));
        if (DrawSupport.isOutlineEnabled()) {
            g.setColor(DrawSupport.outlineColor);
            g.drawRect(x - (w >> 1), y - (h >> 1), w, h);
        }
    }

    /**
     * Nearest-neighbour scaling of the bitmap's pixels to w by h.
     */
    private RgbBitmap scale(final int w, final int h) {
        final int[] src = bitmap.getPixels();
        final int sw = bitmap.getWidth();
        final int sh = bitmap.getHeight();
        final int[] dst = new int[w * h];
        for (int j = 0; j < h; ++j) {
            for (int i = 0; i < w; ++i) {
                // Source row and column come from integer division over a row-major pixel array of
                // width sw: with sw=4 and w=8, i=5 reads column 5*4/8=2.
                dst[j * w + i] = src[(j * sh / h) * sw + i * sw / w];
            }
        }
        return new RgbBitmap(dst, w, h);
    }

    public final String toString() {
        return "image orig=" + origin.toString() + " size=" + size.toString();
    }
}
