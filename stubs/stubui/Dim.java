// Stand-in engine for the widget toolkit: a width and height (base of its Dimension types).
package stubui;

public class Dim {
    public int sxW, sxH;

    protected Dim(int w, int h) {
        sxW = w;
        sxH = h;
    }
}
