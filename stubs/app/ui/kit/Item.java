// Stand-in for the widget toolkit's Component under 006's readable name (app.ui.kit.Item); it sits
// between the engine and Map A's a.a.a.i, so every widget is an Item.
package app.ui.kit;

import app.ui.kit.geom.Dimension;
import app.ui.kit.style.Palette;

public class Item extends stubui.Comp {

    // routing: engine -> paint(Graphics) / getPreferredSize() / onKey(int) -> engine default

    protected void hPaint(stubui.Gfx g) {
        paint((Graphics) g);
    }

    public void paint(Graphics g) {
        super.hPaint(g);
    }

    protected stubui.Dim hPref() {
        return getPreferredSize();
    }

    protected Dimension getPreferredSize() {
        stubui.Dim d = super.hPref();
        return new Dimension(d.sxW, d.sxH);
    }

    protected void hKeyR(int keyCode) {
        onKey(keyCode);
    }

    /** Key released. */
    public void onKey(int keyCode) {
        super.hKeyR(keyCode);
    }

    public void setFocusable(boolean focusable) {
        sxFocusable = focusable;
    }

    public void setExpandable(boolean expandable) {
        sxExpand = expandable;
    }

    /** Handles input itself (gets every key while set). */
    public void setActive(boolean active) {
        sxActive = active;
    }

    public void repaint() {
        sxRepaint();
    }

    public boolean isEnabled() {
        return sxEnabled;
    }

    public boolean hasFocus() {
        return sxHasFocus();
    }

    public int getX() {
        return sxX;
    }

    public int getY() {
        return sxY;
    }

    public int getWidth() {
        return sxW;
    }

    public int getHeight() {
        return sxH;
    }

    public Palette getPalette() {
        return (Palette) sxSty;
    }

    public Palette getFocusedPalette() {
        return (Palette) sxSel;
    }
}
