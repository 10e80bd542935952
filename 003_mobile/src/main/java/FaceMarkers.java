import render.gfx.core.Canvas;

import ch.oli4.mobile.graphics.Color;
import ch.oli4.mobile.graphics.Ellipse;
import ch.oli4.mobile.graphics.GradientShape;
import ch.oli4.mobile.graphics.Point;
import ch.oli4.mobile.graphics.Shape;
import ch.oli4.mobile.graphics.ShapeGroup;
import ch.oli4.mobile.waotch.face.FaceOutline;
import ch.oli4.mobile.waotch.ui.FaceView;

/**
 * All shapes are built once in the constructor; the draw methods only size, place and paint them.
 */
public final class FaceMarkers extends FaceView {

    private ShapeGroup markerGroup;
    private ShapeGroup handGroup;
    private Color ringColor;
    private Color handColor;
    private Color secondColor;

    public FaceMarkers(Color ringColor, Color handColor, Color secondColor) {
        this.ringColor = ringColor;
        this.handColor = handColor;
        this.secondColor = secondColor;

        markerGroup = new ShapeGroup();
        GradientShape ring = new GradientShape(
                new Ellipse(
                        new Point(0.000, 0.000),
                        new Point(0.5, 0.5)),
                new Ellipse(
                        new Point(0.000, -0.006000000000000005),
                        new Point(0.470, 0.470)),
                16);
        ring.setGradient(
                ringColor.brighter(1.6f),
                ringColor.brighter(1.1f)
        );
        markerGroup.add(ring);

        GradientShape innerCircle = new GradientShape(
                new Ellipse(
                        new Point(0.000, 0.000),
                        new Point(0.470, 0.470)),
                new Ellipse(
                        new Point(0.000, 0.39949999999999997),
                        new Point(0.141, 0.047)),
                32);
        innerCircle.setGradient(
                handColor.brighter(2.3f),
                handColor.brighter(3.1f)
        );
        markerGroup.add(innerCircle);
        // Twelve markers, one every 30 degrees: i = 3 gives 90.
        for (int i = 0; i < 12; i++) {
            Ellipse dot = new Ellipse(
                    new Point(0.00, 0.000),
                    new Point(0.0374, 0.0374));
            // Both marker shapes are translated to 0.410 and then rotated by the same angle, so
            // they land on the same ring position for each i.
            dot.translate(new Point(0.0, 0.410));
            dot.rotate(30 * i);

            // This comes after the rotation, so the dot gets the same small offset at every angle
            // instead of one that turns with it.
            dot.translate(new Point(0.005666666666666667, 0.005666666666666667));
            dot.setColor(secondColor);

            markerGroup.add(dot);


            GradientShape smallDot = new GradientShape(
                    new Ellipse(
                            new Point(0.000, 0.000),
                            new Point(0.034, 0.034)),
                    new Ellipse(
                            new Point(-0.011333333333333334, -0.017),
                            new Point(0.0028333333333333335, 0.0085)),
                    24);
            // This is the same object as smallDot, so the gradient set on smallDot is what gets
            // added.
            Shape littleDot = smallDot;


            smallDot.setGradientMode(
                    ringColor.brighter(1.4f),
                    handColor.brighter(2.8f),
                    2
            );
            littleDot.translate(new Point(0.000, 0.410));
            littleDot.rotate(30 * i);

            markerGroup.add(littleDot);
        }

        handGroup = new ShapeGroup();

        // The outline radius is 0.47 * 1.020 = 0.4794, just outside innerCircle's 0.470.
        FaceOutline centerDot = new FaceOutline(
                this,
                new Point(),
                new Point(0.47, 0.47).scale(1.020));
        handGroup.add(centerDot);
    }

    public final void drawMarkers(Canvas canvas, int width, int height, int minWidthHeight, int cornerRadius) {

        // setSize takes minWidthHeight and cornerRadius, and setPosition takes width and height.
        // HandPair passes them the same way.
        markerGroup.setSize(minWidthHeight, cornerRadius);
        markerGroup.setPosition(width, height);
        markerGroup.paint(canvas);
    }

    public final void drawHands(Canvas canvas, int width, int height, int minWidthHeight, int cornerRadius) {

        handGroup.setSize(minWidthHeight, cornerRadius);
        handGroup.setPosition(width, height);
        handGroup.paint(canvas);
    }

    /**
     * The level is ignored.
     */
    public final void setLevel(int level) {

    }
}
