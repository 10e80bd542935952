// Stand-in for the widget toolkit's Form, seen as a form as a key source, 004's readable name
// (lib.ui.widgets.Screen); every form implements it.
package lib.ui.widgets;

public interface Screen {
}
