/*
 * Draws a static watch dial from shapes given in relative units. The constructor builds one canvas
 * holding the rim, the shaded background, the logo, the minute marks and the hour labels, and a
 * second canvas holding the dial decorations. paintFace and paintDetails each scale and offset
 * their own canvas to the rectangle they receive and paint it, so the base dial and the overlay
 * are drawn in separate passes. onTick does nothing, so the dial never changes with time.
 */
import platform.graphics.core.Screen;

import ch.oli4.mobile.drawing.Canvas2;
import ch.oli4.mobile.drawing.Color;
import ch.oli4.mobile.drawing.Compound;
import ch.oli4.mobile.drawing.Gradient;
import ch.oli4.mobile.drawing.Oval;
import ch.oli4.mobile.drawing.Point;
import ch.oli4.mobile.drawing.TextShape;
import ch.oli4.mobile.drawing.ThickLine;
import ch.oli4.mobile.waotch.astro.AstroDial;
import ch.oli4.mobile.waotch.astro.WaotchLogo;
import ch.oli4.mobile.waotch.ui.FaceView;

public final class DialFace extends FaceView {

  private Canvas2 faceLayer;
  private Canvas2 overlayLayer;

  public DialFace(Color bg, Color marks) {

    // Both rim colors are derived from the marks color through scale, while the tick marks are
    // always painted black.
    Color tickLight = marks.scale(1.75F);
    Color tickShadow = marks.scale(4.75F);
    Color tickColor = new Color(0x000000);

    faceLayer = new Canvas2();

    // Outer rims
    Gradient rim = new Gradient(new Oval(new Point(0.0, 0.0), new Point(0.5, 0.5), 45, 180),
      new Oval(new Point(0.0, 0.0), new Point(0.485, 0.485), 45, 180), 8);
    rim.applyGradient(tickShadow, tickLight);
    faceLayer.add(rim);
    // This half starts at 225, which is 45 + 180, with the same 180 span and the gradient colors
    // swapped, so the two halves shade in opposite directions.
    rim = new Gradient(new Oval(new Point(0.0, 0.0), new Point(0.5, 0.5), 225, 180),
      new Oval(new Point(0.0, 0.0), new Point(0.485, 0.485), 225, 180), 8);
    rim.applyGradient(tickLight, tickShadow);
    faceLayer.add(rim);

    // Background
    Gradient background = new Gradient(new Oval(new Point(0.0, 0.0), new Point(0.485, 0.485)),
      new Oval(new Point(0.0, -0.025), new Point(0.4, 0.4)), 24);
    background.applyGradient(bg.scale(0.05F), bg.scale(1.0F), -2);
    faceLayer.add(background);

    // Logo
    Gradient logoBg = new Gradient(new Oval(new Point(0.0, -0.025), new Point(0.40, 0.400)),
      new Oval(new Point(0, 0.1), new Point(0.24, 0.120)), 48);
    logoBg.applyGradient(bg.scale(1.0F), bg.scale(1.15F));
    faceLayer.add(logoBg);

    final WaotchLogo logo = new WaotchLogo(this, new Point(0.0, -0.22), new Point(0.300, 0.130));
    faceLayer.add(logo);

    // Tick marks
    for (int e = 0; e < 60; e++) {
      // Every fifth mark, where e % 5 == 0, is drawn wider: e = 15 gives 0.011 and e = 16 gives
      // 0.005.
      double whichWidth = (e % 5 != 0) ? 0.005 : 0.011;

      Compound tickMark = new ThickLine(new Point(0.0, -0.47), new Point(0.0, -0.44499999999999995), whichWidth, 0);
      tickMark.setColor(tickColor);
      // Each step adds 6 degrees, so 60 marks cover the full 360; e = 15 lands at 90.
      tickMark.rotate(e * 6);

      faceLayer.add(tickMark);
    }

    // Numeric dial
    String[] clockTicks = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "01", "11", "21"};
    // Starting at 1 leaves array entry 0 unused; label i is rotated by i * 30, so i = 3 sits at 90
    // and i = 12 at 360.
    for (int i = 1; i <= 12; i++) {
      TextShape singleNumber = new TextShape(this, new Point(0.0, -0.37), 0.095, 0.070, "osaka", clockTicks[i]);
      singleNumber.rotate(i * 30);
      faceLayer.add(singleNumber);
    }

    // Overlays
    overlayLayer = new Canvas2();
    // The decorations sit on their own canvas so that paintDetails can draw them apart from the
    // face.
    final AstroDial dialDecorations = new AstroDial(this, new Point(), new Point(0.485, 0.50925).scaleBy(1.02));
    overlayLayer.add(dialDecorations);

  }

  /**
   * Ticks are ignored because the dial has no moving parts of its own.
   */
  @Override
  public final void onTick(int currentState) {
  }

  /**
   * The centre goes to setOffset and the size to setScale. Both are set on every call,
   * so a frame only uses the values passed in.
   */
  public final void paintFace(a.a.a.b_2 screen, int x, int y, int w, int h) {
    faceLayer.setScale(w, h);
    faceLayer.setOffset(x, y);
    faceLayer.paint(screen);
  }

  /**
   * Same as paintFace, but paints only the overlay canvas.
   */
  public final void paintDetails(a.a.a.b_2 screen, int x, int y, int w, int h) {
    overlayLayer.setScale(w, h);
    overlayLayer.setOffset(x, y);
    overlayLayer.paint(screen);
  }

}
