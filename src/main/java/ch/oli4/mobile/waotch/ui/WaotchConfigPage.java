/*
 * Builds the top configuration menu: each entry pairs a ClickableImage with the page it opens,
 * passed to addPair from the AbstractPage base. The carillon, alarm, repeater and time entries are
 * added only when WatchFaceBase reports the matching feature, so the number of entries depends on
 * the watch face. The astronomy entry is wired by hand, with an anonymous back target whose show
 * reactivates this page. The factory reset command is created after all entries, and the command
 * handler resets and saves the engine only when the confirmation call returns true.
 */
package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.waotch.WatchEngine;
import ch.oli4.mobile.waotch.WatchFaceBase;

/**
 * Configuration page: main.
 */
final class WaotchConfigPage extends AbstractPage
{
    /**
     * The command handler compares against this exact instance, so it must be the same object that
     * was registered with e.
     */
    private a.a.a.s factoryResetCommand;

    public WaotchConfigPage(Object resources)
    {
        super("waotchConfiguration");

        // Create, populate and append sub pages
        addPair(new ClickableImage(
                resources, "view", "icon-eye.png"), new ViewPage(resources));
        if (WatchFaceBase.getInstance().hasCarillon())
        {
            addPair(new ClickableImage(
                    resources, "carillon", "icon-bell.png"), new CarillonPage(resources));
        }
        if (WatchFaceBase.getInstance().hasAlarm())
        {
            addPair(new ClickableImage(
                    resources, "alarm", "icon-alarm.png"), new AlarmPage(resources));
        }
        if (WatchFaceBase.getInstance().hasMinuteRepeater())
        {
            addPair(new ClickableImage(
                    resources, "repeater", "icon-ear.png"),
                    new MinuteRepeaterPage(resources));
        }
        // One time page serves both time setting and time correction.
        if (WatchFaceBase.getInstance().hasTimeSettings()
                || WatchFaceBase.getInstance().hasTimeCorrection())
        {
            addPair(new ClickableImage(
                    resources, "time", "icon-clock.png"), new TimePage(resources));
        }
        addPair(new ClickableImage(
                resources, "mechanics", "icon-wheels.png"), new MechanicsPage(resources));
        // The astronomy form (a SettingsForm) goes back to an app.ui.kit.Form: this one shows the
        // menu.
        ClickableImage astronomy = new ClickableImage(resources, "astronomy", "icon-astro.png");
        a(astronomy);
        AstronomyForm astronomyForm = new AstronomyForm(resources);
        astronomy.setTarget(astronomyForm);
        // The anonymous Form exists only to route the back action: its show calls b_ on the
        // enclosing page, which brings this menu back.
        astronomyForm.setBackTarget(new app.ui.kit.Form()
        {
            public void show()
            {
                WaotchConfigPage.this.b_();
            }
        });
        addPair(new ClickableImage(
                resources, "activation", "icon-lights.png"), new ActivationForm(resources));
        addPair(new ClickableImage(
                resources, "about", "icon-question.png"), new AboutPage(resources));

        this.factoryResetCommand =
                new a.a.a.s(Translations.getInstance().translate("factoryReset"));
        e(this.factoryResetCommand);
    }

    protected final void a(a.a.a.s command)
    {
        // Base handling runs first for every command, including factory reset.
        super.a(command);
        // This is an identity comparison, so any other command gets only the base handling.
        if (command == this.factoryResetCommand)
        {
            boolean result =
                    a.a.a.y.a(Translations.getInstance().translate("factoryReset"), Translations.getInstance().translate("doYouReallyWantToResetAllSettings?"),
                            Translations.getInstance().translate("ok"), Translations.getInstance().translate("cancel"));
            // Nothing is reset unless the user confirms. save stores the defaults and applies them.
            if (result)
            {
                WatchEngine.getInstance().reset();
                WatchEngine.getInstance().save();
            }
        }
    }
}
