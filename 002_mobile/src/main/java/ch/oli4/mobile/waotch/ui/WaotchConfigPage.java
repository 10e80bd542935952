package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.waotch.WatchEngine;
import ch.oli4.mobile.waotch.WatchFaceBase;

/**
 * Configuration page: main.
 */
final class WaotchConfigPage extends MenuPage
{
    private a.a.a.s factoryResetCommand;

    public WaotchConfigPage(Object resources)
    {
        super("waotchConfiguration");

        // Create, populate and append sub pages
        addSubPage(new MenuEntry(
                resources, "view", "icon-eye.png"), new ViewPage(resources));
        if (WatchFaceBase.getInstance().hasCarillon())
        {
            addSubPage(new MenuEntry(
                    resources, "carillon", "icon-bell.png"), new CarillonPage(resources));
        }
        if (WatchFaceBase.getInstance().hasAlarm())
        {
            addSubPage(new MenuEntry(
                    resources, "alarm", "icon-alarm.png"), new AlarmPage(resources));
        }
        if (WatchFaceBase.getInstance().hasMinuteRepeater())
        {
            addSubPage(new MenuEntry(
                    resources, "repeater", "icon-ear.png"),
                    new MinuteRepeaterPage(resources));
        }
        // One time page serves both time setting and time correction.
        if (WatchFaceBase.getInstance().hasTimeSettings()
                || WatchFaceBase.getInstance().hasTimeCorrection())
        {
            addSubPage(new MenuEntry(
                    resources, "time", "icon-clock.png"), new TimePage(resources));
        }
        addSubPage(new MenuEntry(
                resources, "mechanics", "icon-wheels.png"), new MechanicsPage(resources));
        addSubPage(new MenuEntry(
                resources, "astronomy", "icon-astro.png"), new AstronomyPage(resources));
        addSubPage(new MenuEntry(
                resources, "activation", "icon-lights.png"), new ActivationPage(resources));
        addSubPage(new MenuEntry(
                resources, "about", "icon-question.png"), new AboutPage(resources));

        this.factoryResetCommand =
                new a.a.a.s(Localization.getInstance().get("factoryReset"));
        e(this.factoryResetCommand);
    }

    protected final void a(a.a.a.s command)
    {
        // Base handling runs first for every command, including factory reset.
        super.a(command);
        if (command == this.factoryResetCommand)
        {
            boolean result =
                    a.a.a.y.a(Localization.getInstance().get("factoryReset"), Localization.getInstance().get("doYouReallyWantToResetAllSettings?"),
                            Localization.getInstance().get("ok"), Localization.getInstance().get("cancel"));
            // Nothing is reset unless the user confirms. reload runs after reset, so it reads the
            // state reset left behind.
            if (result)
            {
                WatchEngine.getInstance().reset();
                WatchEngine.getInstance().reload();
            }
        }
    }
}
