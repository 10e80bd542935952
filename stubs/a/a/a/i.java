// Stand-in for the widget toolkit's Component (obfuscated name a.a.a.i, Map A).
package a.a.a;

/**
 * Forwards short-named component calls to the engine item; paint and onKey pass through the
 * overridable a(b_2) and b(int) before reaching the item's own handlers.
 */
public class i extends app.ui.kit.Item {

    // routing: engine -> Item.paint -> a(b_2) -> default
    public void paint(app.ui.kit.Graphics g) {
        a(g);
    }

    public void a(b_2 g) {
        super.paint((app.ui.kit.Graphics) g);
    }

    protected app.ui.kit.geom.Dimension getPreferredSize() {
        return n();
    }

    protected a.a.a.d.b n() {
        app.ui.kit.geom.Dimension d = super.getPreferredSize();
        return new a.a.a.d.b(d.sxW, d.sxH);
    }

    public void onKey(int keyCode) {
        b(keyCode);
    }

    /** Key released. */
    public void b(int keyCode) {
        super.onKey(keyCode);
    }

    public void g(boolean focusable) {
        sxFocusable = focusable;
    }

    public void n(boolean expandable) {
        sxExpand = expandable;
    }

    /** Handles input itself (gets every key while set). */
    public void i(boolean active) {
        sxActive = active;
    }

    public boolean as() {
        return sxEnabled;
    }

    public boolean aa() {
        return sxHasFocus();
    }

    public void ac() {
        sxRepaint();
    }

    public int v() {
        return sxX;
    }

    public int w() {
        return sxY;
    }

    public int z() {
        return sxW;
    }

    public int A() {
        return sxH;
    }

    public a.a.a.c.f ag() {
        return (a.a.a.c.f) sxSty;
    }

    public a.a.a.c.f ai() {
        return (a.a.a.c.f) sxSel;
    }
}
