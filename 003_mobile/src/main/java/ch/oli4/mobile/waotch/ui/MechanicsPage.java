package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.waotch.Config;

/**
 * Mechanics settings page for the noise switch and the abraison level. Values are copied from and
 * to Config.
 */
final class MechanicsPage extends FormPage {

	private a.a.a.r noiseEnable;
	private IntSlider abraisonSlider;

	public MechanicsPage( Object midlet )
	{
		super( "mechanics" );
		
		this.a( new a.a.a.h.a_2( 2 ) );
		this.a( new IconHeader( midlet, "icon-wheels.png" ) );
		
		this.addHelp( new HelpLabel( "mechanicsHelpParagraph1" ) );
		noiseEnable = new a.a.a.r( Translations.getInstance().translate("noise") );
		this.a( noiseEnable );

		this.addHelp( new HelpLabel( "mechanicsHelpParagraph2" ) );
		this.a( new IconHeader( "abraison" ) );
		abraisonSlider = new IntSlider( 0, 9, 1 );
		a( abraisonSlider );
		
		this.a( new HelpLabel( "" ));

	}

	public final void loadSettings()
	{
		noiseEnable.b( Config.getInstance().noise );
		abraisonSlider.a( Config.getInstance().abraison );
	}

	public final void saveSettings()
	{
		Config.getInstance().noise = noiseEnable.aD();
		Config.getInstance().abraison = abraisonSlider.e_();
		// notifyUpdate runs after both fields are assigned.
		Config.getInstance().notifyUpdate();
		
	}

}
