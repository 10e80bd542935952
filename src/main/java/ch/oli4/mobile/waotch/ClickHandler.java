/*
 * Each handler reads and changes shared singletons: the offset of WatchFaceBase's SunClock, the
 * zoom and shape fields of WatchEngine, and the static Outline switch. Clock keys only move the
 * offset. The other keys call engine.start(), which pushes the new values to the face but does not
 * store them, so they last only until the settings are next restored.
 */
package ch.oli4.mobile.waotch;

import ch.oli4.mobile.license.LicenseManager;
import ch.oli4.mobile.shapes.Outline;
import ch.oli4.mobile.waotch.time.SunClock;
import ch.oli4.mobile.waotch.ui.ElementListener;

/**
 * Debug keys 0-9: clock offset, zoom, shape and image outlines. They work only on a fully
 * activated install.
 */
public final class ClickHandler implements ElementListener
{
    public final void onKeyPressed(int keyCode)
    {
        // The activation check comes first, so an install that is not fully activated ignores
        // every key without touching any singleton.
        if (!LicenseManager.getInstance().isFullyActivated()) return;
        SunClock clock = WatchFaceBase.getInstance().getClock();
        WatchEngine engine = WatchEngine.getInstance();
        // Codes 48 to 57 are the character codes of the digits 0 to 9.
        switch (keyCode)
        {
            case 48: // clock +1day
                // 3600 * 24 * 1000 = 86 400 000, one day in milliseconds; it still fits in an int.
                clock.setOffset(clock.getOffset() + 3600 * 24 * 1000);
                break;
            case 49: // zoom +
                // Zoom has no bound here; start() turns it into a scale of 1 + (zoom - 5.001) /
                // 10, so one press from 7 to 8 goes from about 1.2 to about 1.3.
                engine.zoom++;
                engine.start();
                break;
            case 50: // clock +15min
                clock.setOffset(clock.getOffset() + 15 * 60 * 1000);
                break;
            case 51: // change shape
                // Only 1 maps to 0; 0 or any other value becomes 1.
                engine.shape = engine.shape == 1 ? 0 : 1;
                engine.start();
                break;
            case 52: // clock -1min
                clock.setOffset(clock.getOffset() - 60 * 1000);
                break;
            case 53: // clock offset reset
                clock.setOffset(0);
                break;
            case 54: // clock +1min
                clock.setOffset(clock.getOffset() + 60 * 1000);
                break;
            case 55: // zoom -
                engine.zoom--;
                engine.start();
                break;
            case 56: // clock -15min
                clock.setOffset(clock.getOffset() - 15 * 60 * 1000);
                break;
            case 57: // image outlines
                Outline.setVisible(!Outline.isVisible());
                // start() asks the form for a redraw when there is one, so the toggled outlines
                // show at once.
                engine.start();
                break;
        }
    }

    /**
     * Only the single press acts; release, repeat and click events do nothing.
     */
    public final void onKeyReleased()
    {
    }

    public final void onKeyRepeated(a.a.a.i element, int keyCode, int held)
    {
    }

    public final void onClicks(int keyCode, int count, long startTime)
    {
    }
}
