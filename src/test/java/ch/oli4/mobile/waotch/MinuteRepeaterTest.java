package ch.oli4.mobile.waotch;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Calendar;

import org.junit.Test;

import ch.oli4.mobile.waotch.ui.ClockForm;

public class MinuteRepeaterTest {

  /** Key code of the emulated phone's fire key. */
  private static final int FIRE = -5;

  /**
   * 5 clicks of fire on NepiClockPink, started as a user starts it: the minute repeater tells the
   * time, the hours as "d..", the quarters as "fd.", the minutes as "f..".
   */
  @Test
  public void fiveClicksTellTheTime() throws Exception {
    final PrintStream out = System.out;
    final ByteArrayOutputStream played = new ByteArrayOutputStream();
    System.setOut(new PrintStream(new OutputStream() {
      public void write(int b) {
        played.write(b);
        out.write(b);
      }
    }, true));
    try {
      NepiRun.view();
      waitFor(() -> WaotchMidlet.getInstance() != null && WaotchMidlet.getInstance().isRepeaterReady()
          && WaotchMidlet.getInstance().getView().getNextDisplay() != null);
      // the repeater tells the time the clock last gave it
      Thread.sleep(1500);
      ClockForm clock = WaotchMidlet.getInstance().getView().getNextDisplay();
      played.reset();
      for (int i = 0; i < 5; i++) {
        clock.d(FIRE);
        clock.b(FIRE);
      }
      waitFor(() -> played.toString().contains("x \"f..\""));
      Calendar now = Calendar.getInstance();
      int hour = now.get(Calendar.HOUR) == 0 ? 12 : now.get(Calendar.HOUR);
      String told = played.toString();
      assertTrue(told, told.contains("play " + hour + "x \"d..\"")
          || told.contains("play " + (hour % 12 + 1) + "x \"d..\""));
      assertTrue(told, told.contains("x \"fd.\""));
    } finally {
      System.setOut(out);
    }
  }

  private interface Condition { boolean holds(); }

  private static void waitFor(Condition condition) {
    long end = System.currentTimeMillis() + 15000;
    while (!condition.holds()) {
      if (System.currentTimeMillis() > end) fail("timed out");
      try { Thread.sleep(50); } catch (InterruptedException e) { }
    }
  }
}
