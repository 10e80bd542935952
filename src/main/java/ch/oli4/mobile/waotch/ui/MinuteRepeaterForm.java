/*
 * Settings page with one check box bound to the minute-repeater flag in Settings, placed between
 * two help paragraphs that the shared help toggle can hide.
 */
package ch.oli4.mobile.waotch.ui;

import app.ui.kit.CheckBox;
import ch.oli4.mobile.waotch.Settings;

final class MinuteRepeaterForm extends SettingsForm {
    private CheckBox repeaterToggle;

    public MinuteRepeaterForm(Object imageCache) {
        super("minuteRepeater");

        setLayout(new app.ui.kit.layout.BoxLayout(2));
        this.append(new IconHeader(imageCache, "icon-ear.png"));

        this.addHelpItem(new HelpParagraph("minuteRepeaterHelpParagraph1"));

        this.repeaterToggle = new CheckBox(Translations.getInstance().translate("enable"));
        this.append(this.repeaterToggle);

        this.addHelpItem(new HelpParagraph("minuteRepeaterHelpParagraph2"));
    }

    public final void loadSettings() {
        this.repeaterToggle.setChecked(Settings.getInstance().minuteRepeaterEnabled);
    }

    public final void saveSettings() {
        // The flag is written before save() so that the stored copy includes it.
        Settings.getInstance().minuteRepeaterEnabled = this.repeaterToggle.isChecked();
        Settings.getInstance().save();
    }
}
