// Stand-in for the widget toolkit's Button under 004's readable name (lib.ui.widgets.Button).
package lib.ui.widgets;

public class Button extends a.a.a.p {

    public Button(String text) {
        super(text);
    }

    public void setActionListener(lib.ui.widgets.event.ActionListener listener) {
        sxListeners.addElement(listener);
    }
}
