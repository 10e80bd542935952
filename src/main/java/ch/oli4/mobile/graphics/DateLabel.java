package ch.oli4.mobile.graphics;

import a.a.a.ag;

import ch.oli4.mobile.grob.BitmapLabel;
import ch.oli4.mobile.grob.Color;
import ch.oli4.mobile.grob.Compound;
import ch.oli4.mobile.grob.Vector2;

/**
 * A text centred in its box, in the largest of the font's three sizes that fits, whose text can be
 * changed. It holds one BitmapLabel and replaces it on setText, so the sizes are measured again for
 * the new text.
 */
public final class DateLabel extends Compound {
	private Vector2 position;
	private Vector2 size;
	private ag font;

	public DateLabel(Vector2 position, Vector2 size, ag font, String text) {
		this.position = position;
		this.size = size;
		this.font = font;
		add(new BitmapLabel(position, size, font, text));
	}

	/**
	 * The text colour.
	 */
	public final void setColor(Color color) {
		setFill(color);
	}

	public final void setText(String text) {
		compound.set(0, new BitmapLabel(position, size, font, text));
		setProjection(projection);
		setFill(fill);
	}
}
