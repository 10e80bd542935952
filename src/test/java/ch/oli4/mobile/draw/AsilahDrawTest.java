package ch.oli4.mobile.draw;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

import ch.oli4.mobile.drawing.Point;
import ch.oli4.mobile.waotch.WaotchApp;

/**
 * Part 006: the Asilah face's shapes, built on a started face (its letter images).
 */
public class AsilahDrawTest {

  @BeforeClass
  public static void start() throws Exception {
    Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "AsilahClockLava" });
    for (int i = 0; i < 40 && WaotchApp.getInstance() == null; i++) Thread.sleep(250);
  }

  /** A letter row takes the height and spacing it is given (the dial's hour labels pass 0.07, 0.05). */
  @Test
  public void letterRowTakesItsHeightAndSpace() {
    LetterRow row = new LetterRow(WaotchApp.getInstance(), new Point(0, 0), 0.14, 0.1, "edwardian", "22");
    // two letters 0.1 apart, centred on the origin, each 0.14 high
    assertTrue(row.parts.get(0).toString().matches("image orig=\\(-0\\.05, 0\\.0\\) size=\\(.*, 0\\.14\\)"));
    assertTrue(row.parts.get(1).toString().matches("image orig=\\(0\\.05, 0\\.0\\) size=\\(.*, 0\\.14\\)"));
  }
}
