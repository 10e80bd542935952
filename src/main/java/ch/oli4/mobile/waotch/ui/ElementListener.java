/*
 * Callback interface for key events: press, release, repeat while held, and counted clicks.
 */
package ch.oli4.mobile.waotch.ui;

/**
 * Listener for element events.
 */
public interface ElementListener
{
    void onKeyReleased();

    void onKeyRepeated(a.a.a.i element, int keyCode, int held);

    void onClicks(int keyCode, int count, long startTime);

    void onKeyPressed(int keyCode);
}
