/*
 * Builds one group of hour hand, minute hand and center disc in coordinates given as fractions of
 * the face size, and draws it twice. paintFace strokes each part with the shadow paint and draws
 * the group shifted by 2% of the root point. paintDetails restrokes with the light paint, gives
 * the disc a light-to-dark gradient and draws it unshifted. Both passes place the group at the
 * root plus w and h times s, then scale it by w and h.
 */
package ch.oli4.mobile.waotch.ui;

import a.a.a.b_2;

import ch.oli4.mobile.shapes.Canvas;
import ch.oli4.mobile.shapes.CompoundShape;
import ch.oli4.mobile.shapes.Gradient;
import ch.oli4.mobile.shapes.Oval;
import ch.oli4.mobile.shapes.Point;
import ch.oli4.mobile.shapes.Polygon;
import ch.oli4.mobile.shapes.Shape;
import ch.oli4.mobile.shapes.ShapeGroup;

/**
 * Renders a pair of hands with a center disc, once as shadow
 * and once in light and dark paints.
 */
public final class HandsFace extends ClockPage
{
    /**
     * The passes swap these paints onto the shared shapes, so each pass must set every part's
     * paint before painting.
     */
    private Canvas lightPaint;
    private Canvas darkPaint;
    private Canvas shadowPaint;

    private ShapeGroup bodyShape;
    private Polygon hourHand;
    private Shape minuteHand;
    private Shape secondHand;
    private Gradient centerDisc;
    private Point scale;

    /**
     * Constructor.
     * @param s relative position of the hands
     * @param hl hand length
     * @param sz size of the hand tip
     * @param pLight light paint
     * @param pDark dark paint
     * @param pShadow shadow paint
     */
    public HandsFace(
            Point s,
            double rc,
            double hl,
            double mo,
            double ml,
            double mw,
            int mc,
            Point sz,
            int sl,
            Point sw,
            Canvas pLight,
            Canvas pDark,
            Canvas pShadow)
    {
        super();

        this.lightPaint = pLight;
        this.darkPaint = pDark;
        this.shadowPaint = pShadow;

        this.scale = s;

        this.bodyShape = new ShapeGroup();

        // Tapered bar from x 0 to hl, with half-width 0.00663 at the pivot narrowing to 0.00425 at
        // the tip.
        this.hourHand = new Polygon(
                null,
                new Point[]{
                        new Point(0.0, -0.0066300000000000005),
                        new Point(hl, -0.00425),
                        new Point(hl, 0.00425),
                        new Point(0.0, 0.0066300000000000005),
                });
        this.bodyShape.add(this.hourHand);

        Shape h;
        CompoundShape r;

        r = new CompoundShape();
        // With sz = (0.02, 0.04): lw is 0.02, sy is 0.04, sx is 0.01, and every piece below is
        // anchored at hl - 0.02.
        double lw = sz.x;
        double sy = sz.y;
        double sx = sy * 0.25;
        r.addChild(new Oval(
                new Point(hl - sz.x, 0.0),
                new Point(sz.y, sz.y)));
        // Four triangles share that anchor and base x, each narrower and longer than the last;
        // with the numbers above, the first spans y ±0.036 to a tip at x 0.034 and the last spans
        // ±0.012 to x 0.07.
        r.addChild(new Polygon(
                new Point(hl - sz.x, 0.0),
                new Point[]{
                        new Point(sx, -sy * 0.9),
                        new Point(lw * 1.7, 0.0),
                        new Point(sx, sy * 0.9),
                }));
        r.addChild(new Polygon(
                new Point(hl - sz.x, 0.0),
                new Point[]{
                        new Point(sx, -sy * 0.7),
                        new Point(lw * 2.2, 0.0),
                        new Point(sx, sy * 0.7),
                }));
        r.addChild(new Polygon(
                new Point(hl - sz.x, 0.0),
                new Point[]{
                        new Point(sx, -sy * 0.5),
                        new Point(lw * 2.8, 0.0),
                        new Point(sx, sy * 0.5),
                }));
        r.addChild(new Polygon(
                new Point(hl - sz.x, 0.0),
                new Point[]{
                        new Point(sx, -sy * 0.3),
                        new Point(lw * 3.5, 0.0),
                        new Point(sx, sy * 0.3),
                }));
        h = r;
        this.minuteHand = h;
        this.bodyShape.add(h);

        // No second hand is built, so the null checks in both passes skip it.
        h = null;
        this.secondHand = h;

        // The disc is 0.027 in both axes; the inner oval sits a quarter of that off center at a
        // sixteenth of its size.
        double cox = 0.0135 * 2;
        double coy = 0.0135 * 2;
        Gradient d = new Gradient(
                new Oval(
                        new Point(0.0, 0.0),
                        new Point(cox, coy)),
                new Oval(
                        new Point(cox * 0.25, cox * 0.25),
                        new Point(cox * 0.0625, coy * 0.0625)),
                6);
        this.centerDisc = d;
        this.bodyShape.add(d);
    }

    /**
     * Shadow pass: every part is stroked with the shadow paint and shifted. DialForm paints all
     * page faces before any details, so the shadow stays under every hand.
     */
    public final void paintFace(b_2 g, int rootX, int rootY, int w, int h)
    {
        // Set paints
        this.hourHand.setStrokeColor(this.shadowPaint);
        if (this.secondHand != null)
        {
            this.secondHand.setStrokeColor(this.shadowPaint);
        }
        if (this.minuteHand != null)
        {
            this.minuteHand.setStrokeColor(this.shadowPaint);
        }
        this.centerDisc.setStrokeColor(this.shadowPaint);

        // The shift follows the root point: a root at x 120 moves the shadow by 2.4 pixels.
        double shadowOffsetX = rootX * 0.02;
        double shadowOffsetY = rootY * 0.02;

        // Scale and move shape on normalized canvas
        this.bodyShape.setPosition(
                (rootX + w * this.scale.x + shadowOffsetX),
                (rootY + h * this.scale.y + shadowOffsetY));
        // Because the shape coordinates are fractions, this scaling sizes everything: hl 0.3 with
        // w 200 spans 60 pixels.
        this.bodyShape.setScale(w, h);

        // Paint face onto specified canvas
        this.bodyShape.setTransform(transform);
        this.bodyShape.paint(g);
    }

    public final void paintDetails(b_2 g, int rootX, int rootY, int w, int h)
    {
        // Set paints

        this.hourHand.setStrokeColor(this.lightPaint);
        if (this.secondHand != null)
        {
            this.secondHand.setStrokeColor(this.lightPaint);
        }
        if (this.minuteHand != null)
        {
            this.minuteHand.setStrokeColor(this.lightPaint);
        }
        // Unlike the shadow pass, the disc gets the gradient between both paints rather than a
        // plain stroke.
        this.centerDisc.applyGradient(
                this.lightPaint, this.darkPaint);

        // Scale and move shape on normalized canvas
        bodyShape.setPosition(rootX + w * this.scale.x, rootY + h * this.scale.y);
        bodyShape.setScale(w, h);

        // Paint face onto specified canvas
        bodyShape.setTransform(transform);
        bodyShape.paint(g);

    }

    /**
     * Commands 1 to 4 from DialForm's queue arrive here and have no effect.
     */
    public final void onTick(int command)
    {
    }
}
