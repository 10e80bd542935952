package ch.oli4.mobile.timer;

import ch.oli4.mobile.license.LicenseManager;

/**
 * Owns the trial watcher: while the install is not activated, an IdleWatcher thread calls the
 * listener once 15 minutes of run time have passed.
 */
public final class Watchdog {
	private final IdleListener listener;

	public Watchdog( IdleListener listener ) {
		this.listener = listener;

		if ( isStopped() == false ) {
			new Thread( new IdleWatcher( this ) ).start();
		}
	}

	/**
	 * True once the install is activated.
	 */
	public final boolean isStopped() {
		return LicenseManager.getInstance().isUsable();
	}

	static IdleListener getListener( Watchdog dog ) {
		return dog.listener;
	}
}
