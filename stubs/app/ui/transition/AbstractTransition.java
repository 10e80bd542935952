// Stand-in for the widget toolkit's Transition, base of 006's own app.ui.transition.Transition.
// The stand-in keeps transitions but does not play them. prepare, step, paint and reset are
// here for the @Override of 006's Transition.
package app.ui.transition;

import app.ui.toolkit.GraphicsContext;
import app.ui.toolkit.Widget;

public abstract class AbstractTransition {
    private Widget source, destination;

    public Widget getSource() {
        return source;
    }

    public Widget getDestination() {
        return destination;
    }

    public void prepare() {
    }

    public boolean step() {
        return false;
    }

    public void paint(GraphicsContext g) {
    }

    public void reset() {
    }
}
