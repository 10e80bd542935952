// Stand-in for the widget toolkit's background Painter under 006's readable name
// (app.ui.toolkit.BackgroundPainter); kept in a style, never called by the stand-in.
package app.ui.toolkit;

public interface BackgroundPainter {
}
