package ch.oli4.mobile.grob;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import ch.oli4.mobile.waotch.FaceRun;
import ch.oli4.mobile.waotch.WatchFace;

/**
 * Part 005's shape library (also drawn by the 001 and 007 faces), painted by a scene as the
 * Salamanca face paints it: 200 pixels a unit, centred at (100, 100).
 */
public class GrobShapesTest {

  @BeforeClass
  public static void start() throws Exception {
    FaceRun.start("SalamancaClockBlue");
  }

  /** An oval with an outline and a fill shows its outline on top of the fill. */
  @Test
  public void ovalOutlineIsDrawnOverItsFill() {
    OvalShape oval = new OvalShape(new Vector2(), new Vector2(0.2, 0.2));
    oval.setStroke(new Color(0xFF0000));
    oval.setFill(new Color(0x0000FF));
    int[] px = paint(oval);
    // the leftmost and the topmost point of the outline, 40 pixels from the centre
    assertEquals(0xFF0000, px[100 * 200 + 60] & 0xFFFFFF);
    assertEquals(0xFF0000, px[60 * 200 + 100] & 0xFFFFFF);
  }

  /** Glyphs are as high as the scale the caller gives: 0.15 of a unit is 30 pixels. */
  @Test
  public void textTakesTheCallersGlyphScale() {
    Assets.setEnabled(true);
    try {
      int[] px = paint(new TextShape(WatchFace.getInstance(), new Vector2(), 0.15, 0.1, "edwardian", "12"));
      int rows = 0;
      for (int y = 0; y < 200; y++) {
        boolean red = false;
        for (int x = 0; x < 200; x++) red |= (px[y * 200 + x] & 0xFFFFFF) == 0xFF0000;
        if (red) rows++;
      }
      // the debug outline of the glyphs spans their height
      assertEquals(31, rows, 1);
    } finally {
      Assets.setEnabled(false);
    }
  }

  /** Five ovals from radius 4 to radius 0 step evenly: 4, 3, 2, 1, 0. */
  @Test
  public void gradientStepsEvenly() {
    GradientShape gradient = new GradientShape(new OvalShape(new Vector2(), new Vector2(4, 4)), new OvalShape(new Vector2(), new Vector2(0, 0)), 5);
    for (int i = 0; i < 5; i++)
      assertEquals(new OvalShape(new Vector2(), new Vector2(4 - i, 4 - i)).toString(), gradient.compound.get(i).toString());
  }

  private static int[] paint(Shape shape) {
    Scene scene = new Scene();
    scene.setOrigin(100, 100);
    scene.setScale(200, 200);
    scene.add(shape);
    a.a.a.z image = a.a.a.z.c(200, 200);
    scene.draw(image.f_());
    return image.e();
  }
}
