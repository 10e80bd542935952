/*
 * Timer task that forwards each run to ClockForm.runRefresh for the form it was created with.
 */
package ch.oli4.mobile.waotch.ui;

import java.util.TimerTask;

final class RefreshTask extends TimerTask {
    private final ClockForm owner;
    RefreshTask (ClockForm cf) {
        owner = cf;
    }
    public final void run() {
        ClockForm.runRefresh (owner);
    }
}
