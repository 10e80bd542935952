/*
 * Turns key events on a clock screen into listener callbacks. A press refreshes lastActivityTime
 * and is forwarded, a repeat reports the time since that refresh, and releases are grouped into
 * click bursts. Each release schedules a DelayedReleaseTask on the screen's Timer, and onClicks
 * reports the burst once 500 ms pass without another release.
 */
package ch.oli4.mobile.waotch.ui;

import java.util.Enumeration;
import java.util.Timer;

import ch.oli4.mobile.license.ObjectArrayList;

public class ClockScreen extends a.a.a.x {
	private a.a.a.s menuItem;
	private a.a.a.s configItem;
	private Navigator navigator;
	private volatile long lastActivityTime = System.currentTimeMillis();
	private ObjectArrayList listeners = new ObjectArrayList();
	private Timer timer = new Timer();
	/**
	 * activeCount is the number of release tasks still pending; elapsedCount, startTime and
	 * pendingState describe the current burst and are read and written under the screen's lock.
	 */
	private int activeCount = 0;
	private int pendingState;
	private long startTime;
	private int elapsedCount;
	private boolean active = false;
    
	public ClockScreen(Navigator navigator) {
		super();
        this.navigator = navigator;
        ag().a(0);
        menuItem = new a.a.a.s(Translations.getInstance().translate("menu"));
        e(menuItem);
        configItem = new a.a.a.s(Translations.getInstance().translate("config"));
        e(configItem);
        
	}
	
	/**
	 * The menu and config commands take the same path: visibility is reported as false, then b_()
	 * is called on the navigator's menu.
	 */
	protected final void a(final a.a.a.s item) {
        if (item == menuItem || item == configItem) {
            onVisibleChange(false);
            navigator.getMenu().b_();
        }
	}
	
	public final void addListener(ClockListener listener) {
		listeners.add(listener);
	}

    public final void d(final int state) {
        super.d(state);
        lastActivityTime = System.currentTimeMillis();
        final Enumeration i = listeners.elements();
        while (i.hasMoreElements()) {
            ((ClockListener) i.nextElement()).onKeyPressed(state);
        }
    }

    /**
     * Here active holds the milliseconds since the last press or visibility change, cast to int.
     */
    public final void k(final int duration) {
        int active = (int) (System.currentTimeMillis() - lastActivityTime);
        final Enumeration i = listeners.elements();
        while (i.hasMoreElements()) {
            ((ClockListener) i.nextElement()).onKeyRepeated(this, duration, active);
        }
    }

    public final void b(final int state) {
        super.b(state);
        System.currentTimeMillis();
        for (final Enumeration i = listeners.elements(); i.hasMoreElements();) {
            ((ClockListener) i.nextElement()).onKeyReleased();
        }
        beginInteraction(state);
    }

	/**
	 * @return the lastActivityTime
	 */
	protected final long getLastActivityTime() {
		return lastActivityTime;
	}

    /**
     * Example: releases at 0, 300 and 600 ms raise the count to 1, 2 and, after the first task
     * ends at 500, to 2 again. The other tasks end at 800 and 1100, and at 1100 onClicks gets the
     * last state, 3 clicks and the time of the first release.
     */
    private synchronized void beginInteraction(int state) {
        if (activeCount++ == 0) {
            elapsedCount = 0;
            startTime = System.currentTimeMillis();
        }
        elapsedCount++;
        pendingState = state;

        timer.schedule(new DelayedReleaseTask(this), 500L);
    }

    /**
     * Runs on the Timer thread, so listeners receive onClicks on that thread while this lock is
     * held.
     */
    private synchronized void endInteraction() {
        if (--activeCount == 0) {
            for (Enumeration i = listeners.elements(); i.hasMoreElements();) {
                ((ClockListener) i.nextElement()).onClicks(pendingState, elapsedCount, startTime);
            }
        }
    }

	protected final void t() {
		onVisibleChange(true);
	}

	protected void onVisibleChange(boolean visible) {
	    System.out.println("ClockForm.onVisibleChange " + visible);
		lastActivityTime = System.currentTimeMillis();
	}

	/**
	 * The result is true only when the superclass agrees and active is set; u sets active and av
	 * clears it.
	 */
	public final boolean x() {
	    if (active && super.x()) {
	        return true;
	    }
	    return false;
	}

	protected final void u() {
		super.u();
		active = true;
		onVisibleChange(true);
	}
	
	protected final void av() {
		super.av();
		active = false;
		onVisibleChange(false);
	}

    /**
     * Lets DelayedReleaseTask, which cannot call the private method, end one interaction.
     */
    static void endInteractionFromTask(ClockScreen screen) {
        screen.endInteraction();
    }

}
