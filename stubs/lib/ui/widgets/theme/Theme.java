// Stand-in for the widget toolkit's UIManager under 004's readable name
// (lib.ui.widgets.theme.Theme);
// themes are not applied.
package lib.ui.widgets.theme;

import java.util.Hashtable;

public class Theme {
    private static final Theme INSTANCE = new Theme();

    public static Theme getInstance() {
        return INSTANCE;
    }

    public void load(Hashtable theme) {
    }
}
