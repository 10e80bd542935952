/*
 * Base for clock layers: the final render methods forward to the subclass passes, and setRotation
 * stores the angle that subclasses read while drawing.
 */
package ch.oli4.mobile.waotch.ui;

import a.a.a.b_2;

public abstract class Painter implements ClockLayer {
    protected float rotation = 0;

    protected abstract void paintForeground(b_2 g, int x, int y, int w, int h);

    protected abstract void paintBackground(b_2 g, int x, int y, int w, int h);

    public final void renderBackground(b_2 g, int x, int y, int w, int h) {
        paintBackground(g, x, y, w, h);
    }

    public final void renderForeground(b_2 g, int x, int y, int w, int h) {
        paintForeground(g, x, y, w, h);
    }

    public final void setRotation(float f) {
        rotation = f;
    }
}
