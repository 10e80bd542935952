// Stand-in for the widget toolkit's BoxLayout under 006's readable name
// (app.ui.kit.layout.BoxLayout);
// axis 2 is Y.
package app.ui.kit.layout;

public class BoxLayout extends stubui.Lay {

    public BoxLayout(int axis) {
        super(axis == 2 ? BOX_Y : FLOW, 1, 0);
    }
}
