/*
 * Stores a colour as three float channels, each 0 to 1 when built from a packed 0xRRGGBB int, and
 * derives new colours by scaling, desaturating or blending. Derived channels may leave that range;
 * for example, lighten on a full channel gives 1.2. toRgb clamps each channel back to 0-255 and
 * caches the packed result.
 */
package ch.oli4.mobile.grob;

/**
 * Color representation.
 */
public final class Color {
    private final float red, green, blue;
    /**
     * The value -1 marks a result not yet computed, because packed results lie in 0..0xFFFFFF and
     * are never negative. The channels are final, so the cache cannot go stale.
     */
    private int cachedRgb = -1;

    static {
        new Color(0xFF0000);
        new Color(0x00FF00);
        new Color(0x0000FF);
        new Color(0xFFFF00);
        new Color(0x000000);
        new Color(0xFFFFFF);
    }

    //--------------------------------------------------------------------------------------------
    public Color(int rgb) {
        this.red = ((rgb >> 16) & 0xFF) / 255f;
        this.green = ((rgb >> 8) & 0xFF) / 255f;
        this.blue = (rgb & 0xFF) / 255f;
    }

    //--------------------------------------------------------------------------------------------
    private Color(float r, float g, float b) {
        red = r;
        green = g;
        blue = b;
    }

    //--------------------------------------------------------------------------------------------
    public final int toRgb() {
        if (cachedRgb < 0) {
            int r = toChannel(red);
            int g = toChannel(green);
            int b = toChannel(blue);

            cachedRgb = (r << 16) + (g << 8) + b;
        }
        return cachedRgb;
    }

    //--------------------------------------------------------------------------------------------
    private static int toChannel(float f) {
        // Clamps out-of-range channels, so 1.2 from lighten becomes 255 and negative results
        // become 0.
        if (f <= 0) return 0;
        if (f >= 1) return 255;

        return (int) (f * 255);
    }

    //--------------------------------------------------------------------------------------------
    public final Color scaled(float factor) {
        return new Color(red * factor, green * factor, blue * factor);
    }

    //--------------------------------------------------------------------------------------------
    public final Color desaturate(float factor) {
        // Pulls each channel toward the plain average: factor 0 gives grey and 1 keeps the colour.
        // Red (1,0,0) at 0.5 gives lum 1/3, red 2/3, and green and blue 1/6 each.
        float lum = (red + green + blue) / 3;
        float ru = lum + (red - lum) * factor;
        float gu = lum + (green - lum) * factor;
        float bu = lum + (blue - lum) * factor;
        return new Color(ru, gu, bu);
    }

    //--------------------------------------------------------------------------------------------
    public final Color lighten() {
        return scaled(1.2f);
    }

    //--------------------------------------------------------------------------------------------
    public final Color darken() {
        return scaled(0.8f);
    }

    //--------------------------------------------------------------------------------------------
    public static Color blend(Color c1, Color c2, float factor) {
        // Factor 0 returns c1's channels, 1 returns c2's, and 0.25 lands a quarter of the way to
        // c2.
        float a = c1.red * (1 - factor) + c2.red * factor;
        float b = c1.green * (1 - factor) + c2.green * factor;
        float c = c1.blue * (1 - factor) + c2.blue * factor;
        return new Color(a, b, c);
    }
}
