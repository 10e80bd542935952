package ch.oli4.mobile.drawing;

/**
 * a series of shapes interpolated from a start shape to an end shape.
 * the colors of the steps can be blended from one color to another.
 */
public final class Gradient extends Compound {
    /**
     * nrsteps counts every part, start and end included, and start and end are added themselves.
     * Steps use i/(nrsteps-1): nrsteps=4 adds blends at 1/3 and 2/3 before end. With 2 or fewer only
     * start and end are added.
     */
    public Gradient(Shape start, Shape end, int nrsteps) {
        add(start);
        for (int i=1;i<nrsteps-1;i++) {
            double p=((double)i)/(nrsteps-1);
            add(start.interpolate(end,p));
        }
        add(end);
        close(); // donot allow other things to be added.
    }

    Shape interpolate(Shape that, double amount) { // no interpolate
        return null;
    }

    public final void applyGradient(Color from, Color to) { // linear Gradient
        applyGradient(from,to,1);
    }

    /**
     * The first part gets a and the last gets b. curve -2 takes the square root, 2 to 4 take
     * powers, and any other value stays linear. With curve 2, the halfway part gets p=0.25.
     */
    public final void applyGradient(Color a, Color b, int curve) {
        int max=objects.size()-1;
        for (int i=0;i<max+1;i++) {
            double p=((double)i)/max; // percentage
            switch(curve) {
                case -2:
                    p=Math.sqrt(p);
                    break;
                case 2:
                    p=p*p;
                    break;
                case 3:
                    p=p*p*p;
                    break;
                case 4:
                    p=p*p*p*p;
                    break;
            }
            Color c=Color.blend(a,b,(float)p);
            ((Shape)objects.get(i)).setColor(c);
        }
    }

    public final String toString() {
        return "gradient";
    }
}
