/*
 * Image item with a translated title, built from a resource file. When a(event) is called, it
 * calls b_() on the target set by setTarget; while no target is set, nothing happens.
 */
package ch.oli4.mobile.waotch.ui;

final class ClickableImage extends a.a.a.p implements a.a.a.b.c {

	private a.a.a.x target = null;

	public ClickableImage(Object midlet, String title, String fileName)
	{
		super( Translations.getInstance().translate(title), a.a.a.z
				.a( midlet.getClass().getResourceAsStream( fileName ) ) );
		this.a( 4 );
		this.c( 4 );
		this.m( 2 );
		this.ag().a( (a.a.a.c.c) null );
		this.a( this );
	}

	public final void setTarget( a.a.a.x target )
	{
		this.target = target;
	}

	public final void a(a.a.a.b.b event)
	{
		if( target != null)
		{
			target.b_();
		}
	}

}
