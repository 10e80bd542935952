// Stand-in for the widget toolkit's Style (obfuscated name a.a.a.c.f, Map A).
package a.a.a.c;

public class f extends app.ui.kit.style.Palette {

    public f() {
    }

    public void a(int padding) {
        setPadding(padding);
    }

    public void a(c border) {
        setBackground(border);
    }

    public void b(int fg) {
        setColor(fg);
    }

    /** Background transparency (0 transparent). */
    public void c(int alpha) {
        setBackgroundColor(alpha);
    }

    public int a() {
        return getBackgroundColor();
    }

    public int j() {
        return getForegroundColor();
    }

    public a.a.a.ag k() {
        return getFont();
    }
}
