/*
 * Key callbacks d, k and b stamp or read lastActivity and fan each event out to every registered
 * ClockListener in the order they were added. Releases go on to a Timer-driven counter. The
 * constructor starts a thread that loops forever over watchIdle. lastActivity is shared between
 * the UI callbacks and that thread, and the press fields are shared between key releases and Timer
 * tasks under the object lock.
 */
package ch.oli4.mobile.waotch.ui;

import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

import app.ui.kit.Command;
import app.ui.kit.Form;
import ch.oli4.mobile.license.ObjectArrayList;
import ch.oli4.mobile.scheduler.Pacer;
import ch.oli4.mobile.waotch.Settings;

/**
 * The clock screen's base: passes key presses, repeats and releases to its ClockListeners and
 * groups releases within 500 ms of each other into one click sequence. Its "menu" and "config"
 * commands show the settings menu. In power-save mode, three minutes without a key hand the screen
 * to the splash.
 */
public class FaceScreen extends Form {

    private Command menuItem;
    private Command configItem;
    private ScreenManager screenManager;
    /**
     * Volatile because the watcher thread reads and writes it while key callbacks also write it.
     */
    volatile long lastActivity = System.currentTimeMillis();
    private ObjectArrayList listeners = new ObjectArrayList();
    private Timer timer = new Timer();
    /**
     * Number of release tasks still pending; zero means no burst is open.
     */
    private int pressDepth = 0;
    private int pressKey;
    private long pressStart;
    private int pressCount;

    public FaceScreen(ScreenManager screenManager) {
        this.screenManager = screenManager;
        ag().a(0);
        menuItem = new Command(Translations.getInstance().translate("menu"));
        addCommand(menuItem);
        configItem = new Command(Translations.getInstance().translate("config"));
        addCommand(configItem);
        new Thread(new Runnable() {
            public void run() {
                watchIdle();
            }
        }).start();
    }

    /**
     * Checks once a second.
     */
    private void watchIdle() {
        for (;;) {
            Pacer.pause(1000);
            long now = System.currentTimeMillis();
            if (isShown() && Settings.getInstance().powerSafeMode) {
                // The handover is repeated each second while the screen stays shown, idle and in
                // power-save mode.
                if (now - lastActivity > 180000) {
                    screenManager.getSecondaryScreen().setContent(this);
                }
            } else {
                // Keeps the stamp fresh while hidden or power-save is off, so a newly shown screen
                // gets the full three minutes.
                lastActivity = now;
            }
        }
    }

    protected final void commandAction(Command command) {
        if (command == menuItem || command == configItem) {
            // Runs the leave hook before switching, so overriding subclasses see the screen as
            // hidden.
            onVisibleChange(false);
            screenManager.getCurrentScreen().b_();
        }
    }

    public final void addListener(ClockListener listener) {
        listeners.add(listener);
    }

    public final void d(int keyCode) {
        super.d(keyCode);
        lastActivity = System.currentTimeMillis();
        Enumeration e = listeners.elements();
        while (e.hasMoreElements()) {
            ((ClockListener) e.nextElement()).onKeyPressed(keyCode);
        }
    }

    public final void k(int keyCode) {
        // Time since the last press stamp, e.g. press at 1000 ms, repeat at 1700 ms gives 700.
        int elapsed = (int) (System.currentTimeMillis() - lastActivity);
        Enumeration e = listeners.elements();
        while (e.hasMoreElements()) {
            ((ClockListener) e.nextElement()).onKeyRepeated(this, keyCode, elapsed);
        }
    }

    public final void b(int keyCode) {
        super.b(keyCode);
        Enumeration e = listeners.elements();
        while (e.hasMoreElements()) {
            ((ClockListener) e.nextElement()).onKeyReleased();
        }
        beginPress(keyCode);
    }

    private synchronized void beginPress(int keyCode) {
        // Releases at 0, 300 and 650 ms raise the depth to 1, 2, 3; tasks at 500, 800 and 1150
        // lower it to 0, so one report of 3 clicks starting at 0 goes out.
        if (pressDepth++ == 0) {
            pressCount = 0;
            pressStart = System.currentTimeMillis();
        }
        ++pressCount;
        // Only the key of the last release in a burst is reported.
        pressKey = keyCode;
        timer.schedule(new TimerTask() {
            public void run() {
                endPress();
            }
        }, 500);
    }

    /**
     * Only the task of the last release in a burst reports the sequence.
     */
    private synchronized void endPress() {
        if (--pressDepth == 0) {
            Enumeration e = listeners.elements();
            while (e.hasMoreElements()) {
                ((ClockListener) e.nextElement()).onClicks(pressKey, pressCount, pressStart);
            }
        }
    }

    protected final void r() {
        onVisibleChange(true);
    }

    protected void onVisibleChange(boolean visible) {
        lastActivity = System.currentTimeMillis();
    }
}
