// Stand-in for the widget toolkit's Image (obfuscated name a.a.a.z, Map A).
package a.a.a;

import java.io.InputStream;

public class z extends stubui.Img {

    protected z(javax.microedition.lcdui.Image image) {
        super(image);
    }

    protected z(int[] argb, int w, int h) {
        super(argb, w, h);
    }

    /** Loads an image; absent or unreadable gives a 1x1 placeholder. */
    public static z a(InputStream in) {
        return new z(sxQuiet(in));
    }

    public static z a(int[] argb, int w, int h) {
        return new z(argb, w, h);
    }

    /** Mutable image. */
    public static z c(int w, int h) {
        return new z(sxBlank(w, h, 0xFFFFFF));
    }

    public int b() {
        return sxW;
    }

    public int c() {
        return sxH;
    }

    public int[] e() {
        return getPixels();
    }

    public b_2 f_() {
        return sxGraphics();
    }
}
