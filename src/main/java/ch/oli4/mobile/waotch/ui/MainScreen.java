package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.waotch.Config;
import ch.oli4.mobile.waotch.WaotchMidlet;

/**
 * The settings menu: a grid of icons, one per settings page. Pages of features the midlet does not
 * report ready are left out. Back leads to the clock.
 */
final class MainScreen extends AbstractPage
{

    private a.a.a.s factoryResetCommand;

    public MainScreen( Object midlet )
    {
        super( "waotchConfiguration" );

        addPair( new ClickableImage( midlet, "view", "icon-eye.png" ),
                new ViewSettingsPage( midlet ) );
        if ( WaotchMidlet.getInstance().isCarillonReady() )
        {
            addPair( new ClickableImage( midlet, "carillon", "icon-bell.png" ),
                    new CarillonPage( midlet ) );
        }
        addPair( new ClickableImage( midlet, "alarm", "icon-alarm.png" ),
                new AlarmPage( midlet ) );
        if ( WaotchMidlet.getInstance().isRepeaterReady() )
        {
            addPair( new ClickableImage( midlet, "repeater", "icon-ear.png" ),
                    new MinuteRepeaterPage( midlet ) );
        }
        // One time page serves both the chrono and the countdown.
        if ( WaotchMidlet.getInstance().isChronoReady()
                || WaotchMidlet.getInstance().isCountdownReady() )
        {
            addPair( new ClickableImage( midlet, "time", "icon-clock.png" ),
                    new TimePage( midlet ) );
        }
        addPair( new ClickableImage( midlet, "mechanics", "icon-wheels.png" ),
                new MechanicsPage( midlet ) );
        // The astronomy form (a SettingsForm) goes back to an app.ui.kit.Form: this one shows the
        // grid.
        ClickableImage astronomy = new ClickableImage( midlet, "astronomy", "icon-astro.png" );
        a( astronomy );
        AstronomyForm astronomyForm = new AstronomyForm( midlet );
        astronomy.setTarget( astronomyForm );
        astronomyForm.setBackTarget( new app.ui.kit.Form()
        {
            public void show()
            {
                MainScreen.this.b_();
            }
        } );
        addPair( new ClickableImage( midlet, "activation", "icon-lights.png" ),
                new ActivationForm( midlet ) );
        addPair( new ClickableImage( midlet, "about", "icon-question.png" ),
                new AboutPage( midlet ) );

        factoryResetCommand = new a.a.a.s( Translations.getInstance().translate( "factoryReset" ) );
        e( factoryResetCommand );
    }

    /**
     * Factory reset, once confirmed, restores the defaults, then saves and applies them.
     */
    protected final void a( a.a.a.s command )
    {
        super.a( command );
        if ( command == factoryResetCommand )
        {
            if ( a.a.a.y.a( Translations.getInstance().translate( "factoryReset" ),
                    Translations.getInstance().translate( "doYouReallyWantToResetAllSettings?" ),
                    Translations.getInstance().translate( "ok" ),
                    Translations.getInstance().translate( "cancel" ) ) )
            {
                Config.getInstance().resetDefaults();
                // the running alarm takes the defaults before the backup copies it into the config
                Config.getInstance().updateWaotch();
                Config.getInstance().notifyUpdate();
            }
        }
    }

}
