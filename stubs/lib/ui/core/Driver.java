// Stand-in for the widget toolkit's Form, seen as a form as a key source, 003's readable name
// (lib.ui.core.Driver); every form implements it.
package lib.ui.core;

public interface Driver {
}
