// Stand-in for the widget toolkit's Dialog under 004's readable name (lib.ui.widgets.Dialog).
package lib.ui.widgets;

public class Dialog extends a.a.a.y {

    public Dialog(String title) {
        super(title);
    }

    public void append(app.ui.kit.Item item) {
        a(item);
    }

    public void setTimeout(long millis) {
        a(millis);
    }

    public void setType(int type) {
        o(type);
    }

    public void show() {
        b_();
    }
}
