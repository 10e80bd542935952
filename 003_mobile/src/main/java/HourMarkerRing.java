import render.gfx.core.Canvas;

import ch.oli4.mobile.graphics.Color;
import ch.oli4.mobile.graphics.Ellipse;
import ch.oli4.mobile.graphics.GradientShape;
import ch.oli4.mobile.graphics.Line;
import ch.oli4.mobile.graphics.Point;
import ch.oli4.mobile.graphics.ShapeGroup;
import ch.oli4.mobile.waotch.ui.AbstractLayer;

/**
 * One set of shapes is built once and shared by draw and drawOverlay, so each method sets its own
 * colors before painting.
 */
public final class HourMarkerRing extends AbstractLayer {

  private ShapeGroup shapeGroup;
  private GradientShape outerShape;
  private GradientShape innerShape;
  private Color baseColor;
  private Color lightColor;
  private Color darkColor;

  public HourMarkerRing(Color base, Color dark) {
    baseColor = base;
    // The highlight is derived from base, so subclasses pass only base and dark.
    lightColor = base.brighter(1.9f);
    darkColor = dark;

    shapeGroup = new ShapeGroup();
    outerShape = new GradientShape(
        new Line(
            new Point(0.000, 0.000),
            new Point(0.400, 0.000),
            0.00900),
        new Line(
            new Point(0.13999999999999999, 0.006749999999999999),
            new Point(0.30000000000000004, 0.006749999999999999),
            0.00090),
        12);
    shapeGroup.add(outerShape);

    innerShape = new GradientShape(
        new Ellipse(
            new Point(0.000, 0.000),
            new Point(0.026099999999999998, 0.026099999999999998)),
        new Ellipse(
            new Point(-0.010799999999999999, 0.006749999999999999),
            new Point(0.000, 0.006749999999999999)),
        6);
    shapeGroup.add(innerShape);
  }

  /**
   * Paints the same shapes flat in darkColor as an overlay. It re-sets the colors because draw
   * last set gradients on these shapes.
   */
  public final void drawOverlay(Canvas canvas, int x, int y, int width, int height) {
    outerShape.setColor(darkColor);
    innerShape.setColor(darkColor);

    // The offset scales with position, not by a fixed amount: x = 100 paints at 102.
    shapeGroup.setPosition(x * 1.02, y * 1.02);
    shapeGroup.setSize(width, height);
    shapeGroup.setAlpha(alpha);
    shapeGroup.paint(canvas);
  }

  public final void draw(Canvas canvas, int x, int y, int width, int height) {
    outerShape.setGradientMode(baseColor, lightColor, 2);
    innerShape.setGradient(baseColor, lightColor);

    shapeGroup.setPosition(x, y);
    shapeGroup.setSize(width, height);
    shapeGroup.setAlpha(alpha);
    shapeGroup.paint(canvas);
  }

  /**
   * The level is ignored.
   */
  public final void setLevel(int level) {
  }
}
