package ch.oli4.mobile.waotch.ui;

import a.a.a.e_2;

import ch.oli4.mobile.draw.ImageLoader;
import ch.oli4.mobile.waotch.Settings;
import ch.oli4.mobile.waotch.WaotchApp;
import ch.oli4.mobile.waotch.clock.City;
import ch.oli4.mobile.waotch.clock.CityList;

/**
 * The enable switch and gong selectors exist only when astronomy is supported; the location and
 * daylight saving items are always present.
 */
final class AstronomyForm extends SettingsForm implements a.a.a.b.c
{

    private a.a.a.r enableSwitch;
    private GongSelector[] gongSelectors;
    private a.a.a.aa cityField;
    private e_2 cityChoice;
    private e_2 dstChoice;

    public AstronomyForm(Object context)
    {
        super("astronomy");

        a(new a.a.a.h.a_2(2));

        a(new ImageItem(context, "icon-astro.png"));

        // When astronomy is unsupported, enableSwitch and gongSelectors stay null. loadSettings
        // and saveSettings check the same flag before using them.
        if (WaotchApp.getInstance().isAstronomySupported())
        {
            addHelpItem((new HelpParagraph("astronomyHelpParagraph1")));

            enableSwitch = new a.a.a.r(Translations.getInstance().get("enable"));
            a(enableSwitch);

            // Index i maps to Settings.gongs[i]: 0 sunrise, 1 culmination, 2 sunset, 3 opposition.
            // Settings.gongs needs at least four entries.
            gongSelectors = new GongSelector[4];

            addHelpItem((new HelpParagraph("astronomyHelpParagraph2")));
            addHelpItem(new ImageItem(ImageLoader.load(context, "help-astronomy-1.png"), z()));

            a(new ImageItem("sunRise"));
            gongSelectors[0] = new GongSelector("gong");
            a(gongSelectors[0]);

            addHelpItem((new HelpParagraph("astronomyHelpParagraph3")));
            addHelpItem(new ImageItem(ImageLoader.load(context, "help-astronomy-2.png"), z()));

            a(new ImageItem("sunCulmination"));
            gongSelectors[1] = new GongSelector("gong");
            a(gongSelectors[1]);

            addHelpItem((new HelpParagraph("astronomyHelpParagraph4")));
            addHelpItem(new ImageItem(ImageLoader.load(context, "help-astronomy-3.png"), z()));

            a(new ImageItem("sunSet"));
            gongSelectors[2] = new GongSelector("gong");
            a(gongSelectors[2]);

            addHelpItem((new HelpParagraph("astronomyHelpParagraph5")));
            addHelpItem(new ImageItem(ImageLoader.load(context, "help-astronomy-4.png"), z()));

            a(new ImageItem("sunOpposition"));
            gongSelectors[3] = new GongSelector("gong");
            a(gongSelectors[3]);

            addHelpItem((new HelpParagraph("astronomyHelpParagraph6")));

        }

        addHelpItem(new ImageItem(ImageLoader.load(context, "help-astronomy-5.png"), z()));
        addHelpItem((new HelpParagraph("astronomyHelpParagraph7")));


        // The location is free text in the order latdeg, latmin, longdeg, longmin, timezone.
        a(new ImageItem(Translations.getInstance().get("location") + " [latdeg,latmin,longdeg,longmin,timezone]"));
        cityField = new a.a.a.aa(32);
        a(cityField);

        a(new ImageItem("city"));
        // Picking a city only copies its location into cityField; the field text is what gets
        // saved, not the city.
        cityChoice = new e_2(CityList.getAll());
        cityChoice.a(this);
        a(cityChoice);

        a(new ImageItem("daylightSavingTime"));
        // The choice index is the offset plus 1: -1 is 0, 0 is 1, +1 is 2. loadSettings adds 1 and
        // saveSettings subtracts 1, so the order must stay.
        dstChoice = new e_2();
        dstChoice.a("-1");
        dstChoice.a("0");
        dstChoice.a("+1");
        a(dstChoice);
    }

    /**
     * Handles only city choice changes; other events are ignored.
     */
    public void a(a.a.a.b.b event)
    {
        if (event.a() == cityChoice)
        {
            City city = (City) cityChoice.i();
            cityField.a(city.getLocation());
        }
    }

    public void loadSettings()
    {
        if (WaotchApp.getInstance().isAstronomySupported())
        {
            enableSwitch.b(Settings.getInstance().astronomyEnabled);

            for (int i = 0; i < gongSelectors.length; i++)
            {
                GongSelector.getField(gongSelectors[i]).a(Settings.getInstance().gongs[i]);
            }

        }

        cityField.a(Settings.getInstance().location);
        dstChoice.a(Settings.getInstance().daylightSavingTime + 1);
    }

    public void saveSettings()
    {
        if (WaotchApp.getInstance().isAstronomySupported())
        {
            Settings.getInstance().astronomyEnabled = enableSwitch.aD();

            for (int i = 0; i < gongSelectors.length; i++)
            {
                Settings.getInstance().gongs[i] = GongSelector.getField(
                        gongSelectors[i]).e();
            }


        }

        Settings.getInstance().location = cityField.e();
        Settings.getInstance().daylightSavingTime = dstChoice.h() - 1;
        
        // Persists once, after all fields are written.
        Settings.getInstance().save();
    }
}
