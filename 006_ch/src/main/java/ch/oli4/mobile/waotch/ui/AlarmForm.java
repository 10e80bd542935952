package ch.oli4.mobile.waotch.ui;

import app.ui.kit.CheckBox;
import app.ui.kit.LabeledGroup;
import ch.oli4.mobile.waotch.Settings;

/**
 * Alarm settings: an on/off toggle plus the pre-alarm and main-alarm gongs, with help text and
 * pictures between them.
 */
final class AlarmForm extends SettingsForm {
	private CheckBox alarmToggle;
	private GongSelector mainAlarmGong;
	private GongSelector preAlarmGong;

	public AlarmForm(Object imageCache) {
		super("alarm");

		setLayout(new app.ui.kit.layout.BoxLayout(2));

		this.append(new ImageItem(imageCache, "icon-alarm.png"));

		// Help items are only shown while help is switched on; SettingsForm rebuilds the page when
		// it is toggled.
		this.addHelpItem(new HelpParagraph("alarmHelpParagraph7"));

		this.alarmToggle = new CheckBox(Translations.getInstance().get("enable"));
		this.append(this.alarmToggle);

		this.addHelpItem(new HelpParagraph("alarmHelpParagraph1"));

		// Each help picture is given the form width as measured when this constructor runs.
		this.addHelpItem(new ImageItem(ch.oli4.mobile.graphics.Images.load(imageCache, "help-alarm-1.png"), getWidth()));

		this.addHelpItem(new HelpParagraph("alarmHelpParagraph3"));

		this.addHelpItem(new ImageItem(ch.oli4.mobile.graphics.Images.load(imageCache, "help-alarm-3.png"), getWidth()));

		this.addHelpItem(new HelpParagraph("alarmHelpParagraph4"));

		this.addHelpItem(new ImageItem(ch.oli4.mobile.graphics.Images.load(imageCache, "help-alarm-4.png"), getWidth()));

		this.addHelpItem(new HelpParagraph("alarmHelpParagraph5"));

		this.addHelpItem(new ImageItem(ch.oli4.mobile.graphics.Images.load(imageCache, "help-alarm-5.png"), getWidth()));

		this.addHelpItem(new HelpParagraph("alarmHelpParagraph6"));

		this.addHelpItem(new ImageItem(ch.oli4.mobile.graphics.Images.load(imageCache, "help-alarm-6.png"), getWidth()));
		this.addHelpItem(new HelpParagraph("alarmHelpParagraph8"));

		this.append(new ImageItem("gongs"));

		LabeledGroup gongs2 = new LabeledGroup();
		this.append(gongs2);

		// Both selectors are built from the same "gong" key, so an index means the same gong in
		// either one.
		this.preAlarmGong = new GongSelector("gong");
		// The translated label gets a trailing space before the selector.
		gongs2.add(new StringBuffer().append(Translations.getInstance().get("preAlarm")).append(" ").toString(), this.preAlarmGong);

		this.mainAlarmGong = new GongSelector("gong");
		gongs2.add(new StringBuffer().append(Translations.getInstance().get("mainAlarm")).append(" ").toString(), this.mainAlarmGong);
	}

	public final void loadSettings() {
		this.alarmToggle.setChecked(Settings.getInstance().alarmEnabled);
		// Gongs are stored as choice indexes, so reordering the gong list changes which gong a
		// saved setting selects.
		GongSelector.getChoice(this.preAlarmGong).setSelectedIndex(Settings.getInstance().preAlarmGong);
		GongSelector.getChoice(this.mainAlarmGong).setSelectedIndex(Settings.getInstance().mainAlarmGong);
	}

	public final void saveSettings() {
		Settings.getInstance().alarmEnabled = this.alarmToggle.isChecked();
		Settings.getInstance().preAlarmGong = GongSelector.getChoice(this.preAlarmGong).getSelectedIndex();
		Settings.getInstance().mainAlarmGong = GongSelector.getChoice(this.mainAlarmGong).getSelectedIndex();
		Settings.getInstance().save();
	}
}
