/*
 * Uses the numeric keys 0 to 9 (key codes 48 to 57) as test controls, but only when the license is
 * fully activated. The keys shift the clock offset, change zoom or shape, or toggle the Debug
 * flag. For a WaotchMidlet they change Config and then rebuild or refresh the next display. For a
 * ClockFace app, onFaceKey applies the same keys through Settings to the face's own clock.
 * Repeated keys act like fresh presses, and releases and clicks are ignored.
 */
package ch.oli4.mobile.waotch;

import ch.oli4.mobile.drawing.Debug;
import ch.oli4.mobile.license.LicenseManager;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.ui.ClockListener;

import lib.ui.widgets.Screen;

public final class KeyHandler implements ClockListener{

  public KeyHandler(){}

  public final void onKeyPressed(int keyCode){
    // Until activation is complete, every key is ignored.
    if(!LicenseManager.getInstance().isFullyActivated()) return;
    // A ClockFace (no WaotchMidlet) takes them on its own clock and view.
    if(WaotchApp.getInstance() instanceof ClockFace){ onFaceKey((ClockFace) WaotchApp.getInstance(), keyCode); return; }

    switch(keyCode){
      case 48:  // clock +1day
        // Offsets are in milliseconds: 3600 * 24 * 1000 = 86,400,000, which is one day.
        WaotchMidlet.getInstance().getClock().setOffset(WaotchMidlet.getInstance().getClock().getOffset() + 3600 * 24 * 1000);
        break;
      case 49:  // zoom view +
        // No bound is checked here; updateWaotch applies the changed Config before the next
        // display is rebuilt.
        Config.getInstance().zoom++;
        Config.getInstance().updateWaotch(); WaotchMidlet.getInstance().getView().getNextDisplay().rebuild();
        break;
      case 50:  // clock +15min
        WaotchMidlet.getInstance().getClock().setOffset(WaotchMidlet.getInstance().getClock().getOffset() + 15 * 60 * 1000);
        break;
      case 51:  // change style
        // Toggles the shape: 1 becomes 0, and any other value, for example 2, becomes 1.
        Config.getInstance().shape= Config.getInstance().shape == 1 ? 0 : 1;
        Config.getInstance().updateWaotch(); WaotchMidlet.getInstance().getView().getNextDisplay().rebuild();
        break;
      case 52:  // clock -1min
        WaotchMidlet.getInstance().getClock().setOffset(WaotchMidlet.getInstance().getClock().getOffset() - 1 * 60 * 1000);
        break;
      case 53:  // clock offset reset
        WaotchMidlet.getInstance().getClock().setOffset(0);
        break;
      case 54:  // clock +1min
        WaotchMidlet.getInstance().getClock().setOffset(WaotchMidlet.getInstance().getClock().getOffset() + 1 * 60 * 1000);
        break;
      case 55:  // zoom view -
        Config.getInstance().zoom--;
        Config.getInstance().updateWaotch(); WaotchMidlet.getInstance().getView().getNextDisplay().rebuild();
        break;
      case 56:  // clock -15min
        WaotchMidlet.getInstance().getClock().setOffset(WaotchMidlet.getInstance().getClock().getOffset() - 15 * 60 * 1000);
        break;
      case 57: // toggle image flag
        Debug.setEnabled(!Debug.isEnabled());
        Config.getInstance().updateWaotch();
        // Refreshes the next display so the flipped Debug flag shows without a rebuild.
        WaotchMidlet.getInstance().getView().getNextDisplay().refresh();
        break;
    }
  }

  /**
   * The keys as above on a ClockFace: its clock's offset; zoom, shape and the image flag
   * through Settings, applied to its screen.
   */
  private static void onFaceKey(ClockFace face, int keyCode){
    Clock clock= face.getClock();
    Settings settings= Settings.getInstance();
    switch(keyCode){
      case 48: clock.setOffset(clock.getOffset() + 3600 * 24 * 1000); break;
      case 49: settings.zoom++; settings.apply(); break;
      case 50: clock.setOffset(clock.getOffset() + 15 * 60 * 1000); break;
      // Same toggle as for Config: 1 becomes 0, and any other index becomes 1.
      case 51: settings.shapeIndex= settings.shapeIndex == 1 ? 0 : 1; settings.apply(); break;
      case 52: clock.setOffset(clock.getOffset() - 1 * 60 * 1000); break;
      case 53: clock.setOffset(0); break;
      case 54: clock.setOffset(clock.getOffset() + 1 * 60 * 1000); break;
      case 55: settings.zoom--; settings.apply(); break;
      case 56: clock.setOffset(clock.getOffset() - 15 * 60 * 1000); break;
      case 57: Debug.setEnabled(!Debug.isEnabled()); settings.apply(); break;
    }
  }

  /**
   * Each repeat counts as a new press, so holding key 2 (code 50) adds 15 minutes to the offset
   * per repeat.
   */
  public final void onKeyRepeated(Screen driver, int keyCode, int localKeyCode){ onKeyPressed(keyCode); }
  public final void onKeyReleased(){}
  public final void onClicks(int keyCode, int type, long duration){}

}
