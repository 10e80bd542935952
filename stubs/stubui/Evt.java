// Stand-in engine for the widget toolkit: an action event carrying its source (base of its
// ActionEvent types).
package stubui;

public class Evt {
    public Object sxSrc;

    protected Evt(Object source) {
        sxSrc = source;
    }
}
