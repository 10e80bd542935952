package ch.oli4.mobile.waotch.ui;

/**
 * Implemented by classes which want to be informed on clock
 * tick events.
 */
public interface TickListener
{
    /**
     * DialForm passes its queued command code, 1 to 4, unchanged.
     */
    void onTick(int command);
}
