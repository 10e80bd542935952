// Stand-in for the widget toolkit's Display under 008's readable name (app.input.keys.KeyMap).
package app.input.keys;

public class KeyMap {
    private static final KeyMap INSTANCE = new KeyMap();

    public static KeyMap getInstance() {
        return INSTANCE;
    }

    /** Game action of a key code (lcdui values: 1 up, 6 down, 2 left, 5 right, 8 fire). */
    public int getGameAction(int keyCode) {
        return stubui.Host.sxGet().sxGame(keyCode);
    }
}
