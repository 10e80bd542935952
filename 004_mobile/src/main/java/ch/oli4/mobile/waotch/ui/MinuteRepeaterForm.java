/*
 * Settings page with a single minute-repeater toggle placed between two help paragraphs.
 * loadSettings reads the flag from Config, and saveSettings stores it and then requests a backup.
 */
package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.waotch.Config;
import lib.ui.widgets.CheckBox;
import lib.ui.widgets.layout.ColumnLayout;

final class MinuteRepeaterForm extends BaseForm {
    private CheckBox enableToggle;

    public MinuteRepeaterForm(Object loader) {
        super("minuteRepeater");
        this.setLayout(new ColumnLayout(2));
        this.append(new IconItem(loader, "icon-ear.png"));
        
        // HELP 1
        this.appendHelp(new HelpParagraph("minuteRepeaterHelpParagraph1"));
        // ENABLE
        this.enableToggle = new CheckBox(Strings.getInstance().get("enable"));
        this.append(this.enableToggle);
        // HELP 2
        this.appendHelp(new HelpParagraph("minuteRepeaterHelpParagraph2"));
    }

    public final void loadSettings() {
        this.enableToggle.setChecked(Config.getInstance().minuteRepeaterEnabled);
    }

    public final void saveSettings() {
        Config.getInstance().minuteRepeaterEnabled = this.enableToggle.isChecked();
        // Called after the flag is stored, so the backup request follows the new value.
        Config.getInstance().requestBackup();
    }
}
