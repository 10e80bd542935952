// Stand-in for the widget toolkit's Label (obfuscated name a.a.a.m, Map A).
package a.a.a;

public class m extends i {

    public m(String text) {
        this(text, null);
    }

    public m(z icon) {
        this(null, icon);
    }

    public m(String text, z icon) {
        sxMake(K_LABEL);
        sxText = text;
        sxIcon = icon;
    }

    /** Alignment (1 left, 3 right, 4 centre). */
    public void a(int alignment) {
        sxAlign = alignment;
        sxRepaint();
    }
}
