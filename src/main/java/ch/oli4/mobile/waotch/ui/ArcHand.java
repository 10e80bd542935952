package ch.oli4.mobile.waotch.ui;

import render.gfx.core.Canvas;
import ch.oli4.mobile.draw.Color;
import ch.oli4.mobile.draw.ViewTransform;
import ch.oli4.mobile.waotch.face.WatchHands;

/**
 * A pair of hands along one axis (WatchHands: an inner and an outer hand with a ring between),
 * turned by the layer's angle. The first pass paints it in the main colour 2% off the centre, the
 * overlay pass shades it from dark to light.
 */
public final class ArcHand extends AbstractLayer {
    private ViewTransform group;
    private WatchHands hands;
    private Color dark;
    private Color light;
    private Color main;

    public ArcHand(Color dark, Color light, Color main, double faceRadius, double centerRadius, double bluntness, double pointiness) {
        this.dark = dark;
        this.light = light;
        this.main = main;
        hands = new WatchHands(faceRadius, centerRadius, bluntness, pointiness);
        group = new ViewTransform();
        group.addChild(hands);
    }

    public final void draw(Canvas g, int cx, int cy, int rx, int ry) {
        hands.setColor(main);
        group.setOffset(cx * 1.02, cy * 1.02);
        group.setScale(rx, ry);
        group.setRotation(alpha);
        group.paint(g);
    }

    public final void drawOverlay(Canvas g, int cx, int cy, int rx, int ry) {
        hands.paint(dark, light);
        group.setOffset(cx, cy);
        group.setScale(rx, ry);
        group.setRotation(alpha);
        group.paint(g);
    }

    public final void setLevel(int level) {
    }
}
