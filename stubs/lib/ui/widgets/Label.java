// Stand-in for the widget toolkit's TextArea under 004's readable name (lib.ui.widgets.Label).
package lib.ui.widgets;

public class Label extends a.a.a.k {

    public Label(String text, int rows, int columns) {
        super(text, rows, columns);
    }

    /** Focusable (selectable). */
    public void setSelectable(boolean selectable) {
        g(selectable);
    }

    public void setLineSpacing(int spacing) {
        c(spacing);
    }

    public a.a.a.c.f getStyle() {
        return ag();
    }

    public a.a.a.c.f getFocusedStyle() {
        return ai();
    }
}
