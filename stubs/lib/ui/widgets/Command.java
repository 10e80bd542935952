// Stand-in for the widget toolkit's Command under 004's readable name (lib.ui.widgets.Command).
package lib.ui.widgets;

public class Command extends a.a.a.s {

    public Command(String label) {
        super(label);
    }
}
