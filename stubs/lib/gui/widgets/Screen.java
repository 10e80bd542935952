// Stand-in for the widget toolkit's Form, seen as a form as a key source, 004's readable name
// (lib.gui.widgets.Screen); every form implements it.
package lib.gui.widgets;

public interface Screen {
}
