// Stand-in for the widget toolkit's TabbedPane under 006's readable name (app.ui.kit.LabeledGroup).
package app.ui.kit;

public class LabeledGroup extends a.a.a.o {

    public LabeledGroup() {
    }

    /** Adds a tab. */
    public void add(String title, Item content) {
        sxItems.addElement(title);
        sxAdd(content, null);
    }
}
