/*
 * Builds the mechanics settings page, with a noise switch and an abraison spinner, each preceded
 * by a help paragraph, and moves their values to and from storage. loadSettings and saveSettings
 * use WatchEngine's noise and abrasion when WaotchMidlet.getInstance() is null, and Config's noise
 * and abraison otherwise.
 */
package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.waotch.Config;
import ch.oli4.mobile.waotch.WaotchMidlet;
import ch.oli4.mobile.waotch.WatchEngine;

final class MechanicsPage extends ConfigPage {

	private a.a.a.r noiseEnable;
	private ValueSpinner abraisonSlider;

	public MechanicsPage( Object midlet )
	{
		super( "mechanics" );
		
		this.a( new a.a.a.h.a_2( 2 ) );
		this.a( new IconHeader( midlet, "icon-wheels.png" ) );
		
		this.addHelpItem( new HelpLabel( "mechanicsHelpParagraph1" ) );
		noiseEnable = new a.a.a.r( Translations.getInstance().translate("noise") );
		this.a( noiseEnable );

		this.addHelpItem( new HelpLabel( "mechanicsHelpParagraph2" ) );
		this.a( new IconHeader( "abraison" ) );
		abraisonSlider = new ValueSpinner( 0, 9, 1 );
		a( abraisonSlider );
		
		this.a( new HelpLabel( "" ));

	}

	public final void loadSettings()
	{
		// Without a WaotchMidlet the mechanics are kept in WatchEngine.
		if ( WaotchMidlet.getInstance() == null )
		{
			noiseEnable.b( WatchEngine.getInstance().noise );
			abraisonSlider.setValue( WatchEngine.getInstance().abrasion );
			return;
		}
		noiseEnable.b( Config.getInstance().noise );
		abraisonSlider.setValue( Config.getInstance().abraison );
	}

	/**
	 * Writes both controls back, then finishes with WatchEngine.save() or Config.notifyUpdate(),
	 * depending on which store was chosen.
	 */
	public final void saveSettings()
	{
		if ( WaotchMidlet.getInstance() == null )
		{
			WatchEngine.getInstance().noise = noiseEnable.aD();
			WatchEngine.getInstance().abrasion = abraisonSlider.getValue();
			WatchEngine.getInstance().save();
			return;
		}
		Config.getInstance().noise = noiseEnable.aD();
		Config.getInstance().abraison = abraisonSlider.getValue();
		Config.getInstance().notifyUpdate();
		
	}

}
