package ch.oli4.mobile.waotch.ui;

import a.a.a.s;

import ch.oli4.mobile.waotch.Features;
import ch.oli4.mobile.waotch.Settings;

/**
 * Configuration menu for waotch. This one really provides no more functionality then a grouping of all the other menus.
 * @see MenuForm
 */
final class WaotchConfigMenu extends ConfigMenuBase {

	/**
	 * Kept so a(s) can recognise the reset entry by identity among all selected items.
	 */
	private s resetItem;
	private a.a.a.z questionIcon;

	public WaotchConfigMenu(Object midlet) {
		super("waotchConfiguration");

		// With every feature present this adds nine entries, exactly filling the 3 by 3 grid and
		// the shortcut keys 1 to 9.
		addEntry(new MenuButton(midlet, "view", "icon-eye.png"), new ViewMenu(midlet));
		// Optional entries shift every later entry, so which number key opens a menu depends on
		// the feature set.
		if (Features.getInstance().hasCarillon()) {
			addEntry(new MenuButton(midlet, "carillon", "icon-bell.png"), new CarillonMenu(
					midlet));
		}
		if (Features.getInstance().hasAlarm()) {
			addEntry(new MenuButton(midlet, "alarm", "icon-alarm.png"), new AlarmMenu(midlet));
		}
		addEntry(new MenuButton(midlet, "sound", "icon-ear.png"), new SoundMenu(
				midlet));
		if (Features.getInstance().hasChrono() || Features.getInstance().hasCountdown()
				|| Features.getInstance().hasMinuteRepeater()) {
			addEntry(new MenuButton(midlet, "time", "icon-clock.png"), new TimeMenu(
					midlet));
		}

		addEntry(new MenuButton(midlet, "mechanics", "icon-wheels.png"), new MechanicsMenu(
				midlet));
		addEntry(new MenuButton(midlet, "astronomy", "icon-astro.png"), new AstronomyMenu(
				midlet));
		addEntry(new MenuButton(midlet, "activation", "icon-lights.png"), new ActivationMenu(
				midlet));
		addEntry(new MenuButton(midlet, "about", "icon-question.png"), new AboutMenu(
				midlet));

		resetItem = new s(LocalizedStrings.getInstance().translate("factoryReset"));
		e(resetItem);
		// Loaded once here and reused by both reset questions.
		questionIcon = a.a.a.z.a(midlet.getClass().getResourceAsStream(
				"icon-question.png"));
	}

	protected final void a(s item) {
		// The superclass handling runs first for every item, the reset entry included.
		super.a(item);
		if (item == resetItem) {
			// the second question swaps the buttons, so the reset needs two deliberate confirmations
			if (a.a.a.y.a(LocalizedStrings.getInstance().translate(
					"factoryReset"), LocalizedStrings.getInstance().translate(
					"doYouReallyWantToResetAllSettings?"),
					5, questionIcon,
					LocalizedStrings.getInstance().translate("ok"), LocalizedStrings.getInstance().translate("cancel"))) {
				// The labels are passed in reverse order here, so the result is negated: only the
				// second button, "ok", leads to the reset.
				if (!a.a.a.y.a(LocalizedStrings.getInstance()
						.translate("factoryReset"), LocalizedStrings.getInstance().translate(
						"doYouReallyWantToResetAllSettings?"),
						5, questionIcon,
						LocalizedStrings.getInstance().translate("cancel"), LocalizedStrings.getInstance().translate("ok"))) {
					// Runs only after both confirmations; the defaults are applied before being
					// saved.
					Settings.getInstance().reset();

					Settings.getInstance().apply();
					Settings.getInstance().save();
				}
			}
		}
	}

}
