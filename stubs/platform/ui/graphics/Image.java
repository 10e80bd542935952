// Stand-in for the widget toolkit's Image under 004's readable name (platform.ui.graphics.Image).
package platform.ui.graphics;

import java.io.IOException;
import java.io.InputStream;

public class Image extends stubui.Img {

    protected Image(javax.microedition.lcdui.Image image) {
        super(image);
    }

    protected Image(int[] argb, int w, int h) {
        super(argb, w, h);
    }

    /** Absent (null stream): a 1x1 placeholder; unreadable: IOException. */
    public static Image createImage(InputStream in) throws IOException {
        return new Image(sxLoad(in));
    }

    public static Image createRGBImage(int[] argb, int w, int h) {
        return new Image(argb, w, h);
    }
}
