package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.util.ImageLoader;
import ch.oli4.mobile.waotch.Config;

/**
 * Carillon settings page with tempo, volume, enable and night-silence controls and six gong
 * fields. Values are copied from and to Config.
 */
final class CarillonPage extends FormPage
{

    private a.a.a.r carillonEnable;

    private a.a.a.r nightSilenceEnable;

    private IntSlider tempoSlider;

    private IntSlider volumeSlider;

    private GongField[] gongFields;

    public CarillonPage( Object midlet )
    {
        super( "carillon" );

        this.a( new a.a.a.h.a_2( 2 ) );
        this.a( new IconHeader( midlet, "icon-bell.png" ) );

        // Each help label is added directly before the control it explains, so help toggling shows
        // it beside that control.
        this.addHelp( new HelpLabel( "carillonHelpParagraph3" ) );
        this.a( new IconHeader( "tempo" ) );
        tempoSlider = new IntSlider( 0, 8, 1 );
        a( tempoSlider );

        this.addHelp( new HelpLabel( "carillonHelpParagraph4" ) );
        this.a( new IconHeader( "volume" ) );
        volumeSlider = new IntSlider( 0, 8, 1 );
        a( volumeSlider );

        this.addHelp( new HelpLabel( "carillonHelpParagraph1" ) );
        carillonEnable = new a.a.a.r( Translations.getInstance().translate( "enable" ) );
        this.a( carillonEnable );

        this.addHelp( new HelpLabel( "carillonHelpParagraph2" ) );
        nightSilenceEnable = new a.a.a.r( Translations.getInstance()
                .translate( "nightSilence" ) );
        this.a( nightSilenceEnable );

        this.addHelp( new HelpLabel( "carillonHelpParagraph5" ) );
        addHelp( new IconHeader( ImageLoader.load( midlet, "help-carillon-1.png" ),
                this.z() ) );

        this.addHelp( new HelpLabel( "carillonHelpParagraph6" ) );
        this.a( new IconHeader( "gongs" ) );

        // Six fields. loadSettings and saveSettings index Config.gongs by the same position, so
        // Config.gongs must have at least six entries.
        gongFields = new GongField[6];
        a.a.a.o gongs = new a.a.a.o();
        this.a( gongs );
        for ( int i = 0; i < gongFields.length; i++ )
        {
            gongFields[i] = new GongField( "gong" );
            // Labels read "Gong 1" to "Gong 6". The i + 1 makes numbering start at one.
            gongs.a( Translations.getInstance().translate( "gong" ) + " "
                    + String.valueOf( i + 1 ), gongFields[i] );
        }

    }

    public final void loadSettings()
    {
        carillonEnable.b( Config.getInstance().carillonEnabled );
        nightSilenceEnable.b( Config.getInstance().nightSilence );
        tempoSlider.a( Config.getInstance().tempo );
        volumeSlider.a( Config.getInstance().volume );

        for ( int i = 0; i < gongFields.length; i++ )
        {
            GongField.getEditor( gongFields[i] ).a(
                    Config.getInstance().gongs[i] );
        }

    }

    /**
     * Writes every control back into Config. notifyUpdate comes last, so it follows all of the
     * assignments.
     */
    public final void saveSettings()
    {
        Config.getInstance().carillonEnabled = carillonEnable.aD();
        Config.getInstance().nightSilence = nightSilenceEnable.aD();
        Config.getInstance().tempo = tempoSlider.e_();
        Config.getInstance().volume = volumeSlider.e_();

        for ( int i = 0; i < gongFields.length; i++ )
        {
            Config.getInstance().gongs[i] = GongField.getEditor(
                    gongFields[i] )
                    .e();
        }
        Config.getInstance().notifyUpdate();

    }

}
