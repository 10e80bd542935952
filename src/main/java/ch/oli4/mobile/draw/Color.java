/*
 * Represents an RGB colour as three float channels, nominally 0..1, that never change after
 * construction. New colours are derived by scaling, averaging or mixing, and each colour converts
 * back to a packed 0xRRGGBB int on demand.
 */
package ch.oli4.mobile.draw;

public final class Color {
    private final float red;
    private final float green;
    private final float blue;
    private int rgbCache;

    static {
        new Color(16711680);
        new Color(65280);
        new Color(255);
        new Color(16776960);
        new Color(0);
        new Color(16777215);
    }

    /**
     * Splits a packed 0xRRGGBB int into channels, ignoring bits above the low 24. Example:
     * 0xFF8000 gives 1.0, about 0.5, and 0.0.
     */
    public Color(final int rgb) {
        this.rgbCache = -1;
        this.red = (rgb >> 16 & 0xFF) / 255.0f;
        this.green = (rgb >> 8 & 0xFF) / 255.0f;
        this.blue = (rgb & 0xFF) / 255.0f;
    }

    private Color(final float red, final float green, final float blue) {
        this.rgbCache = -1;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public final int toRgb() {
        // -1 marks the cache as empty. A computed value is never negative because each byte is at
        // most 255, so once computed it stays cached.
        if (this.rgbCache < 0) {
            this.rgbCache = (toByte(this.red) << 16) + (toByte(this.green) << 8) + toByte(this.blue);
        }
        return this.rgbCache;
    }

    /**
     * Clamps to 0..255 and truncates, so channels pushed past 1 by scale or brighter become 255.
     */
    private static int toByte(final float x) {
        if (x <= 0.0f) {
            return 0;
        }
        if (x >= 1.0f) {
            return 255;
        }
        return (int)(x * 255.0f);
    }

    public final Color scale(final float alpha) {
        return new Color(this.red * alpha, this.green * alpha, this.blue * alpha);
    }

    /**
     * Moves each channel 20% of the way toward the average of the three. Example: pure red (1,0,0)
     * gives about (0.87, 0.07, 0.07).
     */
    public final Color desaturate(final float alpha) {
        final float aVal = 0.8f;
        final float bVal = 0.8f;
        final float avg = (this.red + this.green + this.blue) / 3.0f;
        final float nr = avg + (this.red - avg) * aVal;
        final float ng = avg + (this.green - avg) * bVal;
        final float nb = avg + (this.blue - avg) * aVal;
        return new Color(nr, ng, nb);
    }

    public final Color brighter() {
        return this.scale(1.2f);
    }

    public final Color darker() {
        return this.scale(0.8f);
    }

    public static Color average(final Color a, final Color b) {
        return new Color((a.red + b.red) / 2.0f, (a.green + b.green) / 2.0f, (a.blue + b.blue) / 2.0f);
    }

    /**
     * alpha 0 gives a's channels, 1 gives b's, and 0.5 matches average.
     */
    public static Color mix(final Color a, final Color b, final float alpha) {
        final float f = 1.0f - alpha;
        return new Color(a.red * f + b.red * alpha, a.green * f + b.green * alpha, a.blue * f + b.blue * alpha);
    }
}
