/*
 * Shows a help paragraph and a header above each of two spinners, one for the carillon volume and
 * one for its tempo, both ranging 0 to 8 in steps of 1. loadSettings copies the stored values from
 * the Settings singleton into the spinners. saveSettings copies them back and then persists them.
 */
package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.waotch.Settings;

/**
 * Configuration menu for the sound of all gongs: volume and tempo.
 * @see WaotchConfigMenu
 */
final class SoundMenu extends ConfigPage {

	private ValueSpinner volumeSpinner;
	private ValueSpinner tempoSpinner;

	public SoundMenu(Object midlet) {
		super("sound");
		a(new a.a.a.h.a_2(2));
		a(new IconHeader(midlet, "icon-ear.png"));

		addHelpItem(new HelpLabel("soundHelpParagraph1"));
		a(new IconHeader("volume"));
		volumeSpinner = new ValueSpinner(0, 8, 1);
		a(volumeSpinner);

		addHelpItem(new HelpLabel("soundHelpParagraph2"));
		a(new IconHeader("tempo"));
		tempoSpinner = new ValueSpinner(0, 8, 1);
		a(tempoSpinner);
	}

	public final void loadSettings() {
		volumeSpinner.setValue(Settings.getInstance().carillonVolume);
		tempoSpinner.setValue(Settings.getInstance().carillonTempo);
	}

	public final void saveSettings() {
		Settings.getInstance().carillonVolume = volumeSpinner.getValue();
		Settings.getInstance().carillonTempo = tempoSpinner.getValue();
		// Both fields are assigned before this single save, so one write stores the pair.
		Settings.getInstance().save();
	}

}
