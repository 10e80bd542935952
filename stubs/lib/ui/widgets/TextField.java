// Stand-in for the widget toolkit's TextField under 004's readable name (lib.ui.widgets.TextField).
package lib.ui.widgets;

public class TextField extends a.a.a.aa {

    public TextField(int columns) {
        super(columns);
    }

    public TextField(String text, int columns) {
        super(text, columns);
    }

    /** Focusable (selectable). */
    public void setSelectable(boolean selectable) {
        g(selectable);
    }
}
