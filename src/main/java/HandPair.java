/*
 * Draws one clock hand: a thick line of length radius, a gradient disc at the pivot and two short
 * arms at the far end, all kept in armGroup and turned together by the inherited alpha. draw
 * shades the shapes with gradients built from tickColor and lightColor, while drawOverlay repaints
 * the same shapes flat in darkColor with a larger offset and a smaller scale. Because both methods
 * recolour the shared shapes, each call sets every colour again before painting.
 */
import render.gfx.core.Canvas;

import ch.oli4.mobile.drawing.Color;
import ch.oli4.mobile.drawing.Oval;
import ch.oli4.mobile.drawing.Gradient;
import ch.oli4.mobile.drawing.ThickLine;
import ch.oli4.mobile.drawing.Point;
import ch.oli4.mobile.drawing.Canvas2;
import ch.oli4.mobile.waotch.ui.AbstractLayer;

public final class HandPair extends AbstractLayer {
  private Canvas2 armGroup;
  private Gradient centerShape;
  private ThickLine leftArm;
  private ThickLine rightArm;
  private Gradient tickShape;
  private double radius;

  private Color tickColor;
  private Color lightColor;
  private Color darkColor;

  /**
   * radius sets both the hand length and where the arms sit; lightColor is tickColor scaled by
   * 1.4.
   */
  public HandPair(double radius, Color tickColor, Color darkColor) {
    this.radius = radius;
    this.tickColor = tickColor;
    this.darkColor = darkColor;
    lightColor = tickColor.scale(1.4f);

    armGroup = new Canvas2();

    centerShape = new Gradient(
            new Oval(
                    new Point(0.000, 0.000),
                    new Point(0.03910, 0.03910)),
            new Oval(
                    new Point(0.000, 0.000),
                    new Point(0.0221, 0.0221)),
            6);
    armGroup.add(centerShape);

    // The two arms mirror each other at +155 and -155 degrees, and both are moved to (radius, 0),
    // the far end of tickShape.
    leftArm = new ThickLine(
            new Point(0.000, 0.000),
            new Point(0.09, 0),
            0.0170, 0);
    leftArm.rotate(155.0);
    leftArm.translate(new Point(radius, 0));
    armGroup.add(leftArm);

    rightArm = new ThickLine(
            new Point(0.000, 0.000),
            new Point(0.09, 0),
            0.0170, 0);
    rightArm.rotate(-155.0);
    rightArm.translate(new Point(radius, 0));
    armGroup.add(rightArm);

    // The highlight line runs from 0.2 to 0.5 of radius; for the hour pair's 0.23 that is 0.046 to
    // 0.115.
    tickShape = new Gradient(
            new ThickLine(
                    new Point(0.000, 0.000),
                    new Point(radius, 0),
                    0.017, 0),
            new ThickLine(
                    new Point(radius * 0.2, 0.00595),
                    new Point(radius * 0.5, 0.00595),
                    0.0017000000000000001, 0),
            12);
    armGroup.add(tickShape);

  }

  public final void drawOverlay(Canvas canvas, int width, int height, int minWidthHeight, int cornerRadius) {
    centerShape.setColor(darkColor);
    tickShape.setColor(darkColor);
    leftArm.setColor(darkColor);
    rightArm.setColor(darkColor);

    // Relative to draw, the offset grows by 4 percent and the scale shrinks by 3 percent, so this
    // dark copy lands displaced from the shaded hand.
    armGroup.setOffset(width * 1.04, height * 1.04);
    armGroup.setScale(minWidthHeight * 0.97, cornerRadius * 0.97);

    armGroup.setRotation(alpha);
    armGroup.paint(canvas);
  }

  public final void draw(Canvas canvas, int width, int height, int minWidthHeight, int cornerRadius) {
    // The gradients must be reapplied here because drawOverlay last left every shape in flat
    // darkColor.
    centerShape.applyGradient(tickColor, lightColor);
    tickShape.applyGradient(
            tickColor,
            lightColor,
            2);
    leftArm.setColor(tickColor);
    rightArm.setColor(tickColor);

    armGroup.setOffset(width, height);
    armGroup.setScale(minWidthHeight, cornerRadius);

    armGroup.setRotation(alpha);
    armGroup.paint(canvas);
  }

  /**
   * Empty: the hand ignores level changes.
   */
  public final void setLevel(int level) {
  }
}
