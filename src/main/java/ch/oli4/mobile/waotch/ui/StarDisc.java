/*
 * Builds two transforms once in the constructor. The disc holds a plate outlined in half of the
 * light colour and filled with the main colour. The star holds a six-pointed star in the dark
 * colour, with inner and outer sizes of 0.3 and 0.9 of size. draw places and scales the disc each
 * paint, and drawOverlay does the same for the star and also turns it by alpha.
 */
package ch.oli4.mobile.waotch.ui;

import render.gfx.core.Canvas;
import ch.oli4.mobile.draw.Color;
import ch.oli4.mobile.draw.Ellipse;
import ch.oli4.mobile.draw.Star;
import ch.oli4.mobile.draw.ViewTransform;
import ch.oli4.mobile.drawing.Point;

/**
 * The emblem: a disc of the given radius with a six-pointed star on it that turns with the
 * layer's angle.
 */
public final class StarDisc extends AbstractLayer {
    private Point center;
    private ViewTransform disc;
    private ViewTransform star;

    public StarDisc(Point center, double size, Color light, Color dark, Color main) {
        this.center = center;
        Ellipse plate = new Ellipse(new Point(), new Point(size, size));
        plate.setColor(light.scale(0.5f));
        plate.setFillColor(main);
        disc = new ViewTransform();
        disc.addChild(plate);
        Star s = new Star(new Point(), size * 0.3, size * 0.9, 6);
        s.setColor(dark);
        star = new ViewTransform();
        star.addChild(s);
    }

    public final void draw(Canvas g, int cx, int cy, int rx, int ry) {
        // center is in face units: with cx 120, rx 120 and center.x 0.5, the disc sits at x 180.
        disc.setOffset(cx + rx * center.x, cy + ry * center.y);
        disc.setScale(rx, ry);
        disc.paint(g);
    }

    public final void drawOverlay(Canvas g, int cx, int cy, int rx, int ry) {
        star.setOffset(cx + rx * center.x, cy + ry * center.y);
        star.setScale(rx, ry);
        // Only the star is rotated; the disc takes no angle, so it stays fixed.
        star.setRotation(alpha);
        star.paint(g);
    }

    /**
     * Levels are ignored: the emblem looks the same whether the clock is shown or hidden.
     */
    public final void setLevel(int level) {
    }
}
