/*
 * Builds a row of letter images centred horizontally on a point, one ImageShape per character. It
 * moves, resizes and rotates the row by passing each change on to every letter.
 */
package ch.oli4.mobile.draw;

import app.ui.toolkit.Bitmap;
import ch.oli4.mobile.drawing.Point;

public final class LetterRow extends CompoundShape {
    private Point origin;

    private LetterRow(final Object o, final Point origin, final double height, final double space, final String prefix, final String ending, final String letters) {
        this.origin = origin;
        final int n = letters.length();
        for (int i = 0; i < n; ++i) {
            // Letters are spaced evenly and centred on origin.x. Example: three letters, space 10
            // and origin.x 50 give 40, 50 and 60.
            final double startX = origin.x - space * (letters.length() - 1) / 2.0 + i * space;
            // each letter is an image named prefix-letter.ending
            final String filename = prefix + "-" + letters.substring(i, i + 1) + "." + ending;
            final Bitmap letterImage = DrawSupport.loadImage(o, filename);
            // Each image is scaled to the given height, with width following its aspect ratio; a
            // 20x40 image at height 10 gets width 5.
            this.addShape(new ImageShape(new Point(startX, origin.y), new Point(height * letterImage.getWidth() / letterImage.getHeight(), height), letterImage));
        }
        this.pack();
    }

    public LetterRow(final Object o, final Point origin, final double height, final double space, final String prefix, final String letters) {
        // Height and space as given; the ending is always png.
        this(o, origin, height, space, prefix, "png", letters);
    }

    final Shape interpolate(final Shape target, final double alpha) {
        return null;
    }

    /**
     * to is an offset added to the current position, not an absolute target.
     */
    public final void moveTo(final Point to) {
        this.origin.add(to);
        for (int n = this.parts.size(), i = 0; i < n; ++i) {
            ((Shape)this.parts.get(i)).moveTo(to);
        }
    }

    public final void resize(final Point factor) {
        this.origin.multiply(factor);
        for (int n = this.parts.size(), i = 0; i < n; ++i) {
            ((Shape)this.parts.get(i)).resize(factor);
        }
    }

    public final void rotate(final double angle) {
        // zero ends up as the distance the origin moves when rotated about (0,0). Each letter is
        // shifted by that amount, so the letters keep their own orientation.
        final Point zero = new Point(this.origin);
        zero.rotate(angle);
        zero.subtract(this.origin);
        for (int n = this.parts.size(), i = 0; i < n; ++i) {
            ((Shape)this.parts.get(i)).moveTo(zero);
        }
    }
}
