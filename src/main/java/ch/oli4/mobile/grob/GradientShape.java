package ch.oli4.mobile.grob;

/**
 * Gradient shape. Consists of a sequence of shapes interpolated between a start and an end shape.
 *
 */
public final class GradientShape extends Compound {
    //--------------------------------------------------------------------------------------------
    /**
     * Creates a gradient that interpolates between
     * the start shape and the end shape,
     * drawn over the given amount of steps.
     */

    public GradientShape(Shape start, Shape end, int steps) {
        // Create the steps.
        add(start);
        // Start and end plus steps - 2 in-between shapes give steps children in total. With steps
        // 5 the in-between progress values are 0.25, 0.5 and 0.75. With steps 2 or fewer only start
        // and end are added.
        for (int i = 1; i < steps - 1; ++i) {
            // Both shapes must be of the same type, since the interpolate methods cast the end
            // shape.
            add(start.interpolate(end, (double) i / (steps - 1)));
        }
        add(end);
        seal();
    }

    //--------------------------------------------------------------------------------------------
    final Shape interpolate(Shape endShape, double progress) {
        return null;
    }

    //--------------------------------------------------------------------------------------------
    /**
     * Changes the start and end colors of this shape.
     */
    public final void setEndpoints(Color pstart, Color pend) {
        // An ease of 1 blends linearly.
        setEndpointsEased(pstart, pend, 1);
    }

    //--------------------------------------------------------------------------------------------
    /**
     * Changes the start and end colors of this shape.
     * An ease of 2 to 4 raises the blend factor to that power, -2 takes its
     * square root, and any other value blends linearly.
     */
    public final void setEndpointsEased(Color startColor, Color endColor, int ease) {
        int count = compound.size();

        for (int i = 0; i < count; ++i) {
            // The constructor adds at least two children, so count - 1 is positive. The factor
            // runs from 0 at the first child to 1 at the last. With count 5 and ease 2, child 2
            // gets 0.5² = 0.25.
            double easedFactor = i / (double) (count - 1);
            switch (ease) {
                case 2:
                    easedFactor = easedFactor * easedFactor;
                    break;
                case 3:
                    easedFactor = easedFactor * easedFactor * easedFactor;
                    break;
                case 4:
                    easedFactor = easedFactor * easedFactor * easedFactor * easedFactor;
                    break;
                case -2:
                    easedFactor = Math.sqrt(easedFactor);
                    break;
                case 1:
                    // case 1 would require no work and will just fall through.
                default:
                    break;
            }
            ((Shape) compound.get(i)).setStroke(Color.blend(startColor, endColor, (float) easedFactor));
        }
    }

    //--------------------------------------------------------------------------------------------
    public final void setColorsLinear(Color startColor, Color endColor) {
        int count = compound.size();

        // Sets fills, unlike setEndpointsEased, which sets strokes. With three children the
        // factors are 0, 0.5 and 1.
        for (int i = 0; i < count; ++i) {
            ((Shape) compound.get(i)).setFill(Color.blend(startColor, endColor, (float) i / (count - 1)));
        }
    }

    //--------------------------------------------------------------------------------------------
    public final String toString() {
        return "gradient";
    }
}
