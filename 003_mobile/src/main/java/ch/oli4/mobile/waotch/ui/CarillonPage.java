/*
 * Builds the carillon settings page and moves its values to and from storage. The constructor adds
 * tempo and volume spinners, switches for the carillon and for night silence, and six gong fields,
 * with help items between them. loadSettings fills these controls and saveSettings writes them
 * back. Both pick the store the same way: WatchEngine when WaotchMidlet.getInstance() is null,
 * Config otherwise. The two methods handle the same fields in the same order, so a new setting has
 * to be added to the constructor and to both branches of each method.
 */
package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.util.ImageLoader;
import ch.oli4.mobile.waotch.Config;
import ch.oli4.mobile.waotch.WaotchMidlet;
import ch.oli4.mobile.waotch.WatchEngine;

final class CarillonPage extends ConfigPage
{

    /**
     * Switch labelled with the translated "enable" key; its value is loaded from and saved to
     * carillonEnabled.
     */
    private a.a.a.r carillonEnable;

    private a.a.a.r nightSilenceEnable;

    private ValueSpinner tempoSlider;

    private ValueSpinner volumeSlider;

    /**
     * Six melody pages, one per gong; index i pairs with gongs[i] in WatchEngine and in Config, so
     * both arrays need at least six entries.
     */
    private MelodyPage[] gongFields;

    public CarillonPage( Object midlet )
    {
        super( "carillon" );

        this.a( new a.a.a.h.a_2( 2 ) );
        this.a( new IconHeader( midlet, "icon-bell.png" ) );

        this.addHelpItem( new HelpLabel( "carillonHelpParagraph3" ) );
        this.a( new IconHeader( "tempo" ) );
        tempoSlider = new ValueSpinner( 0, 8, 1 );
        a( tempoSlider );

        this.addHelpItem( new HelpLabel( "carillonHelpParagraph4" ) );
        this.a( new IconHeader( "volume" ) );
        volumeSlider = new ValueSpinner( 0, 8, 1 );
        a( volumeSlider );

        this.addHelpItem( new HelpLabel( "carillonHelpParagraph1" ) );
        carillonEnable = new a.a.a.r( Translations.getInstance().translate( "enable" ) );
        this.a( carillonEnable );

        this.addHelpItem( new HelpLabel( "carillonHelpParagraph2" ) );
        nightSilenceEnable = new a.a.a.r( Translations.getInstance()
                .translate( "nightSilence" ) );
        this.a( nightSilenceEnable );

        this.addHelpItem( new HelpLabel( "carillonHelpParagraph5" ) );
        addHelpItem( new IconHeader( ImageLoader.load( midlet, "help-carillon-1.png" ),
                this.z() ) );

        this.addHelpItem( new HelpLabel( "carillonHelpParagraph6" ) );
        this.a( new IconHeader( "gongs" ) );

        gongFields = new MelodyPage[6];
        a.a.a.o gongs = new a.a.a.o();
        this.a( gongs );
        // Each page is added under a numbered label built from the translated "gong" key: i = 0
        // gives that text followed by " 1", and so on up to " 6".
        for ( int i = 0; i < gongFields.length; i++ )
        {
            gongFields[i] = new MelodyPage( "gong" );
            gongs.a( Translations.getInstance().translate( "gong" ) + " "
                    + String.valueOf( i + 1 ), gongFields[i] );
        }

    }

    public final void loadSettings()
    {
        // Without a WaotchMidlet the carillon is kept in WatchEngine.
        if ( WaotchMidlet.getInstance() == null )
        {
            carillonEnable.b( WatchEngine.getInstance().carillonEnabled );
            nightSilenceEnable.b( WatchEngine.getInstance().nightSilence );
            tempoSlider.setValue( WatchEngine.getInstance().tempo );
            volumeSlider.setValue( WatchEngine.getInstance().volume );
            for ( int i = 0; i < gongFields.length; i++ )
            {
                MelodyPage.getGongField( gongFields[i] ).a( WatchEngine.getInstance().gongs[i] );
            }
            return;
        }
        carillonEnable.b( Config.getInstance().carillonEnabled );
        nightSilenceEnable.b( Config.getInstance().nightSilence );
        tempoSlider.setValue( Config.getInstance().tempo );
        volumeSlider.setValue( Config.getInstance().volume );

        for ( int i = 0; i < gongFields.length; i++ )
        {
            MelodyPage.getGongField( gongFields[i] ).a(
                    Config.getInstance().gongs[i] );
        }

    }

    /**
     * Mirrors loadSettings: each control's current value is copied back into the store that
     * loadSettings would read from.
     */
    public final void saveSettings()
    {
        if ( WaotchMidlet.getInstance() == null )
        {
            WatchEngine.getInstance().carillonEnabled = carillonEnable.aD();
            WatchEngine.getInstance().nightSilence = nightSilenceEnable.aD();
            WatchEngine.getInstance().tempo = tempoSlider.getValue();
            WatchEngine.getInstance().volume = volumeSlider.getValue();
            for ( int i = 0; i < gongFields.length; i++ )
            {
                WatchEngine.getInstance().gongs[i] = MelodyPage.getGongField( gongFields[i] ).e();
            }
            // The WatchEngine branch ends with save() and returns early, so it never reaches
            // notifyUpdate.
            WatchEngine.getInstance().save();
            return;
        }
        Config.getInstance().carillonEnabled = carillonEnable.aD();
        Config.getInstance().nightSilence = nightSilenceEnable.aD();
        Config.getInstance().tempo = tempoSlider.getValue();
        Config.getInstance().volume = volumeSlider.getValue();

        for ( int i = 0; i < gongFields.length; i++ )
        {
            Config.getInstance().gongs[i] = MelodyPage.getGongField(
                    gongFields[i] )
                    .e();
        }
        // Runs once, after every field, including all six gongs, has been assigned.
        Config.getInstance().notifyUpdate();

    }

}
