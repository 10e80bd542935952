/*
 * Base for drawables that have a draw pass and an overlay pass; it keeps an alpha level in a
 * protected field, 0.0f until setAlpha changes it.
 */
package ch.oli4.mobile.waotch.ui;

import render.gfx.core.Canvas;

public abstract class AbstractLayer implements Drawable {
	
	
	protected float alpha = 0.0f;

	public abstract void draw( Canvas g, int screenY, int x, int y, int z );

	public abstract void drawOverlay( Canvas g, int screenY, int x, int y, int z );

	/**
	 * Sets the alpha level.
	 * @param alpha alpha level
	 */
	public final void setAlpha( float alpha )
	{
		this.alpha = alpha;
	}


}
