/*
 * Settings page for the mechanical noise toggle and the abraison value, with help paragraphs
 * between them. loadSettings copies the Config values into the widgets; saveSettings writes them
 * back and then requests a backup.
 */
package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.waotch.Config;
import lib.ui.widgets.CheckBox;
import lib.ui.widgets.layout.ColumnLayout;

final class MechanicsForm extends BaseForm {
    private CheckBox noiseToggle;
    private ValueSpinner volumeSlider;

    public MechanicsForm(Object loader) {
        super("mechanics");
        this.setLayout(new ColumnLayout(2));
        this.append(new IconItem(loader, "icon-wheels.png"));

        // HELP
        this.appendHelp(new HelpParagraph("mechanicsHelpParagraph1"));
        // NOISE
        this.noiseToggle = new CheckBox(Strings.getInstance().get("noise"));
        this.append(this.noiseToggle);
        // HELP
        this.appendHelp(new HelpParagraph("mechanicsHelpParagraph2"));

        // ABRAISON
        this.append(new IconItem("abraison"));
        // The range and step given here bound the value that ends up in Config.mechanicsAbraison.
        this.volumeSlider = new ValueSpinner(0, 9, 1);
        this.append(this.volumeSlider);
        // HELP SPACE
        this.append(new HelpParagraph(""));
    }

    public final void loadSettings() {
        this.noiseToggle.setChecked(Config.getInstance().mechanicsNoise);
        this.volumeSlider
                .setValue(Config.getInstance().mechanicsAbraison);
    }

    public final void saveSettings() {
        Config.getInstance().mechanicsNoise =
                this.noiseToggle.isChecked();
        Config.getInstance().mechanicsAbraison =
                this.volumeSlider.getValue();
        // Called last, after both values have been stored in Config.
        Config.getInstance().requestBackup();
    }
}
