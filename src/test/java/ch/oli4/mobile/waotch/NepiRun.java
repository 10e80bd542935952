package ch.oli4.mobile.waotch;

import org.microemu.app.Headless;

import ch.oli4.mobile.waotch.ui.ClockController;

/** Test helper: the Nepi face started as a user starts it (no display, settings in memory). */
public final class NepiRun {

  public static synchronized ClockController view() throws Exception {
    if (WaotchMidlet.getInstance() == null)
      Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "NepiClockPink" });
    return WaotchMidlet.getInstance().getView();
  }
}
