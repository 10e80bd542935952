package ch.oli4.mobile.waotch.ui;

import lib.ui.widgets.Screen;

/**
 * Key callbacks from ClockForm: onKeyPressed per key press, onKeyRepeated with idle milliseconds,
 * onKeyReleased per key release, onClicks once per batch of quick releases.
 */
public interface ClockListener {

    public void onKeyPressed(int event);

    public void onKeyRepeated(final Screen form, int event, int idle);

    public void onKeyReleased();

    public void onClicks(int event, int count, long startTime);
}
