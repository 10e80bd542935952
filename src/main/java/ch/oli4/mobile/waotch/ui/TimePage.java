/*
 * Builds the time page and moves its values to and from storage; its chrono and countdown switches
 * exist only when that feature is ready. Readiness is checked once, in the constructor.
 * loadSettings and saveSettings pick the store on every call: WatchEngine when
 * WaotchMidlet.getInstance() is null, Config otherwise. Each switch is paired with its own flag,
 * chronoEnabled or countdownEnabled.
 */
package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.util.ImageLoader;
import ch.oli4.mobile.waotch.Config;
import ch.oli4.mobile.waotch.WaotchMidlet;
import ch.oli4.mobile.waotch.WatchEngine;
import ch.oli4.mobile.waotch.WatchFaceBase;

final class TimePage extends ConfigPage
{

    private a.a.a.r chronoEnable;

    private a.a.a.r countdownEnable;

    public TimePage( Object midlet )
    {
        super( "time" );
        this.a( new a.a.a.h.a_2( 2 ) );
        this.a( new IconHeader( midlet, "icon-clock.png" ) );

        // When the chrono is not ready, chronoEnable stays null. loadSettings and saveSettings
        // skip it in that case.
        // Without a WaotchMidlet the face base tells what is ready.
        if ( WaotchMidlet.getInstance() == null ? WatchFaceBase.getInstance().hasChrono()
                : WaotchMidlet.getInstance().isChronoReady() )
        {
            // The chrono's help items come only with its switch, so they are left out together
            // when the chrono is not ready.
            this.addHelpItem( new HelpLabel( "chronoHelpParagraph1" ) );
            chronoEnable = new a.a.a.r( Translations.getInstance().translate(
                    "enableChrono" ) );
            this.a( chronoEnable );

            this.addHelpItem( new HelpLabel( "chronoHelpParagraph2" ) );
            this.addHelpItem( new IconHeader( ImageLoader.load( midlet, "help-chrono-1.png" ),
                    this.z() ) );

            this.addHelpItem( new HelpLabel( "chronoHelpParagraph3" ) );
        }

        // Checked separately from the chrono, so the page can hold either switch, both or neither.
        if ( WaotchMidlet.getInstance() == null ? WatchFaceBase.getInstance().hasCountdown()
                : WaotchMidlet.getInstance().isCountdownReady() )
        {
            this.addHelpItem( new HelpLabel( "countdownHelpParagraph1" ) );
            countdownEnable = new a.a.a.r( Translations.getInstance()
                    .translate( "enableCountdown" ) );
            this.a( countdownEnable );

            this.addHelpItem( new HelpLabel( "countdownHelpParagraph2" ) );
            this.addHelpItem( new IconHeader(
                    ImageLoader.load( midlet, "help-countdown-1.png" ),
                    this.z() ) );

            this.addHelpItem( new HelpLabel( "countdownHelpParagraph3" ) );

        }

    }

    /**
     * Sets each existing switch from its stored flag; if neither switch was created, no flag is
     * read.
     */
    public final void loadSettings()
    {
        // Without a WaotchMidlet both switches are kept in WatchEngine.
        if ( WaotchMidlet.getInstance() == null )
        {
            if ( chronoEnable != null )
                chronoEnable.b( WatchEngine.getInstance().chronoEnabled );
            if ( countdownEnable != null )
                countdownEnable.b( WatchEngine.getInstance().countdownEnabled );
            return;
        }
        if ( chronoEnable != null )
            chronoEnable.b( Config.getInstance().chronoEnabled );
        if ( countdownEnable != null )
            countdownEnable.b( Config.getInstance().countdownEnabled );
    }

    /**
     * A missing switch leaves its stored flag untouched, but the store is still saved or notified.
     * With only the countdown ready, only countdownEnabled is written, chronoEnabled keeps its
     * earlier value, and save() or notifyUpdate() still runs.
     */
    public final void saveSettings()
    {
        if ( WaotchMidlet.getInstance() == null )
        {
            if ( chronoEnable != null )
                WatchEngine.getInstance().chronoEnabled = chronoEnable.aD();
            if ( countdownEnable != null )
                WatchEngine.getInstance().countdownEnabled = countdownEnable.aD();
            WatchEngine.getInstance().save();
            return;
        }
        if ( chronoEnable != null )
            Config.getInstance().chronoEnabled = chronoEnable.aD();
        if ( countdownEnable != null )
            Config.getInstance().countdownEnabled = countdownEnable.aD();
        Config.getInstance().notifyUpdate();

    }

}
