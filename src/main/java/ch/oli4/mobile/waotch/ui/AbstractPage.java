/*
 * Config page that links to other pages: addPair adds an image, sets that page as its target and
 * makes this page the target's back target.
 */
package ch.oli4.mobile.waotch.ui;

abstract class AbstractPage extends ConfigPage
{

    public AbstractPage( String title )
    {
        super( title );
        a( new a.a.a.h.d( 3, 3 ) );
    }

    public final void addPair( ClickableImage img, ConfigPage page )
    {
        this.a( img );
        img.setTarget( page );
        page.setBackTarget( this );
    }

    public final void loadSettings()
    {
    }

    public final void saveSettings()
    {
    }

}
