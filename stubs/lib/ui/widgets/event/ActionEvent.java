// Stand-in for the widget toolkit's ActionEvent under 004's readable name
// (lib.ui.widgets.event.ActionEvent); the event the engine fires.
package lib.ui.widgets.event;

public class ActionEvent extends a.a.a.b.b {

    public ActionEvent(Object source) {
        super(source);
    }

    public Object getSource() {
        return sxSrc;
    }
}
