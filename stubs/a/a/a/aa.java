// Stand-in for the widget toolkit's TextField (obfuscated name a.a.a.aa, Map A); FIRE edits it
// in an lcdui TextBox.
package a.a.a;

public class aa extends k {

    public aa(int columns) {
        this("", columns);
    }

    public aa(String text, int columns) {
        super(text, 1, columns);
        sxMake(K_FIELD);
    }

    public void a(String text) {
        sxText = text;
        sxRepaint();
    }

    public String e() {
        return sxText;
    }

    public void setText(String text) {
        a(text);
    }

    public String getText() {
        return e();
    }
}
