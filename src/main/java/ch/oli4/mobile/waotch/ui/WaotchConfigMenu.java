package ch.oli4.mobile.waotch.ui;

import a.a.a.s;

import ch.oli4.mobile.waotch.Features;
import ch.oli4.mobile.waotch.Settings;

/**
 * Configuration menu for waotch. This one really provides no more functionality then a grouping of all the other menus.
 * @see ConfigPage
 */
final class WaotchConfigMenu extends ConfigMenuBase {

	/**
	 * Kept so a(s) can recognise the reset entry by identity among all commands.
	 */
	private s resetCommand;
	private a.a.a.z questionIcon;

	public WaotchConfigMenu(Object midlet) {
		super("waotchConfiguration");

		// With every feature present this adds nine entries, exactly filling the 3 by 3 grid and
		// the shortcut keys 1 to 9.
		addEntry(new IconButton(midlet, "view", "icon-eye.png"), new ViewMenu(midlet));
		// Optional entries shift every later entry, so which number key opens a menu depends on
		// the feature set.
		if (Features.getInstance().hasCarillon()) {
			addEntry(new IconButton(midlet, "carillon", "icon-bell.png"), new CarillonMenu(
					midlet));
		}
		if (Features.getInstance().hasAlarm()) {
			addEntry(new IconButton(midlet, "alarm", "icon-alarm.png"), new AlarmMenu(midlet));
		}
		addEntry(new IconButton(midlet, "sound", "icon-ear.png"), new SoundMenu(
				midlet));
		if (Features.getInstance().hasChrono() || Features.getInstance().hasCountdown()
				|| Features.getInstance().hasMinuteRepeater()) {
			addEntry(new IconButton(midlet, "time", "icon-clock.png"), new TimeForm(
					midlet));
		}

		addEntry(new IconButton(midlet, "mechanics", "icon-wheels.png"), new MechanicsForm(
				midlet));
		addEntry(new IconButton(midlet, "astronomy", "icon-astro.png"), new AstronomyMenu(
				midlet));
		addEntry(new IconButton(midlet, "activation", "icon-lights.png"), new ActivationMenu(
				midlet));
		addEntry(new IconButton(midlet, "about", "icon-question.png"), new AboutMenu(
				midlet));

		resetCommand = new s(LocalizedStrings.getInstance().translate("factoryReset"));
		e(resetCommand);
		// Loaded once here and reused by both reset questions.
		questionIcon = a.a.a.z.a(midlet.getClass().getResourceAsStream(
				"icon-question.png"));
	}

	protected final void a(s command) {
		// The superclass handling runs first for every command, the reset entry included.
		super.a(command);
		if (command == resetCommand) {
			// asked twice, so the reset needs two deliberate confirmations
			if (a.a.a.y.a(LocalizedStrings.getInstance().translate(
					"factoryReset"), LocalizedStrings.getInstance().translate(
					"doYouReallyWantToResetAllSettings?"),
					5, questionIcon,
					LocalizedStrings.getInstance().translate("ok"), LocalizedStrings.getInstance().translate("cancel"))) {
				if (a.a.a.y.a(LocalizedStrings.getInstance()
						.translate("factoryReset"), LocalizedStrings.getInstance().translate(
						"doYouReallyWantToResetAllSettings?"),
						5, questionIcon,
						LocalizedStrings.getInstance().translate("ok"), LocalizedStrings.getInstance().translate("cancel"))) {
					// Runs only after both confirmations; the defaults are applied before being
					// saved.
					Settings.getInstance().resetToDefaults();

					Settings.getInstance().apply();
					Settings.getInstance().save();
				}
			}
		}
	}

}
