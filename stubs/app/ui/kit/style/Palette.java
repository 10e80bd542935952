// Stand-in for the widget toolkit's Style under 006's readable name (app.ui.kit.style.Palette).
package app.ui.kit.style;

public class Palette extends stubui.Sty {

    protected Palette() {
    }

    public a.a.a.ag getFont() {
        return new a.a.a.ag(sxFont);
    }

    public int getBackgroundColor() {
        return sxBg;
    }

    public int getForegroundColor() {
        return sxFg;
    }
}
