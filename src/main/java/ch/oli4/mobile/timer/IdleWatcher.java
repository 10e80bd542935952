/*
 * Runs a loop that pauses 60 seconds per round. Once more than 900000 ms have passed since run
 * began, it calls the watchdog's listener if one is set and ends. It also ends when the watchdog
 * reports stopped, but the time limit is checked first.
 */
package ch.oli4.mobile.timer;

import ch.oli4.mobile.scheduler.Pacer;

final class IdleWatcher
	implements Runnable {
	private final Watchdog watchdog;

	IdleWatcher( Watchdog dog ) {
		this.watchdog = dog;
	}

	public final void run() {
		// start is taken once, so the limit counts from when run began; at one-minute pauses, the
		// strictly-greater check first passes on about the sixteenth wake.
		long start = System.currentTimeMillis();

		while ( true ) {
			Pacer.pause( 60000L );

			// idle for more than 15 minutes?
			if ( ( System.currentTimeMillis() - start ) >
				 900000L ) {
				// getListener is read twice, once to test for null and once to make the call.
				if ( Watchdog.getListener( this.watchdog ) != null ) {
					Watchdog.getListener( this.watchdog ).onTimeout();
				}

				break;
			}

			// stopped?
			if ( this.watchdog.isStopped() == true ) {
				break;
			}
		}
	}
}
