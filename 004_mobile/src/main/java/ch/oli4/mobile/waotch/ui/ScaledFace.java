package ch.oli4.mobile.waotch.ui;

import platform.graphics.core.Screen;

/**
 * Fixes draw and drawOverlay to delegate to drawBase and drawDetail. rotation stays 0 until
 * setRotation is called.
 */
public abstract class ScaledFace extends AbstractLayer {
    protected float rotation;

    public ScaledFace() {
        rotation = 0.0F;
    }

    public final void draw (render.gfx.core.Canvas gc, int x, int y, int w, int h) {
        drawBase (gc, w, h, x, y);
    }

    public final void drawOverlay (render.gfx.core.Canvas gc, int x, int y, int w, int h) {
        drawDetail (gc, w, h, x, y);
    }

    protected abstract void drawBase (Screen gc, int w, int h, int x, int y);
    protected abstract void drawDetail (Screen gc, int w, int h, int x, int y);

    public final void setRotation (float rotation) {
        this.rotation = rotation;
    }

}
