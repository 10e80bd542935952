/*
 * Base screen for the watch face. It turns user input into callbacks on the registered
 * ClockListener objects and records when the user last interacted. Each key input is passed
 * straight to every listener, and notifyElapsed reports the idle milliseconds since then. A
 * pointer press starts a refresh and schedules a timer task 500 ms later; a counter makes
 * onRefreshEnd fire only when the last outstanding task has fired, so a burst of presses is
 * reported once with its press count and start time. isActive combines the activation flag with
 * the base form's state, and subclasses hook into onVisibleChange.
 */
package ch.oli4.mobile.waotch.ui;

import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

import ch.oli4.mobile.core.ObjectList;
import lib.ui.widgets.Command;
import lib.ui.widgets.Form;

public class ClockForm extends Form {
    /**
     * volatile so that a time written on one thread is seen by readers on others, such as the idle
     * calculation in notifyElapsed.
     */
    private volatile long lastUpdateTime = System.currentTimeMillis();
    private AppController controller;
    private ObjectList listeners = new ObjectList();
    private Timer timer = new Timer();
    /**
     * Number of scheduled refresh tasks that have not yet fired; 0 means no batch is open. It is
     * only changed inside the synchronized scheduleRefresh and fireRefresh.
     */
    private int busyCount = 0;
    private long startTime;
    private int eventCount;
    private int pendingEvent;
    private boolean visible = false;
    private Command menuItem;
    private Command configItem;

    public ClockForm(AppController controller) {
        this.controller = controller;
        getStyle().setPadding(0);
        menuItem = new Command(Strings.getInstance().get("menu"));
        this.addCommand(menuItem);
        configItem = new Command(Strings.getInstance().get("config"));
        this.addCommand(configItem);
    }

    /**
     * Both commands do the same thing: they report the face as hidden and then show the
     * controller's current screen.
     */
    protected final void onCommand(Command item) {
        if (item == menuItem) {
            onVisibleChange(false);
            controller.getCurrentScreen().show();
        } else if (item == configItem) {
            onVisibleChange(false);
            controller.getCurrentScreen().show();
        }
    }

    public final void addListener(final ClockListener l) {
        this.listeners.add(l);
    }

    /**
     * Reaktion auf externen Tastendruck.
     */
    public final void onInput(int event) {
        super.onInput(event);
        lastUpdateTime = System.currentTimeMillis();
        for (Enumeration e = this.listeners.elements(); e.hasMoreElements();) {
            ((ClockListener) e.nextElement()).onTick(event);
        }
    }

    /**
     * @return Returns the last User Interaction time.
     */
    protected final long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public final void notifyElapsed(int event) {
        // Milliseconds since the last input or visibility change. The cast to int wraps after
        // about 24.8 days without interaction.
        int idleTime = (int) (System.currentTimeMillis() - lastUpdateTime);
        for (Enumeration e = this.listeners.elements(); e.hasMoreElements();) {
            ((ClockListener) e.nextElement()).onRefreshStep(this, event, idleTime);
        }
    }

    /**
     * Anstoss für Verzögerte Neuberechnung/zeichnung der Zeiger
     */
    public final void onPointerPress(int event) {
        super.onPointerPress(event);
        long currentTime = System.currentTimeMillis();
        for (Enumeration e = this.listeners.elements(); e.hasMoreElements();) {
            ((ClockListener) e.nextElement()).
                    onRefreshStart();
        }
        this.scheduleRefresh(event);
    }

    private synchronized void scheduleRefresh(int event) {
        // Post-increment: only the first press of a batch, when the counter was 0, resets the
        // count and stamps the start time. For example, three presses each less than 500 ms apart
        // give eventCount 3 and keep the first press's startTime.
        if (this.busyCount++ == 0) {
            this.eventCount = 0;
            this.startTime = System.currentTimeMillis();
        }
        this.eventCount++;
        // Only the most recent event is kept and reported at the end of the batch.
        this.pendingEvent = event;
        
        TimerTask task = new RefreshTask(this);
        timer.schedule(task, 500L);
    }

    private synchronized void fireRefresh() {
        // Only the task that brings the counter back to zero reports the batch, so earlier tasks
        // in a burst do nothing.
        if (--this.busyCount == 0) {
            for (Enumeration e = listeners.elements(); e.hasMoreElements();) {
                ((ClockListener) e.nextElement()).
                        onRefreshEnd(this.pendingEvent, this.eventCount, this.startTime);

            }
        }
    }

    protected final void onShow() {
        onVisibleChange(true);
    }

    protected void onVisibleChange(boolean visible) {
        System.out.println("ClockForm.onVisibleChange "+visible);
        lastUpdateTime = System.currentTimeMillis();        
    }

    
    public final boolean isActive() {
        // visible is set only by onActivate and onDeactivate, so the form counts as active only
        // between those calls and only while the base form also reports active.
        if (visible && super.isActive()) {
            return true;
        } else {
            return false;
        }
    }

    protected final void onActivate() {
        super.onActivate();
        visible = true;
        onVisibleChange(true);
    }

    protected final void onDeactivate() {
        super.onDeactivate();
        visible = false;
        onVisibleChange(false);
    }

    static void runRefresh(ClockForm x) {
        x.fireRefresh();
    }
}
