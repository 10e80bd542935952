// Stand-in for the widget toolkit's Image under 006's readable name (app.ui.toolkit.Bitmap).
package app.ui.toolkit;

public class Bitmap extends stubui.Img {

    protected Bitmap(javax.microedition.lcdui.Image image) {
        super(image);
    }

    /** Mutable image filled with an ARGB colour. */
    public static Bitmap create(int w, int h, int argb) {
        return new Bitmap(sxBlank(w, h, argb));
    }

    public GraphicsContext getGraphics() {
        return sxGraphics();
    }
}
