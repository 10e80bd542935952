/*
 * Builds the astronomy settings page and moves its values between the page and one of three
 * stores. The constructor adds an enable switch and four gong selectors only when astronomy is
 * available. It always adds a free-text location field, a city list and a daylight saving choice.
 * Choosing a city passes that City's description to cityField through a(event). loadSettings and
 * saveSettings pick the store with the same priority: Config while a WaotchMidlet runs,
 * WatchEngine when neither WaotchMidlet nor WaotchApp runs, and Settings otherwise.
 */
package ch.oli4.mobile.waotch.ui;

import a.a.a.e_2;

import ch.oli4.mobile.util.ImageLoader;
import ch.oli4.mobile.waotch.Config;
import ch.oli4.mobile.waotch.Settings;
import ch.oli4.mobile.waotch.WaotchApp;
import ch.oli4.mobile.waotch.WaotchMidlet;
import ch.oli4.mobile.waotch.WatchEngine;
import ch.oli4.mobile.waotch.WatchFaceBase;
import ch.oli4.mobile.waotch.time.City;
import ch.oli4.mobile.waotch.time.SunPosition;

final class AstronomyForm extends SettingsForm implements a.a.a.b.c
{

    private a.a.a.r enableSwitch;
    private MelodyPage[] gongSelectors;
    private a.a.a.aa cityField;
    private e_2 cityChoice;
    private e_2 dstChoice;

    public AstronomyForm(Object context)
    {
        super("astronomy");

        a(new a.a.a.h.a_2(2));

        a(new IconHeader(context, "icon-astro.png"));

        // When astronomy is unsupported, enableSwitch and gongSelectors stay null. loadSettings
        // and saveSettings check the same flag before using them.
        // A running WaotchMidlet or WaotchApp tells whether astronomy is there; without either,
        // it is there when the face base has the sun-event chimer.
        if (WaotchMidlet.getInstance() != null ? WaotchMidlet.getInstance().isAstroReady()
                : WaotchApp.getInstance() == null ? WatchFaceBase.getInstance().hasAstro()
                : WaotchApp.getInstance().isAstronomySupported())
        {
            addHelpItem((new HelpParagraph("astronomyHelpParagraph1")));

            enableSwitch = new a.a.a.r(Translations.getInstance().translate("enable"));
            a(enableSwitch);

            // Index i maps to Settings.astronomyGongs[i]: 0 sunrise, 1 culmination, 2 sunset, 3
            // opposition.
            gongSelectors = new MelodyPage[4];

            addHelpItem((new HelpParagraph("astronomyHelpParagraph2")));
            addHelpItem(new IconHeader(ImageLoader.load(context, "help-astronomy-1.png"), z()));

            a(new IconHeader("sunRise"));
            gongSelectors[0] = new MelodyPage("gong");
            a(gongSelectors[0]);

            addHelpItem((new HelpParagraph("astronomyHelpParagraph3")));
            addHelpItem(new IconHeader(ImageLoader.load(context, "help-astronomy-2.png"), z()));

            a(new IconHeader("sunCulmination"));
            gongSelectors[1] = new MelodyPage("gong");
            a(gongSelectors[1]);

            addHelpItem((new HelpParagraph("astronomyHelpParagraph4")));
            addHelpItem(new IconHeader(ImageLoader.load(context, "help-astronomy-3.png"), z()));

            a(new IconHeader("sunSet"));
            gongSelectors[2] = new MelodyPage("gong");
            a(gongSelectors[2]);

            addHelpItem((new HelpParagraph("astronomyHelpParagraph5")));
            addHelpItem(new IconHeader(ImageLoader.load(context, "help-astronomy-4.png"), z()));

            a(new IconHeader("sunOpposition"));
            gongSelectors[3] = new MelodyPage("gong");
            a(gongSelectors[3]);

            addHelpItem((new HelpParagraph("astronomyHelpParagraph6")));

        }

        addHelpItem(new IconHeader(ImageLoader.load(context, "help-astronomy-5.png"), z()));
        addHelpItem((new HelpParagraph("astronomyHelpParagraph7")));


        // The bracketed hint in the label shows the comma-separated order the location text uses;
        // this page does no parsing and saves the text as a plain string into whichever store is
        // active.
        a(new IconHeader(Translations.getInstance().translate("location") + " [latdeg,latmin,longdeg,longmin,timezone]"));
        cityField = new a.a.a.aa(32);
        a(cityField);

        a(new IconHeader("city"));
        // a(event) casts the selected entry to City, so every element SunPosition.getCities
        // supplies must be a City, or the cast throws ClassCastException.
        cityChoice = new e_2(SunPosition.getCities());
        cityChoice.a(this);
        a(cityChoice);

        a(new IconHeader("daylightSavingTime"));
        // Labels are added in the order -1, 0, +1. Loading adds one to the stored offset and
        // saving subtracts one, so a stored 0 goes out as 1 and comes back as 0, the position of
        // the 0 label.
        dstChoice = new e_2();
        dstChoice.a("-1");
        dstChoice.a("0");
        dstChoice.a("+1");
        a(dstChoice);
    }

    public void a(a.a.a.b.b event)
    {
        if (event.a() == cityChoice)
        {
            City city = (City) cityChoice.i();
            cityField.a(city.getDescription());
        }
    }

    public void loadSettings()
    {
        // While a WaotchMidlet runs astronomy is kept in Config.
        if (WaotchMidlet.getInstance() != null)
        {
            if (enableSwitch != null)
            {
                enableSwitch.b(Config.getInstance().astroEnabled);
                // Loops run over gongSelectors.length, which is four, so each store's gong array
                // needs at least four entries or ArrayIndexOutOfBoundsException follows.
                for (int i = 0; i < gongSelectors.length; i++)
                {
                    MelodyPage.getGongField(gongSelectors[i]).a(Config.getInstance().astroGongs[i]);
                }
            }
            cityField.a(Config.getInstance().astroLocation);
            dstChoice.a(Config.getInstance().astroTimeSaving + 1);
            return;
        }
        // Without a WaotchMidlet or WaotchApp, astronomy is kept in WatchEngine.
        if (WaotchApp.getInstance() == null)
        {
            if (enableSwitch != null)
            {
                enableSwitch.b(WatchEngine.getInstance().astroEnabled);
                for (int i = 0; i < gongSelectors.length; i++)
                {
                    MelodyPage.getGongField(gongSelectors[i]).a(WatchEngine.getInstance().astroGongs[i]);
                }
            }
            cityField.a(WatchEngine.getInstance().astroLocation);
            dstChoice.a(WatchEngine.getInstance().astroTimeSaving + 1);
            return;
        }
        // enableSwitch and gongSelectors are used here without a null check. This relies on
        // isAstronomySupported giving the same answer as when the constructor ran, since the
        // constructor used the same call for this case of no WaotchMidlet but a running WaotchApp.
        if (WaotchApp.getInstance().isAstronomySupported())
        {
            enableSwitch.b(Settings.getInstance().astronomyEnabled);

            for (int i = 0; i < gongSelectors.length; i++)
            {
                MelodyPage.getGongField(gongSelectors[i]).a(Settings.getInstance().astronomyGongs[i]);
            }

        }

        // Location and daylight saving are loaded even when astronomy is unsupported, since their
        // items always exist.
        cityField.a(Settings.getInstance().location);
        dstChoice.a(Settings.getInstance().daylightSavingTime + 1);
    }

    /**
     * Mirrors loadSettings branch for branch. Each store is persisted its own way, through
     * Config.notifyUpdate, WatchEngine.save or Settings.save, and the early returns keep two
     * stores from being written in one call.
     */
    public void saveSettings()
    {
        if (WaotchMidlet.getInstance() != null)
        {
            if (enableSwitch != null)
            {
                Config.getInstance().astroEnabled = enableSwitch.aD();
                for (int i = 0; i < gongSelectors.length; i++)
                {
                    Config.getInstance().astroGongs[i] = MelodyPage.getGongField(gongSelectors[i]).e();
                }
            }
            Config.getInstance().astroLocation = cityField.e();
            Config.getInstance().astroTimeSaving = dstChoice.h() - 1;
            Config.getInstance().notifyUpdate();
            return;
        }
        if (WaotchApp.getInstance() == null)
        {
            if (enableSwitch != null)
            {
                WatchEngine.getInstance().astroEnabled = enableSwitch.aD();
                for (int i = 0; i < gongSelectors.length; i++)
                {
                    WatchEngine.getInstance().astroGongs[i] = MelodyPage.getGongField(gongSelectors[i]).e();
                }
            }
            WatchEngine.getInstance().astroLocation = cityField.e();
            WatchEngine.getInstance().astroTimeSaving = dstChoice.h() - 1;
            WatchEngine.getInstance().save();
            return;
        }
        // Same precondition as in loadSettings: the switch and selectors exist only if astronomy
        // was supported when the constructor ran.
        if (WaotchApp.getInstance().isAstronomySupported())
        {
            Settings.getInstance().astronomyEnabled = enableSwitch.aD();

            for (int i = 0; i < gongSelectors.length; i++)
            {
                Settings.getInstance().astronomyGongs[i] = MelodyPage.getGongField(
                        gongSelectors[i]).e();
            }


        }

        Settings.getInstance().location = cityField.e();
        Settings.getInstance().daylightSavingTime = dstChoice.h() - 1;
        
        // Runs whether or not the astronomy block above ran, so location and daylight saving
        // always persist in this branch.
        Settings.getInstance().save();
    }
}
