// Stand-in for the widget toolkit's Dialog under 006's readable name (app.ui.kit.Dialog).
package app.ui.kit;

public class Dialog extends a.a.a.y {

    public Dialog(String title) {
        super(title);
    }

    public static boolean confirm(String title, String text, String ok, String cancel) {
        return a(title, text, ok, cancel);
    }
}
