package ch.oli4.mobile.scheduler;

/**
 * Pacer calls notifyPause before each sleep. Nothing needs to hear of it, so it does nothing.
 */
public final class PauseNotifier{

  public PauseNotifier(boolean enabled){}

  public final void notifyPause(){}

}
