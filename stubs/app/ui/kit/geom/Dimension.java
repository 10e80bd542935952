// Stand-in for the widget toolkit's Dimension under 006's readable name
// (app.ui.kit.geom.Dimension).
package app.ui.kit.geom;

public class Dimension extends stubui.Dim {

    public Dimension(int w, int h) {
        super(w, h);
    }
}
