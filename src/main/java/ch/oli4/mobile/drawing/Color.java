/*
 * Keeps an RGB color as three float channels in the range 0 to 1, read from a packed 0xRRGGBB int.
 * New colors come from scaling or blending, and toRgb packs the channels back into an int,
 * clamping each one. Instances are never changed after construction, so the packed value is
 * cached.
 */
package ch.oli4.mobile.drawing;

/**
 * an rgb color with float components from 0 to 1
 */
public final class Color {
    private final float red;
    private final float green;
    private final float blue;
    private final static Color redColor=new Color(0xFF0000);
    private final static Color greenColor=new Color(0x00FF00);
    private final static Color blueColor=new Color(0x0000FF);
    private final static Color yellowColor=new Color(0xFFFF00);
    private final static Color blackColor=new Color(0x000000);
    private final static Color whiteColor=new Color(0xFFFFFF);

    /**
     * -1 means not computed yet; a packed result can never be negative because its top byte is
     * always 0.
     */
    private int rgbCache=-1; // cached rgb value

    public Color(int rgb) {
        // Bits above the low 24 are ignored; for example, 0x80FF00 gives red 128/255, green 1 and
        // blue 0.
        red=(rgb>>16&0xFF)/255.0f;
        green=(rgb>>8&0xFF)/255.0f;
        blue=(rgb&0xFF)/255.0f;
    }

    private Color(float red, float green, float blue) {
        this.red=red;
        this.green=green;
        this.blue=blue;
    }

    public final int toRgb() {
        if (rgbCache<0) {
            rgbCache=(toByte(red)<<16)+(toByte(green)<<8)+(toByte(blue));
        }
        return rgbCache;
    }

    /**
     * Clamps out-of-range channels and truncates the rest, so 1.08 becomes 255 and 0.5 becomes
     * 127.
     */
    private static int toByte(float fv) {
        if (fv<=0) {
            return 0;
        }
        if (fv>=1) {
            return 255;
        }
        return (int)(fv*255);
    }

    /**
     * Channels may go above 1 (brighten on 0.9 gives 1.08); they are clamped only when packed by
     * toRgb.
     */
    public final Color scale(float factor) {
        return new Color(red*factor,green*factor,blue*factor);
    }

    public final Color brighten() {
        return scale(1.2f);
    }

    /**
     * x=0 returns a's channels, x=1 returns b's, and x=0.25 mixes 75% of a with 25% of b.
     */
    public static Color blend(Color a, Color b, float x) {
        float n=1.0f-x; // from 0 to 1. 1 means only b.
        return new Color(a.red*n+b.red*x,a.green*n+b.green*x,a.blue*n+b.blue*x);
    }

}
