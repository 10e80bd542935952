// Stand-in for the widget toolkit's RGBImage under 006's readable name (app.ui.toolkit.RgbBitmap);
// drawn from its own ARGB array.
package app.ui.toolkit;

public class RgbBitmap extends stubui.Img {

    public RgbBitmap(int[] argb, int w, int h) {
        super(argb, w, h);
    }
}
