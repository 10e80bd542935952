package ch.oli4.mobile.waotch.ui;

/**
 * Label heading a page or one of its controls: the page icon, a translated caption, or a help
 * image at the width of the form.
 */
public final class IconHeader extends a.a.a.m {

	/**
	 * Page icon, loaded by name next to the midlet class.
	 */
	public IconHeader(Object midlet, String imageName)
	{
		super( a.a.a.z.a( midlet.getClass().getResourceAsStream( imageName ) ) );
		this.a( 4 );
	}

	/**
	 * Caption. The text goes through Translations, so plain text passes unchanged.
	 */
	public IconHeader(String text)
	{
		super( Translations.getInstance().translate( text ) );
	}

	/**
	 * Help image, centred in the given width (the form width).
	 */
	public IconHeader(a.a.a.z image, int width)
	{
		super( image );
		this.a( 4 );
	}
}
