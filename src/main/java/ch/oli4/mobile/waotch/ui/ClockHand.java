/*
 * Builds one hand once in the constructor as a Scene of shapes: a tapered base bar, an optional
 * tip indicator chosen by indicatorStyle, an optional tail indicator chosen by
 * secondIndicatorStyle, and the center cap. Both paint passes reuse the same shapes. Each pass
 * therefore restyles them before it places the scene on the area, scales it and applies the stored
 * rotation.
 */
package ch.oli4.mobile.waotch.ui;

import a.a.a.b_2;
import ch.oli4.mobile.grob.Annulus;
import ch.oli4.mobile.grob.Color;
import ch.oli4.mobile.grob.Compound;
import ch.oli4.mobile.grob.GradientShape;
import ch.oli4.mobile.grob.OvalShape;
import ch.oli4.mobile.grob.PolygonShape;
import ch.oli4.mobile.grob.Scene;
import ch.oli4.mobile.grob.Shape;
import ch.oli4.mobile.grob.StarShape;
import ch.oli4.mobile.grob.Vector2;

/**
 * One clock hand drawn in a unit frame, with the pivot at the origin and the hand lying along +x.
 * It is scaled to the w by h area and turned by its rotation. The background pass uses darkPaint and a
 * dark-to-light cap. The foreground pass uses mainPaint.
 */
public final class ClockHand extends Painter {
    /**
     * The shapes are kept as fields so each paint pass can restyle them; group holds them in the
     * order they were added.
     */
    private Scene group;
    private PolygonShape base;
    private Shape indicator;
    private Shape secondIndicator;
    private GradientShape cap;

    private Color darkPaint;
    private Color lightPaint;
    private Color mainPaint;

    /**
     * Pivot position as fractions of the area, so 0.5, 0.5 puts the pivot at the area's middle.
     */
    private Vector2 center;

    public ClockHand(
            Vector2 center,
            double maskRadius,
            double clockRadius, double tail,
            double headWidth, double capRadius,
            int indicatorStyle, Vector2 indicatorSize,
            int secondIndicatorStyle, Vector2 secondIndicatorSize,
            Color dark, Color light, Color main) {
        this.darkPaint = dark;
        this.lightPaint = light;
        this.mainPaint = main;
        this.center = center;
        group = new Scene();

        // base
        base = new PolygonShape(null, new Vector2[] {
                new Vector2(-tail, -0.0039000000000000003),
                new Vector2(clockRadius, -0.0025),
                new Vector2(clockRadius, 0.0025),
                new Vector2(-tail, 0.0039000000000000003)});
        // The base runs from -tail to clockRadius and narrows from a half-width of 0.0039 at the
        // tail to 0.0025 at the tip; it is added first, under the later parts.
        group.add(base);

        // indicator
        switch (indicatorStyle) {
            // Styles 5 and 6 and any value outside the listed cases match nothing, so indicator
            // keeps its null default and both paint passes skip it.
            case 0:
                indicator = null;
                break;
            case 1:
                indicator = new OvalShape(
                        new Vector2(clockRadius, 0),
                        indicatorSize);
                group.add(indicator);
                break;
            // Both annulus centers sit one indicatorSize.x beyond the tip, and the outer size is
            // 1.4 times the inner, so an inner 0.02 gives an outer 0.028.
            case 2:
                indicator = new Annulus(
                        new Vector2(clockRadius + indicatorSize.x, 0),
                        new Vector2(clockRadius + indicatorSize.x, 0),
                        indicatorSize,
                        new Vector2(indicatorSize.x * 1.4, indicatorSize.y * 1.4),
                        16);
                group.add(indicator);
                break;
            // Unlike style 2, the second center is pushed out to 1.6 times indicatorSize.x, the
            // outer size is only 1.1 times the inner, and two extra values, 95 and 170, are
            // passed.
            case 3:
                indicator = new Annulus(
                        new Vector2(clockRadius + indicatorSize.x, 0),
                        new Vector2(clockRadius + indicatorSize.x * 1.6, 0),
                        indicatorSize,
                        new Vector2(indicatorSize.x * 1.1, indicatorSize.y * 1.1),
                        95.0, 170.0, 16);
                group.add(indicator);
                break;
            // StarShape gets 0.3 times indicatorSize.x, indicatorSize.x and 5; indicatorSize.y is
            // not read for this style.
            case 4:
                indicator = new StarShape(
                        new Vector2(clockRadius, 0),
                        indicatorSize.x * 0.3,
                        indicatorSize.x,
                        5);
                group.add(indicator);
                break;
            // The sun is a disc of size h by h plus four triangles, all anchored one
            // indicatorSize.x before the tip. Each triangle's base edge sits at x = 0.25h. From
            // one triangle to the next the half-height shrinks (0.9h, 0.7h, 0.5h, 0.3h) while the
            // apex moves out (1.7w, 2.2w, 2.8w, 3.5w), so with w = 0.01 the apexes lie 0.017 to
            // 0.035 past the anchor.
            case 7:
                Compound sun = new Compound();
                double w = indicatorSize.x;
                double h = indicatorSize.y;
                sun.add(new OvalShape(
                        new Vector2(clockRadius - indicatorSize.x, 0),
                        new Vector2(h, h)));
                sun.add(new PolygonShape(
                        new Vector2(clockRadius - indicatorSize.x, 0),
                        new Vector2[] {
                                new Vector2(h * 0.25, -h * 0.9),
                                new Vector2(w * 1.7, 0),
                                new Vector2(h * 0.25, h * 0.9)}));
                sun.add(new PolygonShape(
                        new Vector2(clockRadius - indicatorSize.x, 0),
                        new Vector2[] {
                                new Vector2(h * 0.25, -h * 0.7),
                                new Vector2(w * 2.2, 0),
                                new Vector2(h * 0.25, h * 0.7)}));
                sun.add(new PolygonShape(
                        new Vector2(clockRadius - indicatorSize.x, 0),
                        new Vector2[] {
                                new Vector2(h * 0.25, -h * 0.5),
                                new Vector2(w * 2.8, 0),
                                new Vector2(h * 0.25, h * 0.5)}));
                sun.add(new PolygonShape(
                        new Vector2(clockRadius - indicatorSize.x, 0),
                        new Vector2[] {
                                new Vector2(h * 0.25, -h * 0.3),
                                new Vector2(w * 3.5, 0),
                                new Vector2(h * 0.25, h * 0.3)}));
                indicator = sun;
                group.add(indicator);
                break;
            // A diamond centered at three quarters of clockRadius, for example 0.3 for a radius of
            // 0.4, spanning indicatorSize.x along the hand and indicatorSize.y across it.
            case 8:
                indicator = new PolygonShape(null,
                        new Vector2[] {
                                new Vector2(clockRadius * 0.75 - indicatorSize.x / 2, 0),
                                new Vector2(clockRadius * 0.75, indicatorSize.y / 2),
                                new Vector2(clockRadius * 0.75 + indicatorSize.x / 2, 0),
                                new Vector2(clockRadius * 0.75, -indicatorSize.y / 2)});
                group.add(indicator);
                break;
        }

        // The tail indicator mirrors styles 0 to 3 onto the -x side, measured from -tail instead
        // of clockRadius; any other value leaves it null.
        switch (secondIndicatorStyle) {
            case 0:
                secondIndicator = null;
                break;
            case 1:
                secondIndicator = new OvalShape(
                        new Vector2(-tail, 0),
                        secondIndicatorSize);
                group.add(secondIndicator);
                break;
            case 2:
                secondIndicator = new Annulus(
                        new Vector2(-tail - secondIndicatorSize.x, 0),
                        new Vector2(-tail - secondIndicatorSize.x, 0),
                        secondIndicatorSize,
                        new Vector2(secondIndicatorSize.x * 1.4, secondIndicatorSize.y * 1.4),
                        16);
                group.add(secondIndicator);
                break;
            // Here -85 equals 95 minus 180, paired with the positions mirrored to the tail side.
            case 3:
                secondIndicator = new Annulus(
                        new Vector2(-tail - secondIndicatorSize.x, 0),
                        new Vector2(-tail - secondIndicatorSize.x * 1.6, 0),
                        secondIndicatorSize,
                        new Vector2(secondIndicatorSize.x * 1.1, secondIndicatorSize.y * 1.1),
                        -85.0, 170.0, 16);
                group.add(secondIndicator);
                break;
        }

        // center cap (on top)
        cap = new GradientShape(
                new OvalShape(
                        new Vector2(0, 0),
                        new Vector2(0.017, 0.017)),
                new OvalShape(
                        new Vector2(0.00425, 0.00425),
                        new Vector2(0.0010625, 0.0010625)), 6);
        // The inner oval's offset 0.00425 is a quarter of the outer size 0.017, and its size
        // 0.0010625 is a quarter of that offset.
        group.add(cap);
    }

    /**
     * Every present shape gets its stroke set here because the same shapes are shared with the
     * background pass, which leaves them in darkPaint. The origin adds 2% of the area's offset:
     * with x = 100, w = 200 and center.x = 0.5, the origin x is 100 + 100 + 2 = 202.
     */
    protected final void paintForeground(b_2 g, int x, int y, int w, int h) {
        base.setStroke(mainPaint);
        if (secondIndicator != null) {
            secondIndicator.setStroke(mainPaint);
        }
        if (indicator != null) {
            indicator.setStroke(mainPaint);
        }
        cap.setStroke(mainPaint);
        group.setOrigin(
                x + w * center.x + x * 0.02,
                y + h * center.y + y * 0.02);
        group.setScale(w, h);
        group.setRotation(rotation);
        group.draw(g);
    }

    /**
     * The cap gets dark and light endpoints instead of a stroke. With the same numbers as the
     * foreground example, the origin x is 200, two pixels left of the foreground copy.
     */
    protected final void paintBackground(b_2 g, int x, int y, int w, int h) {
        base.setStroke(darkPaint);
        if (secondIndicator != null) {
            secondIndicator.setStroke(darkPaint);
        }
        if (indicator != null) {
            indicator.setStroke(darkPaint);
        }
        cap.setEndpoints(darkPaint, lightPaint);
        group.setOrigin(x + w * center.x, y + h * center.y);
        group.setScale(w, h);
        group.setRotation(rotation);
        group.draw(g);
    }

    /**
     * Ticks do not change the hand; its angle comes only from setRotation.
     */
    public final void onTick(int duration) {
    }

}
