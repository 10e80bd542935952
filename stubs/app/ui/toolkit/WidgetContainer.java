// Stand-in for the widget toolkit's Container/Form as 006's transition sees it
// (app.ui.toolkit.WidgetContainer).
package app.ui.toolkit;

public class WidgetContainer extends Widget {

    public void paintBackground(GraphicsContext g) {
    }
}
