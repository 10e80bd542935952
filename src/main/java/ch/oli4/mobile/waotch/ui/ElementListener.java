package ch.oli4.mobile.waotch.ui;

/**
 * Listener for element events.
 */
public interface ElementListener
{
    /**
     * Implementers must provide all four callbacks; none has a default.
     */
    void onReset();

    void onDraw(a.a.a.i element, int x, int y);

    void onSchedule(int index, int count, long delay);

    void onSelect(int index);
}
