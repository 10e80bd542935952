// Stand-in for the widget toolkit's ComboBox under 004's readable name
// (lib.ui.widgets.ChoiceGroup).
package lib.ui.widgets;

public class ChoiceGroup extends a.a.a.e_2 {

    public ChoiceGroup() {
    }

    public ChoiceGroup(Object[] items) {
        super(items);
    }

    public void setActionListener(lib.ui.widgets.event.ActionListener listener) {
        sxListeners.addElement(listener);
    }

    public void addOption(String option) {
        a((Object) option);
    }

    public void setSelectedIndex(int index) {
        a(index);
    }

    public int getSelectedIndex() {
        return h();
    }

    public Object getSelectedItem() {
        return i();
    }
}
