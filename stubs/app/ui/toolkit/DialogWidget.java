// Stand-in for the widget toolkit's Dialog as 006's transition sees it
// (app.ui.toolkit.DialogWidget).
package app.ui.toolkit;

public class DialogWidget extends Widget {

    public WidgetContainer getContentPanel() {
        return new WidgetContainer();
    }

    public Widget getTitleComponent() {
        return new Widget();
    }

    public stubui.Sty getTitleStyle() {
        return getStyle();
    }

    public int getCommandCount() {
        return 0;
    }

    public Widget getSoftButton(int index) {
        return new Widget();
    }
}
