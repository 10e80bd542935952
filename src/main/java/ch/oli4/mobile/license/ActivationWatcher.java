/*
 * Runs on its own thread and polls the license manager once a minute until it reports itself
 * usable. If more than fifteen minutes pass first, it notifies the registered expiry listener, if
 * there is one, and stops.
 */
package ch.oli4.mobile.license;

import ch.oli4.mobile.scheduler.Pacer;

final class ActivationWatcher implements Runnable {
  private final LicenseManager manager;

  ActivationWatcher(LicenseManager manager) {
    this.manager = manager;
  }

  public final void run() {
    long startTime = System.currentTimeMillis();
    do {
      Pacer.pause(60000L);
      // The time check comes after each pause and before the usability test, so a poll past
      // fifteen minutes fires the listener even if activation has just happened.
      if (System.currentTimeMillis() - startTime > 900000L) {
        if (LicenseManager.getExpiryListener( manager) != null) {
          LicenseManager.getExpiryListener( manager).onTrialExpired();
        }
        return;
      }

    }
    while (!manager.isUsable());
  }
}
