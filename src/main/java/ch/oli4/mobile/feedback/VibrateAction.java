/*
 * Vibrates the device for the given duration in milliseconds through the MIDlet's Display; stop
 * and release do nothing.
 */
package ch.oli4.mobile.feedback;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class VibrateAction implements Action{

  private MIDlet midlet;
  private int duration;

  public VibrateAction(int duration, MIDlet midlet){
    this.midlet= midlet;
    this.duration= duration;
  }

  public final void execute(){
    // Sets the current displayable again to itself before vibrate is called on the same Display.
    Display.getDisplay(midlet).setCurrent(Display.getDisplay(midlet).getCurrent());
    Display.getDisplay(midlet).vibrate(duration);
  }

  public final void stop(){}

  public final void release(){}

}
