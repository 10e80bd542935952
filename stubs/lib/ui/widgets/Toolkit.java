// Stand-in for the widget toolkit's Display under 004's readable name (lib.ui.widgets.Toolkit).
package lib.ui.widgets;

public class Toolkit {

    public static void init(javax.microedition.midlet.MIDlet midlet) {
        stubui.Host.sxInit(midlet);
    }
}
