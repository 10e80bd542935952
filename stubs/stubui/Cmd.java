// Stand-in engine for the widget toolkit: a form command (base of its Command types); shown as an
// lcdui Command (soft key) on the host canvas.
package stubui;

public class Cmd {
    public String sxLabel;
    javax.microedition.lcdui.Command sxLc;

    protected Cmd(String label) {
        sxLabel = label;
    }
}
