package ch.oli4.mobile.waotch.ui;

import java.util.TimerTask;

/**
 * Helper class that is used by Timer. Calls refresh task on the owning clock.
 */
final class RefreshTask extends TimerTask {

	private final ClockForm owner;

	/**
	 * Builds the task for given clock owner.
	 * 
	 * @param owner
	 *            The clock for which the refresh task is established.
	 */
	RefreshTask(ClockForm owner) {
		this.owner = owner;
	}

	/**
	 * Calls the timed refresh on clock.
	 */
	public final void run() {
		// Runs on the Timer's background thread, not the UI thread, for the owner given at
		// construction.
		owner.endPress();
	}

}
