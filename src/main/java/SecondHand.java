/*
 * Draws a second hand made of a thin shaft, a wider tail on the other side of the pivot and a
 * shaded pivot disc, all on one canvas with fixed dimensions. drawBase paints these shapes in the
 * outline color, with the pivot shaded toward a fixed light gray. drawDetail repaints the same
 * shapes in the hand color at 2% larger scale. Both passes use the inherited rotation.
 */
import platform.graphics.core.Screen;

import ch.oli4.mobile.drawing.Canvas2;
import ch.oli4.mobile.drawing.Color;
import ch.oli4.mobile.drawing.Gradient;
import ch.oli4.mobile.drawing.Oval;
import ch.oli4.mobile.drawing.Point;
import ch.oli4.mobile.drawing.Polygon;
import ch.oli4.mobile.waotch.ui.ScaledFace;

public final class SecondHand extends ScaledFace {

  private Polygon shaft;
  private Polygon tail;
  private Gradient pivot;
  private Canvas2 layer;

  private Color color;
  private Color pivotColor;
  private Color handColor;

  public SecondHand(Color handOutline, Color handColor, double hY, double hR, double hX) {
    this.color = handOutline;
    this.pivotColor = new Color(0xbbbbbb);
    this.handColor = handColor;

    layer = new Canvas2();

    shaft = new Polygon(new Point(0.0, 0.0), new Point[]{
      new Point(0.0, -0.004),
      new Point(0.43, -0.00268),
      new Point(0.43, 0.00268),
      new Point(0.0, 0.004)
    });
    layer.add(shaft);

    // The tail runs back to x = -0.120 and widens to a half-width of 0.012, three times the
    // shaft's 0.004 at the pivot.
    tail = new Polygon(new Point(0.0, 0.0), new Point[]{
      new Point(-0.120, -0.012),
      new Point(0.0, -0.004),
      new Point(0.0, 0.004),
      new Point(-0.120, 0.012)
    });
    layer.add(tail);

    pivot = new Gradient(new Oval(new Point(0.0, 0.0), new Point(0.022, 0.022)),
      new Oval(new Point(0.004, 0.004), new Point(0.00268, 0.0032)), 8);
    layer.add(pivot);
  }

  protected final void drawBase(Screen scr, int no, int s, int dT, int bus) {
    // Colors are set again on each call because drawDetail overwrites them on the shared shapes.
    shaft.setColor(color);
    tail.setColor(color);
    pivot.applyGradient(color, pivotColor, -2);

    layer.setScale(no, s);
    layer.setOffset(dT, bus);
    layer.setRotation(rotation);
    layer.paint(scr);
  }

  protected final void drawDetail(Screen scr, int no, int s, int dT, int bus) {
    shaft.setColor(handColor);
    tail.setColor(handColor);
    pivot.setColor(handColor);

    // Scaling by 1.02 turns a width of 100 into 102.0, drawing the detail pass slightly beyond the
    // base pass.
    layer.setScale(no * 1.02D, s * 1.02D);
    layer.setOffset(dT, bus);
    layer.setRotation(rotation);
    layer.paint(scr);
  }

  @Override
  public final void setLevel(int currentState) {
  }

}
