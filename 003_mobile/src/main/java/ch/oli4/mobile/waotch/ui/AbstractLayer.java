package ch.oli4.mobile.waotch.ui;

import a.a.a.b_2;

public abstract class AbstractLayer implements Drawable {
	
	
	/**
	 * Starts at 0.0 until setAlpha is called. setAlpha stores the value without any range check.
	 */
	protected float alpha = 0.0f;

	public abstract void draw( b_2 g, int screenY, int x, int y, int z );

	public abstract void drawOverlay( b_2 g, int screenY, int x, int y, int z );

	/**
	 * Sets the alpha level.
	 * @param alpha alpha level
	 */
	public final void setAlpha( float alpha )
	{
		this.alpha = alpha;
	}


}
