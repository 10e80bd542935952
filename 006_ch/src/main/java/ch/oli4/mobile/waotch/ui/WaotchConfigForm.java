package ch.oli4.mobile.waotch.ui;

import app.ui.kit.Command;
import app.ui.kit.Dialog;
import ch.oli4.mobile.waotch.Settings;

/**
 * Top-level configuration page. Optional pages are attached only when the app reports that the
 * feature exists.
 */
final class WaotchConfigForm extends BasePage {
    private Command factoryResetButton;

    public WaotchConfigForm(Object imageCache) {
        super("waotchConfiguration");

        attach(new ResourceForm(imageCache, "view", "icon-eye.png"),
               new ViewSettingsForm(imageCache));

        if (ch.oli4.mobile.waotch.WaotchApp.getInstance().hasCarillon()) {
            attach(new ResourceForm(imageCache, "carillon", "icon-bell.png"),
                   new CarillonPage(imageCache));
        }

        if (ch.oli4.mobile.waotch.WaotchApp.getInstance().hasAlarm()) {
            attach(new ResourceForm(imageCache, "alarm", "icon-alarm.png"),
                   new AlarmForm(imageCache));
        }

        if (ch.oli4.mobile.waotch.WaotchApp.getInstance().hasMinuteRepeater()) {
            attach(new ResourceForm(imageCache, "repeater", "icon-ear.png"),
                   new MinuteRepeaterForm(imageCache));
        }

        // One time page serves both time zones and time sync, and is shown if either is present.
        if (ch.oli4.mobile.waotch.WaotchApp.getInstance().hasTimeZones() ||
            ch.oli4.mobile.waotch.WaotchApp.getInstance().hasTimeSync()) {
            attach(new ResourceForm(imageCache, "time", "icon-clock.png"),
                   new TimePage(imageCache));
        }

        attach(new ResourceForm(imageCache, "mechanics", "icon-wheels.png"),
               new MechanicsPage(imageCache));

        attach(new ResourceForm(imageCache, "astronomy", "icon-astro.png"),
               new AstronomyForm(imageCache));

        attach(new ResourceForm(imageCache, "activation", "icon-lights.png"),
               new ActivationForm(imageCache));

        attach(new ResourceForm(imageCache, "about", "icon-question.png"),
               new AboutForm(imageCache));

        this.factoryResetButton = new Command(Translations.getInstance().get("factoryReset"));
        this.addCommand(this.factoryResetButton);
    }

    protected final void commandAction(Command b) {
        // The base commands are handled first, then the factory reset.
        super.commandAction(b);
        if (b == this.factoryResetButton) {
            if (Dialog.confirm(Translations.getInstance().get("factoryReset"),
                    Translations.getInstance().get("doYouReallyWantToResetAllSettings?"),
                    Translations.getInstance().get("ok"), Translations.getInstance().get("cancel"))) {
                // Defaults are applied only after the user confirms. apply() follows the reset so
                // that the restored values take effect.
                Settings.getInstance().resetToDefaults();
                Settings.getInstance().apply();
            }
        }
    }
}
