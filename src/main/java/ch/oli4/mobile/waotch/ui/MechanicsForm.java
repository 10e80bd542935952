/*
 * Builds the mechanics settings page on top of the Settings singleton. The constructor adds an
 * icon, help labels, the noise control and the abrasion spinner. loadSettings fills the two
 * controls from Settings, and saveSettings writes both back and then saves.
 */
package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.waotch.Settings;

/**
 * Mechanics settings: a noise toggle and an abrasion level.
 */
final class MechanicsForm extends ConfigPage {
	private a.a.a.r noiseBox;
	private ValueSpinner abraisionSlider;

    public MechanicsForm(Object me) {
        super("mechanics");
        a(new a.a.a.h.a_2(2));
        
        a(new IconHeader(me, "icon-wheels.png"));

        addHelpItem(new HelpLabel("mechanicsHelpParagraph1"));
        noiseBox = new a.a.a.r(Translations.getInstance().translate("noise"));
        a(noiseBox);

        addHelpItem(new HelpLabel("mechanicsHelpParagraph2"));
        a(new IconHeader("abraison"));
        // Abrasion levels run from 0 to 9 in steps of 1 and are stored in Settings.abrasion.
        abraisionSlider = new ValueSpinner(0, 9, 1);
        a(abraisionSlider);
        // This empty help label is added with a, not addHelpItem like the other help labels.
        a(new HelpLabel(""));
    }

    public final void loadSettings() {
        noiseBox.b(Settings.getInstance().noiseEnabled);
        abraisionSlider.setValue(Settings.getInstance().abrasion);
    }

    public final void saveSettings() {
        Settings.getInstance().noiseEnabled = noiseBox.aD();
        Settings.getInstance().abrasion = abraisionSlider.getValue();
        // Both fields are assigned before this call, so one save persists them together.
        Settings.getInstance().save();
    }
}
