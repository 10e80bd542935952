// Stand-in for the widget toolkit's Font under 006's readable name (app.ui.toolkit.TextFont).
package app.ui.toolkit;

public class TextFont extends stubui.Fnt {

    protected TextFont(javax.microedition.lcdui.Font f) {
        super(f);
    }

    public static TextFont getFont(int face, int style, int size) {
        return new a.a.a.ag(javax.microedition.lcdui.Font.getFont(face, style, size));
    }
}
