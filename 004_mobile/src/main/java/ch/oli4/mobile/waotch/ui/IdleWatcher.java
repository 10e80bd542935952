/*
 * Background loop that wakes every 500 ms while Config.powerSafeMode is set. It compares the time
 * since the owner's last update with two thresholds and passes the results to FaceForm.setReady
 * and FaceForm.setBusy.
 */
package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.util.Threads;
import ch.oli4.mobile.waotch.Config;

final class IdleWatcher implements Runnable {
    private final FaceForm owner;
    IdleWatcher (FaceForm ff) {
        owner = ff;
    }
    public final void run () {
        while (true) {
            Threads.sleep (500L);

            long now = System.currentTimeMillis();
            if (Config.getInstance().powerSafeMode) {
                // Example: 182 s since the last update gives ready true and busy false, and past
                // 185 s both are true.
                FaceForm.setReady (owner, (now - owner.getLastUpdateTime()) > 180000L);
                FaceForm.setBusy (owner, (now - owner.getLastUpdateTime()) > 185000L);
            }
        }
    }
}
