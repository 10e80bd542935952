/*
 * Builds a fixed dial once, in the constructor, and paints it on demand. markerGroup holds a
 * gradient ring, a gradient inner disc and twelve pairs of dots spaced 30 degrees apart, while
 * handGroup holds a single AstroDial tied to this face. paintFace and paintDetails each scale,
 * offset and paint one of the two groups on the canvas they are given, so the geometry is never
 * rebuilt after construction. onTick is empty, so nothing here changes with time.
 */
import a.a.a.b_2;

import ch.oli4.mobile.drawing.Color;
import ch.oli4.mobile.drawing.Oval;
import ch.oli4.mobile.drawing.Gradient;
import ch.oli4.mobile.drawing.Point;
import ch.oli4.mobile.drawing.Shape;
import ch.oli4.mobile.drawing.Canvas2;
import ch.oli4.mobile.waotch.astro.AstroDial;
import ch.oli4.mobile.waotch.ui.FaceView;

public final class FaceMarkers extends FaceView {

    /**
     * Filled once by the constructor and painted only by paintFace; its shapes are not recreated
     * per frame.
     */
    private Canvas2 markerGroup;
    private Canvas2 handGroup;
    private Color ringColor;
    private Color handColor;
    private Color secondColor;

    public FaceMarkers(Color ringColor, Color handColor, Color secondColor) {
        this.ringColor = ringColor;
        this.handColor = handColor;
        this.secondColor = secondColor;

        markerGroup = new Canvas2();
        // Ring between an outer oval of size 0.5 and an inner oval of size 0.470, given a gradient
        // built from ringColor scaled by 1.6 and by 1.1; its last argument is 16 here, against 32
        // for the inner disc and 24 for each small dot.
        Gradient ring = new Gradient(
                new Oval(
                        new Point(0.000, 0.000),
                        new Point(0.5, 0.5)),
                new Oval(
                        new Point(0.000, -0.006000000000000005),
                        new Point(0.470, 0.470)),
                16);
        ring.applyGradient(
                ringColor.scale(1.6f),
                ringColor.scale(1.1f)
        );
        markerGroup.add(ring);

        Gradient innerCircle = new Gradient(
                new Oval(
                        new Point(0.000, 0.000),
                        new Point(0.470, 0.470)),
                new Oval(
                        new Point(0.000, 0.39949999999999997),
                        new Point(0.141, 0.047)),
                32);
        innerCircle.applyGradient(
                handColor.scale(2.3f),
                handColor.scale(3.1f)
        );
        markerGroup.add(innerCircle);
        // Twelve passes at 30 * i degrees cover 0 to 330, so i = 3 places its pair at 90 degrees;
        // each pass adds a flat dot in secondColor and a gradient dot, both first moved out to
        // 0.410.
        for (int i = 0; i < 12; i++) {
            Oval dot = new Oval(
                    new Point(0.00, 0.000),
                    new Point(0.0374, 0.0374));
            dot.translate(new Point(0.0, 0.410));
            dot.rotate(30 * i);

            // This shift is applied after the rotation and uses the same Point for every i; the
            // gradient dot below gets no such shift.
            dot.translate(new Point(0.005666666666666667, 0.005666666666666667));
            dot.setColor(secondColor);

            markerGroup.add(dot);


            Gradient smallDot = new Gradient(
                    new Oval(
                            new Point(0.000, 0.000),
                            new Point(0.034, 0.034)),
                    new Oval(
                            new Point(-0.011333333333333334, -0.017),
                            new Point(0.0028333333333333335, 0.0085)),
                    24);
            // littleDot is the same object as smallDot, so the translate and rotate below move the
            // gradient dot itself.
            Shape littleDot = smallDot;


            smallDot.applyGradient(
                    ringColor.scale(1.4f),
                    handColor.scale(2.8f),
                    2
            );
            littleDot.translate(new Point(0.000, 0.410));
            littleDot.rotate(30 * i);

            markerGroup.add(littleDot);
        }

        handGroup = new Canvas2();

        // The dial gets this face, a default Point and the 0.47 size passed through
        // scaleBy(1.020).
        AstroDial centerDot = new AstroDial(
                this,
                new Point(),
                new Point(0.47, 0.47).scaleBy(1.020));
        handGroup.add(centerDot);
    }

    public final void paintFace(b_2 canvas, int width, int height, int minWidthHeight, int cornerRadius) {

        // setScale takes minWidthHeight and cornerRadius, and setOffset takes width and height.
        // HandPair passes them the same way.
        markerGroup.setScale(minWidthHeight, cornerRadius);
        markerGroup.setOffset(width, height);
        markerGroup.paint(canvas);
    }

    /**
     * Paints only handGroup, with the same scale and offset arguments as paintFace, so the dial
     * and the markers share one placement.
     */
    public final void paintDetails(b_2 canvas, int width, int height, int minWidthHeight, int cornerRadius) {

        handGroup.setScale(minWidthHeight, cornerRadius);
        handGroup.setOffset(width, height);
        handGroup.paint(canvas);
    }

    /**
     * Empty: the face ignores level changes.
     */
    public final void onTick(int level) {

    }
}
