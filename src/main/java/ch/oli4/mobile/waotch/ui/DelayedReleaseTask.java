/*
 * When the Timer fires it, it ends one pending interaction on its screen; the screen schedules one
 * task per key release.
 */
package ch.oli4.mobile.waotch.ui;

import java.util.TimerTask;

final class DelayedReleaseTask extends TimerTask {
    private final ClockScreen screen;

    DelayedReleaseTask(ClockScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        ClockScreen.endInteractionFromTask(screen);
    }
}
