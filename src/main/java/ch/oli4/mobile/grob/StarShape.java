/*
 * Builds a star of spokeCount triangular arm polygons around a centre. Each arm is rotated by an
 * equal share of 360 and then moved to the centre. interpolate rebuilds a star with a blended arm
 * length and width.
 */
package ch.oli4.mobile.grob;

/**
 * Star shape. Consists of flat arm polygons that form a star.
 *
 */
public final class StarShape extends Compound {
    private Vector2 center;
    private double armLength, armWidth;
    private int spokeCount;

    //-----------------------------------------------------------------------------------
    public StarShape(Vector2 center, double length, double width, int spokes) {
        this.center = center;
        this.armLength = length;
        this.armWidth = width;
        this.spokeCount = spokes;

        for (int i = 0; i < spokes; i++) {
            PolygonShape shape = new PolygonShape(
                    new Vector2(),
                    new Vector2[]{new Vector2(0, -length), new Vector2(0, length), new Vector2(width, 0)});
            // Rotating before translating matters: PolygonShape.rotate also turns the origin, so
            // rotating afterwards would swing the centre too. With 4 spokes the turns are 0, 90,
            // 180 and 270.
            shape.rotate((360f / spokes) * i);
            shape.translate(center);
            add(shape);
        }
        seal();
    }

    //-----------------------------------------------------------------------------------
    final Shape interpolate(Shape endShape, double progress) {
        StarShape endStarShape = (StarShape) endShape;
        return new StarShape(
                center,
                armLength - (armLength - endStarShape.armLength) * progress,
                armWidth - (armWidth - endStarShape.armWidth) * progress, spokeCount);
    }
}
