// Stand-in for the widget toolkit's Border under 004's readable name
// (lib.ui.widgets.theme.Background).
package lib.ui.widgets.theme;

public class Background extends a.a.a.c.c {

    protected Background(boolean line) {
        super(line);
    }
}
