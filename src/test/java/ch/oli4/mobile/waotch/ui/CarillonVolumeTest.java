package ch.oli4.mobile.waotch.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.device.j2se.J2SEDevice;

import ch.oli4.mobile.license.PersistentStore;
import ch.oli4.mobile.waotch.Config;
import ch.oli4.mobile.waotch.NepiRun;
import ch.oli4.mobile.waotch.Settings;
import ch.oli4.mobile.waotch.WatchFace;
import stubui.Comp;

/** The carillon volume is one setting of the suite's record store, whichever face saved it. */
public class CarillonVolumeTest {

  private static Comp nth(Comp in, Class type, int n) {
    for (int i = 0; i < in.sxKids.size(); i++)
      if (type.isInstance(in.sxKids.elementAt(i)) && n-- == 0) return (Comp) in.sxKids.elementAt(i);
    return null;
  }

  /** Volume 3 set on the Nepi face's carillon page is the volume of a Salamanca face started next on the same store. */
  @Test
  public void volumeSavedOnTheNepiFaceIsTheSalamancaFacesVolume() throws Exception {
    ConfigPage menu = (ConfigPage) NepiRun.view().getCurrent();
    menu.b_();
    ((ClickableImage) nth(menu, ClickableImage.class, 1)).a((a.a.a.b.b) null);
    ConfigPage carillon = (ConfigPage) Forms.shown();
    ((ValueSpinner) nth(carillon, ValueSpinner.class, 1)).setValue(3);
    for (int i = 0; i < carillon.sxCmds.size(); i++)
      if ("Back".equals(((a.a.a.s) carillon.sxCmds.elementAt(i)).sxLabel)) carillon.a((a.a.a.s) carillon.sxCmds.elementAt(i));
    for (int i = 0; i < 20 && PersistentStore.loadInt("carillon-volume", -1) != 3; i++) Thread.sleep(200);
    // the emulator ends the Nepi face and starts the Salamanca face on its record store
    Common emulator = (Common) MIDletBridge.getMicroEmulator();
    emulator.initParams(new ArrayList(Arrays.asList(new String[] { "--appclassloader", "system", "SalamancaClockBlue" })), null, J2SEDevice.class);
    emulator.initMIDlet(true);
    for (int i = 0; i < 40 && (WatchFace.getInstance() == null || WatchFace.getInstance().getClock() == null
        || WatchFace.getInstance().getClock().getCalendar() == null); i++) Thread.sleep(250);
    assertEquals(3, Settings.getInstance().carillonVolume);
    assertEquals(3, Config.getInstance().volume);
  }
}
