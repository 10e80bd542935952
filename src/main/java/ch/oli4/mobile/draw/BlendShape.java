package ch.oli4.mobile.draw;

/**
 * A series of shapes interpolated from a start shape to an end shape (steps counts both), whose
 * colours can be blended from one colour to another.
 */
public class BlendShape extends CompoundShape {

    public BlendShape(final Shape start, final Shape end, final int steps) {
        addShape(start);
        for (int i = 1; i < steps - 1; ++i) {
            addShape(start.interpolate(end, (double)i / steps));
        }
        addShape(end);
        pack();
    }

    public final void setColors(final Color from, final Color to) {
        setColors(from, to, 1);
    }

    /**
     * Blends the stroke colours. curve 2 to 4 raise the blend factor to that power, -2 takes its
     * square root, any other value blends linearly.
     */
    public final void setColors(final Color from, final Color to, final int curve) {
        for (int n = parts.size(), i = 0; i < n; ++i) {
            ((Shape)parts.get(i)).setColor(Color.mix(from, to, factor(i, n, curve)));
        }
    }

    /**
     * Blends the outline colours linearly.
     */
    public final void setEdge(final Color from, final Color to) {
        for (int n = parts.size(), i = 0; i < n; ++i) {
            ((Shape)parts.get(i)).setFillColor(Color.mix(from, to, factor(i, n, 1)));
        }
    }

    private static float factor(final int i, final int n, final int curve) {
        double p = (double)i / (n - 1);
        switch (curve) {
            case -2:
                p = Math.sqrt(p);
                break;
            case 2:
                p = p * p;
                break;
            case 3:
                p = p * p * p;
                break;
            case 4:
                p = p * p * p * p;
                break;
        }
        return (float)p;
    }
}
