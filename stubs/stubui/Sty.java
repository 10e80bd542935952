// Stand-in engine for the widget toolkit: a component style (colours, font, border, padding; base
// of its Style types).
package stubui;

import javax.microedition.lcdui.Font;

public class Sty {
    protected int sxFg = 0x000000, sxBg = 0xFFFFFF, sxBgAlpha = 0, sxPad = 2;
    protected Font sxFont = Font.getDefaultFont();
    protected Brd sxBorder;
    protected app.ui.toolkit.BackgroundPainter sxPainter;

    protected Sty() {
    }

    public void setPadding(int padding) {
        sxPad = padding;
    }

    public void setBackground(Brd border) {
        sxBorder = border;
    }

    /** Background opacity: 0 transparent, 255 opaque. */
    public void setBackgroundColor(int alpha) {
        sxBgAlpha = alpha;
    }

    public void setColor(int rgb) {
        sxFg = rgb;
    }

    public int getMargin(boolean rtl, int side) {
        return 0;
    }

    public app.ui.toolkit.BackgroundPainter getBackgroundPainter() {
        return sxPainter;
    }

    public void setBackgroundPainter(app.ui.toolkit.BackgroundPainter p) {
        sxPainter = p;
    }
}
