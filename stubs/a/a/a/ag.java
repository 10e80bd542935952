// Stand-in for the widget toolkit's Font (obfuscated name a.a.a.ag, Map A).
package a.a.a;

public class ag extends app.ui.toolkit.TextFont {

    public ag(javax.microedition.lcdui.Font f) {
        super(f);
    }

    public static ag a(int face, int style, int size) {
        return new ag(javax.microedition.lcdui.Font.getFont(face, style, size));
    }

    public int a(String s) {
        return stringWidth(s);
    }

    public int a() {
        return getHeight();
    }

    public int b() {
        return getFace();
    }

    public int d() {
        return getStyle();
    }
}
