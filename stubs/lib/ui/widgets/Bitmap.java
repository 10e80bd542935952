// Stand-in for the widget toolkit's Image under 004's readable name (lib.ui.widgets.Bitmap).
package lib.ui.widgets;

public class Bitmap extends a.a.a.z {

    protected Bitmap(javax.microedition.lcdui.Image image) {
        super(image);
    }

    /** Mutable image. */
    public static Bitmap create(int w, int h) {
        return new Bitmap(sxBlank(w, h, 0xFFFFFF));
    }

    public GraphicsContext getGraphics() {
        return sxGraphics();
    }
}
