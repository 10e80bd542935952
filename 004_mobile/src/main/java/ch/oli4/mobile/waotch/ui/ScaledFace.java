package ch.oli4.mobile.waotch.ui;

import a.a.a.b_2;

/**
 * Fixes draw and drawOverlay to delegate to drawBase and drawDetail. scale stays 0 until setScale
 * is called.
 */
public abstract class ScaledFace implements FacePainter {
    protected float scale;

    public ScaledFace() {
        scale = 0.0F;
    }

    public final void draw (b_2 gc, int x, int y, int w, int h) {
        drawBase (gc, x, y, w, h);
    }

    public final void drawOverlay (b_2 gc, int x, int y, int w, int h) {
        drawDetail (gc, x, y, w, h);
    }

    protected abstract void drawBase (b_2 gc, int x, int y, int w, int h);
    protected abstract void drawDetail (b_2 gc, int x, int y, int w, int h);

    public final void setScale (float scale) {
        this.scale = scale;
    }

}
