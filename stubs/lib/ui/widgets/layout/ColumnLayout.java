// Stand-in for the widget toolkit's BoxLayout under 004's readable name
// (lib.ui.widgets.layout.ColumnLayout); axis 2 is Y.
package lib.ui.widgets.layout;

public class ColumnLayout extends stubui.Lay {

    public ColumnLayout(int axis) {
        super(axis == 2 ? BOX_Y : FLOW, 1, 0);
    }
}
