// Stand-in for the widget toolkit's Dialog under 004's readable name (lib.gui.widgets.Popup): a
// notice that closes by itself after its timeout.
package lib.gui.widgets;

public class Popup extends a.a.a.y {

    public Popup(String title) {
        super(title);
    }

    public void append(app.ui.kit.Item item) {
        a(item);
    }

    public void setTimeout(long millis) {
        a(millis);
    }

    public void setPriority(int priority) {
        o(priority);
    }

    public void show() {
        b_();
    }
}
