// Stand-in for the widget toolkit's Display under 006's readable name (app.ui.kit.Screen).
package app.ui.kit;

public class Screen {
    private static final Screen INSTANCE = new Screen();

    public static Screen getInstance() {
        return INSTANCE;
    }

    /** Game action of a key code (lcdui values: 1 up, 6 down, 2 left, 5 right, 8 fire). */
    public int getGameAction(int keyCode) {
        return stubui.Host.sxGet().sxGame(keyCode);
    }

    public int getWidth() {
        return stubui.Host.sxGet().getWidth();
    }
}
