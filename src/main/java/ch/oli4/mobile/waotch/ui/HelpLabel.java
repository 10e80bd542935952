/*
 * Label that shows the translation of the given key, with fixed styling that includes the color
 * value 0x777777.
 */
package ch.oli4.mobile.waotch.ui;

final class HelpLabel extends a.a.a.k {

	public HelpLabel(String text)
	{
		super( Translations.getInstance().translate( text ), 3, 3 );
		b(false);
		g(false);
		ag().a( (a.a.a.c.c) null );
		ag().c( 0 );
		ag().b( 0x777777 );
		ai().b( 0x777777 );
		c( 6 );
	}
}
