package ch.oli4.mobile.draw;

import ch.oli4.mobile.drawing.Point;

/**
 * A line of a given width between two points, drawn as a four-cornered polygon. Cap 0 gives flat
 * ends, the only cap the callers use.
 */
public final class Line extends CompoundShape {

    public Line(final Point start, final Point end, final double width, final int cap) {
        final double dx = end.x - start.x;
        final double dy = end.y - start.y;
        // (ix, iy) is perpendicular to the line, half the width long.
        final double sn = width / 2 / Math.sqrt(dx * dx + dy * dy);
        final double ix = dy * sn;
        final double iy = dx * sn;
        addShape(new PolygonShape(new Point(), new Point[] {
                new Point(start.x - ix, start.y + iy),
                new Point(end.x - ix, end.y + iy),
                new Point(end.x + ix, end.y - iy),
                new Point(start.x + ix, start.y - iy)
        }));
        pack();
    }
}
