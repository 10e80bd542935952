// Stand-in for the widget toolkit's Form, seen as a form as a key source, 008's readable name
// (app.input.keys.ScrollSource); every form implements it.
package app.input.keys;

public interface ScrollSource {
}
