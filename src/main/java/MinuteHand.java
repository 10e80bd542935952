/*
 * Draws one clock hand as a tapered polygon with a gradient body and a round dot at the pivot,
 * both held in a single canvas. The same shapes are painted in two passes. drawBase fills them
 * with the main color shaded toward a fixed gray outline. drawDetail repaints them in the hand
 * color at 2% larger scale. Both passes take their angle from the inherited rotation, so they stay
 * aligned.
 */
import platform.graphics.core.Screen;

import ch.oli4.mobile.drawing.Canvas2;
import ch.oli4.mobile.drawing.Color;
import ch.oli4.mobile.drawing.Gradient;
import ch.oli4.mobile.drawing.Oval;
import ch.oli4.mobile.drawing.Point;
import ch.oli4.mobile.drawing.Polygon;
import ch.oli4.mobile.waotch.ui.ScaledFace;

public final class MinuteHand extends ScaledFace {

  private Gradient body;
  private Oval dot;
  private Canvas2 layer;

  private Color color;
  private Color handColor;
  private Color outlineColor;

  public MinuteHand(Color color, Color handColor, double lenX, double inner) {
    this.color = color;
    this.outlineColor = new Color(0x777777);
    this.handColor = handColor;

    // The outline is symmetric about the x axis and stretches only along x with lenX: for lenX =
    // 0.3 the tip is at x = 0.3 and the widest points are at x = 0.114 with half-width 0.020.
    Point[] outside = new Point[]{
      new Point(0.0, -0.002),
      new Point(lenX * 0.15, -0.015),
      new Point(lenX * 0.38, -0.020),
      new Point(lenX * 0.6, -0.01),
      new Point(lenX, -0.002),
      new Point(lenX, 0.002),
      new Point(lenX * 0.6, 0.01),
      new Point(lenX * 0.38, 0.020),
      new Point(lenX * 0.15, 0.015),
      new Point(0.0, 0.002)
    };

    Point[] insideRing = new Point[]{
      new Point(lenX * 0.35, -0.006),
      new Point(lenX * 0.35, -0.006),
      new Point(lenX * 0.35, -0.006),
      new Point(lenX * 0.35, -0.006),
      new Point(lenX * 0.35, -0.006),
      new Point(lenX * 0.35, -0.006),
      new Point(lenX * 0.35, -0.006),
      new Point(lenX * 0.35, -0.006),
      new Point(lenX * 0.35, -0.006),
      new Point(lenX * 0.35, -0.006)
    };

    layer = new Canvas2();

    body = new Gradient(new Polygon(new Point(0.0, 0.0), outside), new Polygon(new Point(0.0, 0.0), insideRing), 8);
    layer.add(body);

    dot = new Oval(new Point(0.0, 0.0), new Point(0.027999999999999997, 0.027999999999999997));
    layer.add(dot);
  }

  protected final void drawBase(Screen scr, int w, int h, int x, int y) {
    // Colors are set again on each call because drawDetail overwrites them on the same shapes.
    body.applyGradient(color, outlineColor);
    dot.setColor(color);

    layer.setScale(w, h);
    layer.setOffset(x, y);
    layer.setRotation(rotation);
    layer.paint(scr);
  }

  protected final void drawDetail(Screen scr, int w, int h, int x, int y) {
    body.setColor(handColor);
    dot.setColor(handColor);

    // Scaling by 1.02 turns a width of 200 into 204.0, so the detail pass reaches slightly past
    // the base pass.
    layer.setScale(w * 1.02D, h * 1.02D);
    layer.setOffset(x, y);
    layer.setRotation(rotation);
    layer.paint(scr);
  }

  @Override
  public final void setLevel(int currentState) {
  }

}
