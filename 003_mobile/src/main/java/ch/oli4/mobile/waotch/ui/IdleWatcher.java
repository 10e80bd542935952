package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.scheduler.Pacer;
import ch.oli4.mobile.waotch.Config;

/**
 * Checks once a second. In powersafe mode, 180000 ms (3 minutes) without activity hands the clock
 * to the splash screen.
 */
final class IdleWatcher implements Runnable {
	private ClockForm clock;

	public IdleWatcher(ClockForm clock) {
		this.clock = clock;
	}

	public final void run() {
		for (;;) {
			Pacer.pause(1000);
			long now = System.currentTimeMillis();
			if (clock.x() && Config.getInstance().powersafeMode) {

				if (now - clock.lastActivity > 180000) {
					clock.controller.getSplash().setContent(clock);
				}
			} else
				clock.lastActivity = now;
		}
	}
}
