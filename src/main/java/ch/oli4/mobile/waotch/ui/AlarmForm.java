/*
 * Settings page for the alarm: an enable check box and two melody pickers, one for the pre-alarm
 * and one for the main alarm, interleaved with help paragraphs and illustrations that the shared
 * help toggle can hide. loadSettings copies the shared Settings values into the controls, and
 * saveSettings copies them back and persists them.
 */
package ch.oli4.mobile.waotch.ui;

import app.ui.kit.CheckBox;
import app.ui.kit.LabeledGroup;
import ch.oli4.mobile.waotch.Settings;

final class AlarmForm extends SettingsForm {
	private CheckBox alarmToggle;
	private MelodyPage mainAlarmGong;
	private MelodyPage preAlarmGong;

	public AlarmForm(Object imageCache) {
		super("alarm");

		setLayout(new app.ui.kit.layout.BoxLayout(2));

		this.append(new IconHeader(imageCache, "icon-alarm.png"));

		// Items are rebuilt in insertion order, so this help paragraph sits above the check box
		// whenever help is shown.
		this.addHelpItem(new HelpParagraph("alarmHelpParagraph7"));

		this.alarmToggle = new CheckBox(Translations.getInstance().translate("enable"));
		this.append(this.alarmToggle);

		this.addHelpItem(new HelpParagraph("alarmHelpParagraph1"));

		// Each illustration is loaded through the shared image cache and handed the form's current
		// width.
		this.addHelpItem(new IconHeader(ch.oli4.mobile.util.ImageLoader.load(imageCache, "help-alarm-1.png"), getWidth()));

		this.addHelpItem(new HelpParagraph("alarmHelpParagraph3"));

		this.addHelpItem(new IconHeader(ch.oli4.mobile.util.ImageLoader.load(imageCache, "help-alarm-3.png"), getWidth()));

		this.addHelpItem(new HelpParagraph("alarmHelpParagraph4"));

		this.addHelpItem(new IconHeader(ch.oli4.mobile.util.ImageLoader.load(imageCache, "help-alarm-4.png"), getWidth()));

		this.addHelpItem(new HelpParagraph("alarmHelpParagraph5"));

		this.addHelpItem(new IconHeader(ch.oli4.mobile.util.ImageLoader.load(imageCache, "help-alarm-5.png"), getWidth()));

		this.addHelpItem(new HelpParagraph("alarmHelpParagraph6"));

		this.addHelpItem(new IconHeader(ch.oli4.mobile.util.ImageLoader.load(imageCache, "help-alarm-6.png"), getWidth()));
		this.addHelpItem(new HelpParagraph("alarmHelpParagraph8"));

		this.append(new IconHeader("gongs"));

		LabeledGroup gongs2 = new LabeledGroup();
		this.append(gongs2);

		this.preAlarmGong = new MelodyPage("gong");
		// The StringBuffer appends a trailing space to the translated label before it goes to the
		// group.
		gongs2.add(new StringBuffer().append(Translations.getInstance().translate("preAlarm")).append(" ").toString(), this.preAlarmGong);

		this.mainAlarmGong = new MelodyPage("gong");
		gongs2.add(new StringBuffer().append(Translations.getInstance().translate("mainAlarm")).append(" ").toString(), this.mainAlarmGong);
	}

	public final void loadSettings() {
		this.alarmToggle.setChecked(Settings.getInstance().alarmEnabled);
		MelodyPage.getGongField(this.preAlarmGong).a(Settings.getInstance().preAlarmGong);
		MelodyPage.getGongField(this.mainAlarmGong).a(Settings.getInstance().mainAlarmGong);
	}

	public final void saveSettings() {
		// Every field is written back before save() so that the stored copy includes this page's
		// changes.
		Settings.getInstance().alarmEnabled = this.alarmToggle.isChecked();
		Settings.getInstance().preAlarmGong = MelodyPage.getGongField(this.preAlarmGong).e();
		Settings.getInstance().mainAlarmGong = MelodyPage.getGongField(this.mainAlarmGong).e();
		Settings.getInstance().save();
	}
}
