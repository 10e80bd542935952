/*
 * The callback that ActivationWatcher invokes once if the app is still not usable after the trial
 * period.
 */
package ch.oli4.mobile.license;

public abstract interface TrialExpiryListener {
  public abstract void onTrialExpired();
}
