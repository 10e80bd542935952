/*
 * Callback that IdleWatcher invokes once, when more than fifteen minutes have passed.
 */
package ch.oli4.mobile.timer;

/**
 * busy-less watchdog-er
 */
public interface IdleListener {
	public abstract void onTimeout();
}
