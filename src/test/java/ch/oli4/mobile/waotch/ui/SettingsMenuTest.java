package ch.oli4.mobile.waotch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.Test;

import ch.oli4.mobile.license.LicenseManager;
import ch.oli4.mobile.license.PersistentStore;
import ch.oli4.mobile.waotch.Config;
import ch.oli4.mobile.waotch.NepiRun;
import ch.oli4.mobile.waotch.WaotchMidlet;
import ch.oli4.mobile.waotch.audio.Alarm;
import ch.oli4.mobile.waotch.audio.TimeAnnouncer;
import stubui.Comp;

/** The Nepi face's settings menu, driven the way its keys and soft keys drive it. */
public class SettingsMenuTest {

  /** The menu of the face started as a user starts it (once for these tests). */
  private static ConfigPage menu() throws Exception {
    return (ConfigPage) NepiRun.view().getCurrent();
  }

  /** The form on the screen. */
  /** Fire on the menu icon with this caption; returns the page it shows. */
  private static ConfigPage open(String caption) throws Exception {
    ConfigPage menu = menu();
    menu.b_();
    for (int i = 0; i < menu.sxKids.size(); i++) {
      ClickableImage icon = (ClickableImage) menu.sxKids.elementAt(i);
      if (caption.equals(icon.sxText)) icon.a((a.a.a.b.b) null);
    }
    return (ConfigPage) Forms.shown();
  }

  /** The soft key with this label. */
  private static void command(ConfigPage page, String label) {
    for (int i = 0; i < page.sxCmds.size(); i++) {
      a.a.a.s c = (a.a.a.s) page.sxCmds.elementAt(i);
      if (label.equals(c.sxLabel)) page.a(c);
    }
  }

  @Test
  public void menuOffersThePagesOfTheFaceAndBackLeadsToTheClock() throws Exception {
    ConfigPage menu = menu();
    assertEquals("waotch Configuration", menu.sxTitle);
    String captions = "";
    for (int i = 0; i < menu.sxKids.size(); i++) captions += ((Comp) menu.sxKids.elementAt(i)).sxText + " ";
    assertEquals("View Carillon Alarm Repeater Time Mechanics Astronomy Activation About ", captions);
    assertEquals("Mechanics", open("Mechanics").sxTitle);
    command(menu, "Back");
    assertTrue(Forms.shown() == NepiRun.view().getNextDisplay());
  }

  /** A change made on a page is saved to the record store and applied to the running face. */
  @Test
  public void viewChangeIsSavedAndApplied() throws Exception {
    ConfigPage view = open("View");
    ValueSpinner zoom = (ValueSpinner) Forms.find(view, ValueSpinner.class);
    assertEquals(Config.getInstance().zoom, zoom.getValue());
    NextDisplay display = NepiRun.view().getNextDisplay();
    try {
      zoom.setValue(0);
      command(view, "Back");
      int w = display.z(), h = display.A();
      int edge = 0xFFFFFF;
      for (int i = 0; i < 20 && (PersistentStore.loadInt("view-zoom", -1) != 0 || edge != 0); i++) {
        Thread.sleep(200);
        display.refresh();
        a.a.a.z image = a.a.a.z.c(w, h);
        display.a(image.f_());
        // at zoom 0 the face is half the screen: its rim at 0.45 of the screen is background
        edge = image.e()[h / 2 * w + w / 2 + (int) (0.45 * Math.min(w, h))] & 0xFFFFFF;
      }
      assertEquals(0, PersistentStore.loadInt("view-zoom", -1));
      assertEquals(0, edge);
    } finally {
      zoom = (ValueSpinner) Forms.find(open("View"), ValueSpinner.class);
      zoom.setValue(7);
      command((ConfigPage) Forms.shown(), "Back");
    }
  }

  /** The repeater page (002's, on Config here) saves its switch and switches the face's repeater. */
  @Test
  public void repeaterSwitchIsSavedAndApplied() throws Exception {
    Field on = TimeAnnouncer.class.getDeclaredField("enabled");
    on.setAccessible(true);
    TimeAnnouncer repeater = WaotchMidlet.getInstance().getRepeater();
    try {
      ConfigPage page = open("Repeater");
      ((a.a.a.r) Forms.find(page, a.a.a.r.class)).b(false);
      command(page, "Back");
      for (int i = 0; i < 20 && on.getBoolean(repeater); i++) Thread.sleep(200);
      assertFalse(PersistentStore.loadBoolean("minute-repeater-enabled", true));
      assertFalse(on.getBoolean(repeater));
    } finally {
      ConfigPage page = open("Repeater");
      ((a.a.a.r) Forms.find(page, a.a.a.r.class)).b(true);
      command(page, "Back");
    }
  }

  /** Help paragraphs on the page, not counting the empty spacer. */
  private static int help(ConfigPage page) {
    int n = 0;
    for (int i = 0; i < page.sxKids.size(); i++) {
      Comp c = (Comp) page.sxKids.elementAt(i);
      if (c instanceof HelpLabel && c.sxText.length() > 0) n++;
    }
    return n;
  }

  @Test
  public void helpOnOffRemovesAndRestoresTheHelp() throws Exception {
    ConfigPage page = open("Mechanics");
    int before = help(page);
    command(page, "Help On/Off");
    int after = help(page);
    assertTrue(before == 2 && after == 0 || before == 0 && after == 2);
    command(page, "Help On/Off");
    assertEquals(before, help(page));
  }

  /** The activation page shows the MIDlet key and refuses a wrong activation key. */
  @Test
  public void activationPageRefusesAWrongKey() throws Exception {
    ConfigPage page = open("Activation");
    String text = "";
    for (int i = 0; i < page.sxKids.size(); i++) text += ((Comp) page.sxKids.elementAt(i)).sxText + "|";
    assertTrue(text.contains(LicenseManager.getInstance().getMidletKey().format(true)));
    assertTrue(text.contains("Not yet activated"));
    Comp key = null;
    for (int i = 0; i < page.sxKids.size(); i++) {
      Comp c = (Comp) page.sxKids.elementAt(i);
      if (c instanceof lib.ui.widgets.TextField && !(c instanceof InfoField)) key = c;
    }
    ((lib.ui.widgets.TextField) key).setText("AAAAA-AAAAA");
    Forms.find(page, lib.ui.widgets.Button.class).sxFire();
    assertEquals("Activation failed", Forms.shown().sxTitle);
    assertFalse(LicenseManager.getInstance().isUsable());
  }

  /** Power-save: after three idle minutes on the clock the splash shows; a key brings the clock back. */
  @Test
  public void idleClockGivesWayToTheSplashAndAKeyReturns() throws Exception {
    NextDisplay clock = NepiRun.view().getNextDisplay();
    SplashScreen splash = NepiRun.view().getSplash();
    clock.b_();
    for (int i = 0; i < 100 && Forms.shown() != splash; i++) {
      clock.lastActivity = System.currentTimeMillis() - 181000;
      Thread.sleep(100);
    }
    assertTrue(Forms.shown() == splash);
    splash.b(-5);
    for (int i = 0; i < 50 && Forms.shown() != clock; i++) Thread.sleep(100);
    assertTrue(Forms.shown() == clock);
  }

  /**
   * Factory reset, confirmed, gives the alarm set on the face its default 8:15, not loaded, on the
   * face and in the store.
   */
  @Test
  public void factoryResetRestoresTheDefaultAlarm() throws Exception {
    final ConfigPage menu = menu();
    menu.b_();
    Alarm alarm = WaotchMidlet.getInstance().getAlarm();
    alarm.setHour(2);
    alarm.setMinute(1);
    alarm.setActive(true);
    Config.getInstance().notifyUpdate();
    for (int i = 0; i < 20 && PersistentStore.loadInt("alarm-minute", -1) != 1; i++) Thread.sleep(200);
    Thread asker = new Thread() {
      public void run() {
        command(menu, "Factory Reset");
      }
    };
    asker.start();
    Method commands = Displayable.class.getDeclaredMethod("getCommands");
    commands.setAccessible(true);
    Field listener = Displayable.class.getDeclaredField("listener");
    listener.setAccessible(true);
    Displayable d = null;
    for (int i = 0; i < 40 && !(d instanceof Alert); i++) {
      Thread.sleep(100);
      d = Display.getDisplay(WaotchMidlet.getInstance()).getCurrent();
    }
    Command ok = (Command) ((Vector) commands.invoke(d)).elementAt(0);
    ((CommandListener) listener.get(d)).commandAction(ok, d);
    asker.join(5000);
    for (int i = 0; i < 20 && PersistentStore.loadInt("alarm-minute", -1) == 1; i++) Thread.sleep(200);
    assertEquals("8:15 false", alarm.getHour() + ":" + alarm.getMinute() + " " + alarm.isActive());
    assertEquals("8:15 false", PersistentStore.loadInt("alarm-hour", -1) + ":" + PersistentStore.loadInt("alarm-minute", -1)
        + " " + PersistentStore.loadBoolean("alarm-loaded", true));
  }
}
