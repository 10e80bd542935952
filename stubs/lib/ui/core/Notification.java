// Stand-in for the widget toolkit's Dialog under 003's readable name (lib.ui.core.Notification):
// a notice that closes by itself after its timeout.
package lib.ui.core;

public class Notification extends a.a.a.y {

    public Notification(String title) {
        super(title);
    }

    public void add(app.ui.kit.Item item) {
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
