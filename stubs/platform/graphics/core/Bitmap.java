// Stand-in for the widget toolkit's Image under 005's readable name
// (platform.graphics.core.Bitmap).
package platform.graphics.core;

import java.io.IOException;
import java.io.InputStream;

public class Bitmap extends stubui.Img {

    protected Bitmap(javax.microedition.lcdui.Image image) {
        super(image);
    }

    protected Bitmap(int[] argb, int w, int h) {
        super(argb, w, h);
    }

    /** Absent (null stream): a 1x1 placeholder; unreadable: IOException. */
    public static Bitmap decode(InputStream in) throws IOException {
        return new Bitmap(sxLoad(in));
    }

    public static Bitmap fromPixels(int[] argb, int w, int h) {
        return new Bitmap(argb, w, h);
    }

    public int width() {
        return getWidth();
    }

    public int height() {
        return getHeight();
    }

    public int[] pixels() {
        return getPixels();
    }
}
