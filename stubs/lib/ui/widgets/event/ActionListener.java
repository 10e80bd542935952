// Stand-in for the widget toolkit's ActionListener under 004's readable name
// (lib.ui.widgets.event.ActionListener).
package lib.ui.widgets.event;

public interface ActionListener {
    void actionPerformed(ActionEvent event);
}
