/*
 * Draws one string centred on a point inside a box whose size scales with the scene. The
 * constructor loads the same font face and style at three size arguments, 8, 0 and 16, and
 * measures the text in each. At draw time a fill paints the box, and a stroke colour draws the
 * text in the highest-index font that fits the scaled box.
 */
package ch.oli4.mobile.graphics;

import compat.lcdui.graphics.Canvas;
import compat.lcdui.graphics.GlyphSet;

public final class TextLabel extends Grob {
		
	private Vec2 position, size;
	private String text;
	private GlyphSet[] glyphImages;
	private int[] glyphWidths;
	private int[] glyphHeights;
	
	public TextLabel(Vec2 position, Vec2 size, GlyphSet glyphs, String text) {
		super();
		
		this.position = position;
		this.size = size;
		this.text = text;
		
		this.glyphImages = new GlyphSet[3];
		this.glyphImages[0] = GlyphSet.getFont(glyphs.getFace(), glyphs.getStyle(), 8);
		this.glyphImages[1] = GlyphSet.getFont(glyphs.getFace(), glyphs.getStyle(), 0);
		this.glyphImages[2] = GlyphSet.getFont(glyphs.getFace(), glyphs.getStyle(), 16);
		
		this.glyphWidths = new int[this.glyphImages.length];
		// Measured once, since the text never changes; draw compares these against the box on
		// every call.
		for(int i = 0; i < this.glyphImages.length; i++)
			this.glyphWidths[i] = this.glyphImages[i].stringWidth(text);

		this.glyphHeights = new int[this.glyphImages.length];
		for(int i = 0; i < this.glyphImages.length; i++)
			this.glyphHeights[i] = this.glyphImages[i].getHeight();

	}
	
	
	final Grob interpolate(Grob goal, double ratio) {
		return null;
	}

	
	public final void move(Vec2 offset) {
		position.add(offset);
	}
	
	
	/**
	 * Turns only the anchor point about the origin; the text itself stays upright.
	 */
	public final void rotate(double degrees) {
		position.rotate(degrees);
	}
	
	
	protected final void draw(Canvas config) {
		
		int textCenterX = scene.transformX(position.x, position.y);
		int textCenterY = scene.getTransformedY();
		
		int intrinsicTextWidth = scene.scaleX(size.x, size.y);
		int intrinsicTextHeight = scene.getTransformedY();
		
		
		// The right shift halves the size: a box 41 wide has its left edge 20 left of centre.
		int textLeft = textCenterX - (intrinsicTextWidth >> 1);
		
		int textTop = textCenterY - (intrinsicTextHeight >> 1);

		if(fill != null) {
			config.setColor(fill.getRgb());
			config.fillRect(textLeft, textTop, intrinsicTextWidth, intrinsicTextHeight);
		}
		if(stroke != null) {


			int page;

			// Tries index 2, then 1, then 0; if none fits, the loop ends at -1 and index 0 is used
			// even though it is too large.
			int pageLimit = glyphImages.length - 1;
			int fitHeight = intrinsicTextHeight;
			int fitWidth = intrinsicTextWidth;
			// pick the last font whose text fits into the label size
			for(page = pageLimit; page >= 0; page--) {
				if((glyphWidths[page] <= fitWidth) && (glyphHeights[page] <= fitHeight)) break;
			} if(page < 0) page = 0;
			
			
			config.setColor(stroke.getRgb());
			config.setFont(glyphImages[page]);
			// Centred using this font's real width and height rather than the box size.
			config.drawString(text,
					textCenterX - (glyphImages[page].stringWidth(text) >> 1),
					textCenterY - (glyphHeights[page] >> 1));

			if(shadow.isEnabled()) {
				config.setColor(shadow.paint);
				config.drawRect(textLeft, textTop, intrinsicTextWidth, intrinsicTextHeight);
			}
		}
		
	}

	
	public final String toString() {
		return "string text=" + text + " orig=" + position.toString() + " size=" + size.toString();
	}
	
}
