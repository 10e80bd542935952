/*
 * Starts the Morbier face once in a headless emulator with an in-memory record store, then drives
 * its menu by soft-key labels and icon clicks. Each test checks that a switch change lands both in
 * a PersistentStore key and on the live carillon, alarm, astronomy or noise listener. All tests
 * share one running face and one store, so whatever a test leaves switched stays that way for
 * later tests.
 */
package ch.oli4.mobile.waotch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

import ch.oli4.mobile.license.PersistentStore;
import ch.oli4.mobile.waotch.WatchEngine;
import ch.oli4.mobile.waotch.WatchFaceBase;
import ch.oli4.mobile.waotch.chime.ListenerHub;
import ch.oli4.mobile.waotch.chime.Switchable;
import stubui.Comp;

/** The Morbier face's settings menu, reached from the clock's Menu command. */
public class MorbierMenuTest {

  /**
   * Runs once per class. WatchFaceBase.getInstance() and Forms.shown() in every test depend on
   * this MIDlet being up.
   */
  @BeforeClass
  public static void start() {
    Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "MorbierClockSepia" });
  }

  /**
   * Fires every command whose label matches; with no match nothing happens. The handler is chosen
   * by the page's type, and any page that is neither a SettingsForm nor a DialForm has to be a
   * ConfigPage for the cast to hold.
   */
  private static void command(Comp page, String label) {
    for (int i = 0; i < page.sxCmds.size(); i++) {
      a.a.a.s c = (a.a.a.s) page.sxCmds.elementAt(i);
      if (!label.equals(c.sxLabel)) continue;
      if (page instanceof SettingsForm) ((SettingsForm) page).commandAction((app.ui.kit.Command) c);
      else if (page instanceof DialForm) ((DialForm) page).a(c);
      else ((ConfigPage) page).a(c);
    }
  }

  /** Opens the menu page whose icon has this caption. */
  private static Comp open(String caption) throws Exception {
    // Always reaches the menu from the clock form's Menu command, then clicks the icon whose
    // caption matches. If no caption matches, the menu itself is returned.
    command(WatchFaceBase.getInstance().getStore().getForm(), "Menu");
    Comp menu = Forms.shown();
    for (int i = 0; i < menu.sxKids.size(); i++)
      if (caption.equals(((Comp) menu.sxKids.elementAt(i)).sxText)) ((ClickableImage) menu.sxKids.elementAt(i)).a((a.a.a.b.b) null);
    return Forms.shown();
  }

  /** Sets every switch on the page's top level. */
  private static void switches(Comp page, boolean on) {
    // Only direct children are looked at; switches nested in containers are left alone.
    for (int i = 0; i < page.sxKids.size(); i++)
      if (page.sxKids.elementAt(i) instanceof a.a.a.r) ((a.a.a.r) page.sxKids.elementAt(i)).b(on);
  }

  /** Menu shows the pages that work on this face; the carillon and alarm switches are stored and applied. */
  @Test
  public void menuCommandShowsTheMenuAndAPageChangeIsSavedAndApplied() throws Exception {
    DialForm clock = WatchFaceBase.getInstance().getStore().getForm();
    command(clock, "Menu");
    ConfigPage menu = (ConfigPage) Forms.shown();
    String captions = "";
    for (int i = 0; i < menu.sxKids.size(); i++) captions += ((Comp) menu.sxKids.elementAt(i)).sxText + " ";
    // The captions are joined with a trailing space, so the expected string ends in one. Icon
    // indexes 1 and 2 below are Carillon and Alarm in this order.
    assertEquals("View Carillon Alarm Repeater Time Mechanics Astronomy Activation About ", captions);
    ((ClickableImage) menu.sxKids.elementAt(1)).a((a.a.a.b.b) null);
    ConfigPage carillon = (ConfigPage) Forms.shown();
    assertTrue(WatchFaceBase.getInstance().getCarillon().isEnabled());
    for (int i = 0; i < carillon.sxKids.size(); i++)
      if (carillon.sxKids.elementAt(i) instanceof a.a.a.r) ((a.a.a.r) carillon.sxKids.elementAt(i)).b(false);
    command(carillon, "Back");
    // The default true means a false result can only come from a stored false, not from a missing
    // key.
    assertFalse(PersistentStore.loadBoolean("carillon-enabled", true));
    assertFalse(WatchFaceBase.getInstance().getCarillon().isEnabled());
    ((ClickableImage) menu.sxKids.elementAt(2)).a((a.a.a.b.b) null);
    ConfigPage alarm = (ConfigPage) Forms.shown();
    assertTrue(WatchEngine.getInstance().alarmEnabled);
    for (int i = 0; i < alarm.sxKids.size(); i++)
      if (alarm.sxKids.elementAt(i) instanceof a.a.a.r) ((a.a.a.r) alarm.sxKids.elementAt(i)).b(false);
    command(alarm, "Back");
    assertFalse(PersistentStore.loadBoolean("alarm-enabled", true));
    assertFalse(WatchFaceBase.getInstance().getAlarm().isArmed());
    command(menu, "Back");
    assertTrue(Forms.shown() == clock);
  }

  /** The mechanics' noise switch and the astronomy switch are stored and applied; Back leads to the menu. */
  @Test
  public void mechanicsAndAstronomyChangesAreSavedAndApplied() throws Exception {
    // A one-element array lets the anonymous listener write a value the final local can expose.
    final boolean[] noise = { false };
    ListenerHub.getInstance().register(new Switchable() {
      public void setEnabled(boolean b) { noise[0] = b; }
    });
    // This expects register to push the current state into the listener at once.
    assertTrue(noise[0]);
    Comp mechanics = open("Mechanics");
    switches(mechanics, false);
    command(mechanics, "Back");
    assertFalse(PersistentStore.loadBoolean("mechanics-noise", true));
    assertFalse(noise[0]);
    Comp astronomy = open("Astronomy");
    assertFalse(WatchFaceBase.getInstance().getAstro().isEnabled());
    switches(astronomy, true);
    command(astronomy, "Back");
    assertTrue(Forms.shown() instanceof WaotchConfigPage);
    // The default here is false, so true proves a stored value.
    assertTrue(PersistentStore.loadBoolean("astro-enabled", false));
    assertTrue(WatchFaceBase.getInstance().getAstro().isEnabled());
  }

  /** Power-save: after three idle minutes on the clock the splash shows; a key brings the clock back. */
  @Test
  public void idleClockGivesWayToTheSplashAndAKeyReturns() throws Exception {
    DialForm clock = WatchFaceBase.getInstance().getStore().getForm();
    clock.b_();
    // Backdates lastPress to 181 s ago, just past 180000 ms, on every pass. It polls up to 100
    // times at 100 ms (10 s) until the clock leaves the screen.
    for (int i = 0; i < 100 && Forms.shown() == clock; i++) {
      clock.lastPress = System.currentTimeMillis() - 181000;
      Thread.sleep(100);
    }
    SplashScreen splash = WatchFaceBase.getInstance().getStore().getSplash();
    assertTrue(Forms.shown() == splash);
    splash.b(-5);
    // Waits up to 5 s for the clock to return.
    for (int i = 0; i < 50 && Forms.shown() != clock; i++) Thread.sleep(100);
    assertTrue(Forms.shown() == clock);
  }

  /** The carillon's gong editor lists the face's melodies, a pick fills the field and Play plays the field. */
  @Test
  public void gongEditorPresetsAndPlayAreTheFacesOwn() throws Exception {
    Comp gong = Forms.find(open("Carillon"), MelodyPage.class);
    a.a.a.e_2 presets = (a.a.a.e_2) Forms.find(gong, a.a.a.e_2.class);
    // indexOf gives -1 if the face has no "hour gong" preset.
    presets.a(presets.sxItems.indexOf("hour gong"));
    presets.sxFire();
    assertEquals("0,h,c...", ((a.a.a.aa) Forms.find(gong, a.a.a.aa.class)).e());
    ((a.a.a.aa) Forms.find(gong, a.a.a.aa.class)).a("1,h");
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream console = System.out;
    // Autoflush makes Play's printout reach the buffer at once. The finally block restores the
    // console even if Play throws.
    System.setOut(new PrintStream(out, true));
    try {
      Forms.find(gong, a.a.a.p.class).sxFire();
    } finally {
      System.setOut(console);
    }
    assertTrue(out.toString().indexOf("sequencer play 1x \"h\"") >= 0);
  }
}
