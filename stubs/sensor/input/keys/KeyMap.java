// Stand-in for the widget toolkit's Display under 004's readable name (sensor.input.keys.KeyMap).
package sensor.input.keys;

public class KeyMap {
    private static final KeyMap INSTANCE = new KeyMap();

    public static KeyMap getInstance() {
        return INSTANCE;
    }

    /** Game action of a key code (lcdui values: 1 up, 6 down, 2 left, 5 right, 8 fire). */
    public int getPosition(int keyCode) {
        return stubui.Host.sxGet().sxGame(keyCode);
    }
}
