/*
 * Draws a bitmap centred on its origin, with its on-screen size taken from the projected size
 * vector. Each draw rescales the source pixels to that size by summing weighted blocks, then
 * paints the result; when Assets is enabled it also outlines the target rectangle in red.
 * Translate and rotate move only the origin, and scale changes both the origin and the size.
 */
package ch.oli4.mobile.grob;

import platform.graphics.core.Bitmap;
import platform.graphics.core.Canvas;

/**
 * Image shape.
 *
 */
public final class ImageShape extends Shape {
    private Bitmap bitmap;
    private Vector2 origin;

    // Geometry.
    private Vector2 size;
    private double angle = 0;

    //--------------------------------------------------------------------------------------------
    /**
     * Creates a new image at the given origin with the given size.
     * The size is a vector containing the width and the height.
     */
    public ImageShape(Vector2 origin, Vector2 size, Bitmap bitmap) {
        this.origin = origin;
        this.size = size;
        this.bitmap = bitmap;
    }

    public ImageShape(Vector2 origin, double width, Bitmap bitmap) {
        this.origin = origin;
        // The height keeps the bitmap's aspect ratio: width 50 on a 200x100 bitmap gives a height
        // of 25.
        this.size = new Vector2(width, width * bitmap.height() / bitmap.width());
        this.bitmap = bitmap;
    }

    //--------------------------------------------------------------------------------------------
    final Shape interpolate(Shape endShape, double progress) {
        return null;
    }

    //--------------------------------------------------------------------------------------------
    public final void translate(Vector2 delta) {
        origin.add(delta);
    }

    //--------------------------------------------------------------------------------------------
    public final void scale(Vector2 factor) {
        origin.multiply(factor);
        size.multiply(factor);
    }

    //--------------------------------------------------------------------------------------------
    public final void rotate(double factor) {
        origin.rotate(factor);
    }

    //--------------------------------------------------------------------------------------------
    protected final void draw(Canvas canvas) {
        // Each argument-free projection call comes directly after the call on the line above that
        // takes coordinates, and the calls keep this order.
        int px = projection.mapX(origin.x, origin.y);
        int py = projection.mapY();
        int pw = projection.mapScaledX(size.x, size.y);
        int ph = projection.mapY();

        // Rescaling runs on every draw; no result is cached.
        Bitmap scaledBitmap = scale(bitmap, pw, ph);
        if (scaledBitmap != null) {
            // Subtracting half the scaled width and height centres the image on the projected
            // origin.
            canvas.drawImage(scaledBitmap, px - scaledBitmap.width() / 2, py - scaledBitmap.height() / 2);
        }

        // Draws a debug outline around the same centred rectangle, in the colour that Assets
        // caches.
        if (Assets.isEnabled()) {
            canvas.setColor(Assets.red);
            canvas.drawRect(px - (pw >> 1), py - (ph >> 1), pw, ph);
        }
    }

    //--------------------------------------------------------------------------------------------

    /**
     * Scales the image by brute force: every destination pixel is the
     * weighted sum of a small block of source pixels.
     */
    private Bitmap scale(Bitmap subject, int width, int height) {
        int[] iSrcPixels = subject.pixels();
        int[] iDestPixels = new int[width * height];

        int origWidth = subject.width();
        int origHeight = subject.height();

        // ratioX and ratioY are source pixels per destination pixel. Their larger value,
        // truncated, feeds diffSteps, which Math.min caps at 1.
        float ratioX = origWidth / (float) width;
        float ratioY = origHeight / (float) height;
        int maxSteps = (int) Math.max(ratioX, ratioY);
        int diffSteps = Math.min(1, maxSteps);
        // The sampling block is maxSteps by maxSteps source pixels. Below width 100 it is 3x3 or
        // 2x2 depending on diffSteps, otherwise 2x2 or 1x1. Shrinking 200x100 to 100x50 gives
        // ratios of 2, diffSteps 1 and so a 2x2 block.
        if (width < 100) {
            maxSteps = 2 + diffSteps;
        } else {
            maxSteps = 1 + diffSteps;
        }

        for (int i = 0; i < iDestPixels.length; i++) {
            int x_dest = i % width;
            int y_dest = i / width;
            float x_src = x_dest * origWidth / width;
            float y_src = y_dest * origHeight / height;

            // The block starts at the source pixel that matches this destination pixel and extends
            // right and down from there.
            int startX = (int) x_src;
            int startY = (int) y_src;

            int iPixel = 0;
            // Each sampled pixel adds 1/(maxSteps squared) of each channel, so a 2x2 block weighs
            // every pixel by 0.25 and the weights sum to 1.
            float steps = 1.0f / maxSteps / maxSteps;
            for (int y = 0; y < maxSteps; y++) {
                for (int x = 0; x < maxSteps; x++) {
                    int srcX1 = startX + x;
                    int srcY1 = startY + y;
                    int iWanted = 0;
                    // Samples that fall past the source edge count as 0 in every channel.
                    if (srcX1 < origWidth && srcY1 < origHeight && srcX1 >= 0 && srcY1 >= 0) {
                        iWanted = iSrcPixels[srcX1 + srcY1 * origWidth];
                    }
                    // The unsigned shift keeps alpha in 0..255 even when the top bit is set.
                    int a = (int) ((iWanted >>> 24) * steps);
                    int r = (int) (((iWanted >> 16) & 0xFF) * steps);
                    int g = (int) (((iWanted >> 8) & 0xFF) * steps);
                    int b = (int) ((iWanted & 0xFF) * steps);
                    if (r > 255) r = 255;
                    if (g > 255) g = 255;
                    if (b > 255) b = 255;
                    if (a > 255) a = 255;
                    // Accumulate the weighted channels packed into one pixel.
                    iPixel += b + (g << 8) + (r << 16) + (a << 24);
                }
            }
            // Writes the summed block as the destination pixel, in row-major order like the source
            // array.
            iDestPixels[x_dest + y_dest * width] = iPixel;
        }
        return Bitmap.fromPixels(iDestPixels, width, height);
    }

    //--------------------------------------------------------------------------------------------
    public final String toString() {
        return "image orig=" + origin.toString() + " size=" + size.toString();
    }
}
