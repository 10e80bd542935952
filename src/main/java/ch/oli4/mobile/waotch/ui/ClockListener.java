package ch.oli4.mobile.waotch.ui;

import lib.ui.widgets.Screen;

/**
 * Callbacks from ClockForm: onTick per key input, onRefreshStep with idle milliseconds,
 * onRefreshStart per pointer press, onRefreshEnd once per batch.
 */
public interface ClockListener {

    public void onTick(int event);

    public void onRefreshStep(final Screen form, int event, int idle);

    public void onRefreshStart();

    public void onRefreshEnd(int event, int count, long startTime);
}
