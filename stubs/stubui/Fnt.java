// Stand-in engine for the widget toolkit: a font, wrapping javax.microedition.lcdui.Font (base of
// its Font types).
package stubui;

import javax.microedition.lcdui.Font;

public class Fnt {
    protected Font sxF;

    protected Fnt(Font f) {
        sxF = f == null ? Font.getDefaultFont() : f;
    }

    public int stringWidth(String s) {
        return sxF.stringWidth(s);
    }

    public int getHeight() {
        return sxF.getHeight();
    }

    public int getFace() {
        return sxF.getFace();
    }

    public int getStyle() {
        return sxF.getStyle();
    }
}
