/*
 * Endless loop, pausing 1000 between passes, that sends an idle clock form or view to the splash.
 * A view uses WatchEngine's power-save flag and lastPress; a form uses Config's flag and
 * lastActivity. While x() and the flag both hold, more than 180000 ms of idle time triggers
 * setContent; otherwise the timestamp is reset to now.
 */
package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.scheduler.Pacer;
import ch.oli4.mobile.waotch.Config;
import ch.oli4.mobile.waotch.WatchEngine;

final class IdleWatcher implements Runnable {
	private ClockForm clock;
	private GrobView view;

	public IdleWatcher(ClockForm clock) {
		this.clock = clock;
	}

	/**
	 * Watches the clock view of a face built on WatchFaceBase: its power-save switch is
	 * WatchEngine's, its splash the workspace's.
	 */
	public IdleWatcher(GrobView view) {
		this.view = view;
	}

	public final void run() {
		for (;;) {
			Pacer.pause(1000);
			long now = System.currentTimeMillis();
			if (view != null) {
				if (view.x() && WatchEngine.getInstance().powerSafeMode) {
					if (now - view.lastPress > 180000) {
						view.workspace.getSplash().setContent(view);
					}
				} else
					view.lastPress = now;
				continue;
			}
			if (clock.x() && Config.getInstance().powersafeMode) {

				if (now - clock.lastActivity > 180000) {
					clock.controller.getSplash().setContent(clock);
				}
			} else
				clock.lastActivity = now;
		}
	}
}
