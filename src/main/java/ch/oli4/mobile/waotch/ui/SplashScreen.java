/*
 * Form that shows waotch-splash.png under "Center". setContent stores a form and calls b_() on
 * this screen; a later b(keyCode) calls b_() on that stored form.
 */
package ch.oli4.mobile.waotch.ui;

final class SplashScreen extends a.a.a.x {

	private a.a.a.x content = null;

	public SplashScreen(Object midlet)
	{
		a(a.a.a.f.a_2.a(666));
		a(new a.a.a.h.e());
		ag().a(0);
		ag().a((a.a.a.c.c) null);

		a.a.a.m image = new a.a.a.m(a.a.a.z.a(midlet.getClass().getResourceAsStream(
				"waotch-splash.png")));
		image.a(4);
		image.ag().a(0);
		image.ag().a((a.a.a.c.c) null);
		a("Center", image);

	}

	// any released key returns to the stored form
	public final void b( int keyCode )
	{
		if ( content != null )
			content.b_();
	}

	public final void setContent( a.a.a.x content )
	{
		this.content = content;
		b_();
	}

}
