// Stand-in for the widget toolkit's Component as 006's transition sees it (app.ui.toolkit.Widget);
// transitions are not played, so this only answers their questions.
package app.ui.toolkit;

public class Widget {
    private final stubui.Sty style = new app.ui.kit.style.Palette() {
    };

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public int getAbsoluteX() {
        return 0;
    }

    public int getAbsoluteY() {
        return 0;
    }

    public int getScrollX() {
        return 0;
    }

    public int getScrollY() {
        return 0;
    }

    public WidgetContainer getParent() {
        return null;
    }

    public WidgetContainer getForm() {
        return null;
    }

    public boolean isRightToLeft() {
        return false;
    }

    public stubui.Sty getStyle() {
        return style;
    }

    public void paintComponent(GraphicsContext g, boolean background) {
    }

    public void paintBackgrounds(GraphicsContext g) {
    }
}
