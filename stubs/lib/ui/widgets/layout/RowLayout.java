// Stand-in for the widget toolkit's FlowLayout under 004's readable name
// (lib.ui.widgets.layout.RowLayout).
package lib.ui.widgets.layout;

public class RowLayout extends stubui.Lay {

    public RowLayout(int alignment) {
        super(FLOW, alignment, 0);
    }
}
