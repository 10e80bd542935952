/*
 * Top-level configuration menu that attaches an icon button and its sub-page for each area. The
 * carillon, alarm, repeater and time pages are attached only when the app reports the matching
 * feature; the rest are always attached. A factory-reset command asks for confirmation and, on OK,
 * resets and saves Settings.
 */
package ch.oli4.mobile.waotch.ui;

import app.ui.kit.Command;
import app.ui.kit.Dialog;
import ch.oli4.mobile.waotch.Settings;

final class WaotchConfigForm extends BasePage {
    private Command factoryResetButton;

    public WaotchConfigForm(Object imageCache) {
        super("waotchConfiguration");

        attach(new IconButton(imageCache, "view", "icon-eye.png"),
               new ViewSettingsForm(imageCache));

        if (ch.oli4.mobile.waotch.WaotchApp.getInstance().hasCarillon()) {
            attach(new IconButton(imageCache, "carillon", "icon-bell.png"),
                   new CarillonForm(imageCache));
        }

        if (ch.oli4.mobile.waotch.WaotchApp.getInstance().hasAlarm()) {
            attach(new IconButton(imageCache, "alarm", "icon-alarm.png"),
                   new AlarmForm(imageCache));
        }

        if (ch.oli4.mobile.waotch.WaotchApp.getInstance().hasMinuteRepeater()) {
            attach(new IconButton(imageCache, "repeater", "icon-ear.png"),
                   new MinuteRepeaterForm(imageCache));
        }

        // One time page serves both the chronograph and the countdown, so it appears when either
        // is present.
        if (ch.oli4.mobile.waotch.WaotchApp.getInstance().hasChrono() ||
            ch.oli4.mobile.waotch.WaotchApp.getInstance().hasCountdown()) {
            attach(new IconButton(imageCache, "time", "icon-clock.png"),
                   new TimeForm(imageCache));
        }

        attach(new IconButton(imageCache, "mechanics", "icon-wheels.png"),
               new MechanicsForm(imageCache));

        attach(new IconButton(imageCache, "astronomy", "icon-astro.png"),
               new AstronomyForm(imageCache));

        attach(new IconButton(imageCache, "activation", "icon-lights.png"),
               new ActivationForm(imageCache));

        attach(new IconButton(imageCache, "about", "icon-question.png"),
               new AboutForm(imageCache));

        // The same translation key labels the command and titles the confirmation dialog.
        this.factoryResetButton = new Command(Translations.getInstance().translate("factoryReset"));
        this.addCommand(this.factoryResetButton);
    }

    protected final void commandAction(Command b) {
        // The base class handles the command first, so its own handling runs before the reset
        // check.
        super.commandAction(b);
        if (b == this.factoryResetButton) {
            if (Dialog.confirm(Translations.getInstance().translate("factoryReset"),
                    Translations.getInstance().translate("doYouReallyWantToResetAllSettings?"),
                    Translations.getInstance().translate("ok"), Translations.getInstance().translate("cancel"))) {
                // Defaults are applied only after the user confirms. save() follows the reset so
                // that the restored values are stored and take effect.
                Settings.getInstance().resetToDefaults();
                Settings.getInstance().save();
            }
        }
    }
}
