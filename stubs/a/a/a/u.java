// Stand-in for the widget toolkit's Display (obfuscated name a.a.a.u, Map A).
package a.a.a;

public class u {
    private static final u INSTANCE = new u();

    public static void a(javax.microedition.midlet.MIDlet midlet) {
        stubui.Host.sxInit(midlet);
    }

    public static u a() {
        return INSTANCE;
    }

    /** Game action of a key code (lcdui values: 1 up, 6 down, 2 left, 5 right, 8 fire). */
    public int f(int keyCode) {
        return stubui.Host.sxGet().sxGame(keyCode);
    }

    /** Display width. */
    public int l() {
        return stubui.Host.sxGet().getWidth();
    }
}
