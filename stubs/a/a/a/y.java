// Stand-in for the widget toolkit's Dialog (obfuscated name a.a.a.y, Map A). Shown like a form;
// with a timeout it goes back to the previous form by itself. The static questions block until
// answered.
package a.a.a;

public class y extends x {

    public y() {
        sxMake(K_DIALOG);
    }

    public y(String title) {
        this();
        sxTitle = title;
    }

    public void a(long timeoutMillis) {
        sxTimeout = timeoutMillis;
    }

    public void o(int type) {
        sxDialogType = type;
    }

    public static boolean a(String title, String text, String ok, String cancel) {
        return stubui.Host.sxConfirm(title, text, ok, cancel);
    }

    public static boolean a(String title, String text, int type, z icon, String ok, String cancel) {
        return stubui.Host.sxConfirm(title, text, ok, cancel);
    }
}
