// Stand-in for the widget toolkit's Command under 006's readable name (app.ui.kit.Command).
package app.ui.kit;

public class Command extends a.a.a.s {

    public Command(String label) {
        super(label);
    }
}
