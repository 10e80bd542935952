/*
 * Callback that a Scheduler's task calls on the timer thread each time it fires.
 */
package ch.oli4.mobile.scheduler;

public interface TransitionListener{

  void onFire(final Scheduler scheduler);

}
