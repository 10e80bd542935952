// Stand-in for the widget toolkit's Image under 006's readable name (app.ui.kit.Image).
package app.ui.kit;

public class Image extends a.a.a.z {

    protected Image(javax.microedition.lcdui.Image image) {
        super(image);
    }

    /** Mutable image. */
    public static Image createImage(int w, int h) {
        return new Image(sxBlank(w, h, 0xFFFFFF));
    }

    public Graphics getGraphics() {
        return sxGraphics();
    }
}
