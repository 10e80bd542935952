// Stand-in for the widget toolkit's Container under 004's readable name (lib.ui.widgets.Container).
package lib.ui.widgets;

public class Container extends a.a.a.c_2 {

    public Container() {
    }

    public void setLayout(stubui.Lay layout) {
        a(layout);
    }

    public void append(app.ui.kit.Item c) {
        a(c);
    }
}
