/*
 * Builds the alarm settings page: an enable toggle, help items, and tabs holding two MelodyPage
 * gong pickers, one for the pre-alarm and one for the main alarm. loadSettings copies the Settings
 * singleton's values into these controls. saveSettings copies them back and persists them, so both
 * rely on the fields the constructor creates.
 */
package ch.oli4.mobile.waotch.ui;

import a.a.a.r;

import ch.oli4.mobile.util.ImageLoader;
import ch.oli4.mobile.waotch.Settings;

/**
 * Configuration menu for the alarm: enable, pre-alarm and main-alarm melodies.
 * @see WaotchConfigMenu
 */
final class AlarmMenu extends ConfigPage {

	private r enableToggle;
	private MelodyPage preAlarmGong;
	private MelodyPage mainAlarmGong;

	public AlarmMenu(Object midlet) {
		super("alarm");
		a(new a.a.a.h.a_2(2));
		a(new IconHeader(midlet, "icon-alarm.png"));

		addHelpItem(new HelpLabel("alarmHelpParagraph7"));
		enableToggle = new r(LocalizedStrings.getInstance().translate("enable"));
		a(enableToggle);

		addHelpItem(new HelpLabel("alarmHelpParagraph1"));
		addHelpItem(new IconHeader(ImageLoader.load(midlet, "help-alarm-1.png"), z()));
		addHelpItem(new HelpLabel("alarmHelpParagraph3"));
		addHelpItem(new HelpLabel("alarmHelpParagraph4"));
		addHelpItem(new HelpLabel("alarmHelpParagraph5"));
		addHelpItem(new HelpLabel("alarmHelpParagraph6"));
		addHelpItem(new HelpLabel("alarmHelpParagraph8"));

		a(new IconHeader("gongs"));
		a.a.a.o tabs = new a.a.a.o();
		a(tabs);
		// Both pickers are built with the same "gong" argument. They differ only in their tab
		// label and in the setting they are bound to.
		preAlarmGong = new MelodyPage("gong");
		tabs.a(LocalizedStrings.getInstance().translate("preAlarm"), preAlarmGong);
		mainAlarmGong = new MelodyPage("gong");
		tabs.a(LocalizedStrings.getInstance().translate("mainAlarm"), mainAlarmGong);
	}

	public final void loadSettings() {
		enableToggle.b(Settings.getInstance().alarmEnabled);
		MelodyPage.getGongField(preAlarmGong).a(Settings.getInstance().preAlarmGong);
		MelodyPage.getGongField(mainAlarmGong).a(Settings.getInstance().mainAlarmGong);
	}

	public final void saveSettings() {
		Settings.getInstance().alarmEnabled = enableToggle.aD();
		Settings.getInstance().preAlarmGong = MelodyPage.getGongField(preAlarmGong).e();
		Settings.getInstance().mainAlarmGong = MelodyPage.getGongField(mainAlarmGong).e();
		// All three values are written to the singleton first, then persisted with a single save.
		Settings.getInstance().save();
	}

}
