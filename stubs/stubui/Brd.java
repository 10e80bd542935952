// Stand-in engine for the widget toolkit: a component border (base of its Border types); a line
// border is drawn as a rectangle, an empty one not at all.
package stubui;

public class Brd {
    protected boolean sxLine;

    protected Brd(boolean line) {
        sxLine = line;
    }
}
