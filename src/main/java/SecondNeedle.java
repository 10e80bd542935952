/*
 * Draws the second hand as a thick line of length 0.400 with a highlight strip and a small
 * gradient disc at the pivot, grouped in shapeGroup and turned by the inherited alpha. draw shades
 * both shapes with gradients built from baseColor and lightColor. drawOverlay repaints them flat
 * in darkColor with the offset enlarged by 2 percent and the scale unchanged, unlike HandPair,
 * which also shrinks its scale.
 */
import render.gfx.core.Canvas;

import ch.oli4.mobile.drawing.Color;
import ch.oli4.mobile.drawing.Oval;
import ch.oli4.mobile.drawing.Gradient;
import ch.oli4.mobile.drawing.ThickLine;
import ch.oli4.mobile.drawing.Point;
import ch.oli4.mobile.drawing.Canvas2;
import ch.oli4.mobile.waotch.ui.AbstractLayer;

public final class SecondNeedle extends AbstractLayer {

  private Canvas2 shapeGroup;
  private Gradient outerShape;
  private Gradient innerShape;
  private Color baseColor;
  private Color lightColor;
  private Color darkColor;

  /**
   * lightColor is base scaled by 1.9, a stronger lift than HandPair's 1.4.
   */
  public SecondNeedle(Color base, Color dark) {
    baseColor = base;
    lightColor = base.scale(1.9f);
    darkColor = dark;

    shapeGroup = new Canvas2();
    // The highlight strip spans 0.14 to 0.30 along the 0.400 line, set 0.00675 to the side.
    outerShape = new Gradient(
        new ThickLine(
            new Point(0.000, 0.000),
            new Point(0.400, 0.000),
            0.00900, 0),
        new ThickLine(
            new Point(0.13999999999999999, 0.006749999999999999),
            new Point(0.30000000000000004, 0.006749999999999999),
            0.00090, 0),
        12);
    shapeGroup.add(outerShape);

    innerShape = new Gradient(
        new Oval(
            new Point(0.000, 0.000),
            new Point(0.026099999999999998, 0.026099999999999998)),
        new Oval(
            new Point(-0.010799999999999999, 0.006749999999999999),
            new Point(0.000, 0.006749999999999999)),
        6);
    shapeGroup.add(innerShape);
  }

  public final void drawOverlay(Canvas canvas, int x, int y, int width, int height) {
    outerShape.setColor(darkColor);
    innerShape.setColor(darkColor);

    // Only the offset changes, by 2 percent; scale and rotation match draw, so the dark copy keeps
    // the needle's size.
    shapeGroup.setOffset(x * 1.02, y * 1.02);
    shapeGroup.setScale(width, height);
    shapeGroup.setRotation(alpha);
    shapeGroup.paint(canvas);
  }

  public final void draw(Canvas canvas, int x, int y, int width, int height) {
    // Reapplied on every call because drawOverlay replaces the gradients with flat darkColor.
    outerShape.applyGradient(baseColor, lightColor, 2);
    innerShape.applyGradient(baseColor, lightColor);

    shapeGroup.setOffset(x, y);
    shapeGroup.setScale(width, height);
    shapeGroup.setRotation(alpha);
    shapeGroup.paint(canvas);
  }

  /**
   * Empty: level changes have no effect on the needle.
   */
  public final void setLevel(int level) {
  }
}
