package ch.oli4.mobile.drawing;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

/**
 * Part 004's shape library, as the Cintra face builds its dial with it (images need the started
 * face's device).
 */
public class CintraDrawingTest {

  @BeforeClass
  public static void start() throws Exception {
    Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "CintraClockBlue" });
  }

  /** A dial numeral turned twice by 30 degrees stands where one turn by 60 puts it. */
  @Test
  public void textTurnedTwiceLandsWhereOneTurnPutsIt() {
    TextShape twice = new TextShape(this, new Point(0.0, -0.37), 0.095, 0.070, "/osaka", "12");
    twice.rotate(30);
    twice.rotate(30);
    TextShape once = new TextShape(this, new Point(0.0, -0.37), 0.095, 0.070, "/osaka", "12");
    once.rotate(60);
    for (int i = 0; i < 2; i++) {
      assertEquals(place(once, i)[0], place(twice, i)[0], 1e-9);
      assertEquals(place(once, i)[1], place(twice, i)[1], 1e-9);
    }
  }

  /** The origin of character i, read from its ImageShape ("image orig=(x, y) size=..."). */
  private static double[] place(TextShape text, int i) {
    String s = text.objects.get(i).toString();
    String[] xy = s.substring(s.indexOf('(') + 1, s.indexOf(')')).split(", ");
    return new double[] { Double.parseDouble(xy[0]), Double.parseDouble(xy[1]) };
  }
}
