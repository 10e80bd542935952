/*
 * In test mode only, maps the digit keys to debugging actions: shifting the watch timer's offset,
 * changing zoom and shape, and toggling debug drawing. Setting changes go through
 * Config.applyToDevice followed by a relayout or refresh of the screen listener; outside test mode
 * every key is ignored.
 */
package ch.oli4.mobile.waotch;

import ch.oli4.mobile.platform.Activation;
import ch.oli4.mobile.drawing.Debug;
import ch.oli4.mobile.waotch.ui.ClockListener;

import lib.gui.widgets.Screen;

public final class KeyHandler implements ClockListener {
    public final void onTick(int keyCode) {
        if (Activation.getInstance().isTestMode()) {
            switch (keyCode) {
            case '0':
                // '0' moves time forward one day (24*60*60*1000 = 86,400,000 ms), '2' and '8' by
                // plus or minus 15 minutes, '6' and '4' by plus or minus one minute, and '5'
                // clears the offset.
                WatchApp.getInstance().getTimer().setTimeOffset(WatchApp.getInstance().getTimer().getTimeOffset()+24*60*60*1000L);
                break;
            case '1':
                // Zoom moves one step per key; relayout follows applyToDevice so the screen is
                // laid out again with the new scale.
                Config.getInstance().viewZoom++;
                Config.getInstance().applyToDevice();
                WatchApp.getInstance().getScreen().getListener().relayout();
                break;
                
            case '2':
                WatchApp.getInstance().getTimer().setTimeOffset(WatchApp.getInstance().getTimer().getTimeOffset()+15*60*1000L);
                break;
                
            case '3':
                // Toggles between shape 1 and 0; any other stored value becomes 1.
                Config.getInstance().viewShape = (Config.getInstance().viewShape == 1) ? 0 : 1;
                Config.getInstance().applyToDevice();
                WatchApp.getInstance().getScreen().getListener().relayout();
                break;
                
            case '4':
                WatchApp.getInstance().getTimer().setTimeOffset(WatchApp.getInstance().getTimer().getTimeOffset()-1*60*1000L);
                break;
                
            case '5':
                WatchApp.getInstance().getTimer().setTimeOffset(0L);
                break;
                
            case '6':
                WatchApp.getInstance().getTimer().setTimeOffset(WatchApp.getInstance().getTimer().getTimeOffset()+1*60*1000L);
                break;
                
            case '7':
                Config.getInstance().viewZoom--;
                Config.getInstance().applyToDevice();
                WatchApp.getInstance().getScreen().getListener().relayout();
                break;
                
            case '8':
                WatchApp.getInstance().getTimer().setTimeOffset(WatchApp.getInstance().getTimer().getTimeOffset()-15*60*1000L);
                break;
                
            case '9':
                // Here the screen is only refreshed, not laid out again, after the debug flag
                // flips.
                Debug.setEnabled(!Debug.isEnabled());
                Config.getInstance().applyToDevice();
                WatchApp.getInstance().getScreen().getListener().refresh();
                break;
            }
        }
    }
    
    public final void onRefreshStart() {
        
    }
    
    public final void onRefreshStep(Screen screen, int maxSteps, int currentStep) {
        onTick(maxSteps);
    }
    
    public final void onRefreshEnd(int steps, int frameRate, long currentStep) {
        
    }
}
