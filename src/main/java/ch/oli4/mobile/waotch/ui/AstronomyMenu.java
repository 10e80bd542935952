package ch.oli4.mobile.waotch.ui;

import a.a.a.r;
import a.a.a.e_2;

import ch.oli4.mobile.util.ImageLoader;
import ch.oli4.mobile.waotch.Features;
import ch.oli4.mobile.waotch.Settings;
import ch.oli4.mobile.waotch.time.City;
import ch.oli4.mobile.waotch.time.SunPosition;

/**
 * Configuration menu for setting astronomy parameters.
 * 
 * @see MenuForm
 */
final class AstronomyMenu extends ConfigPage implements a.a.a.b.c {

	private r enableToggle;
	/**
	 * Stays null without astronomy; load and store must keep checking the feature before touching
	 * it.
	 */
	private MelodyPage[] gongSlots;
	private a.a.a.aa locationField;
	private e_2 cityChoice;
	private e_2 dstChoice;

	/**
	 * Builds menu for astronomy configuration.
	 * 
	 * @param midlet
	 *            The MIDlet object for resource loading.
	 * @see MenuForm
	 */
	public AstronomyMenu(Object midlet) {
		super("astronomy");

		// init layout
		a(new a.a.a.h.a_2(2));

		// add menu header
		a(new IconHeader(midlet, "icon-astro.png"));

		// The toggle and gongs exist only with astronomy; location and daylight saving are always
		// shown.
		if (Features.getInstance().hasAstronomy()) {

			// allow enable/disable
			addHelpItem(new HelpLabel("astronomyHelpParagraph1"));

			enableToggle = new r(LocalizedStrings.getInstance().translate("enable"));
			a(enableToggle);

			// first astronomical gong 'sun rise'
			gongSlots = new MelodyPage[4]; // first one sun rise, second sun culmination, 3rd sun set, 4th sun opposition.

			addHelpItem(new HelpLabel("astronomyHelpParagraph2"));
			addHelpItem(new IconHeader(ImageLoader.load(midlet, "help-astronomy-1.png"), z()));

			a(new IconHeader("sunRise"));
			gongSlots[0] = new MelodyPage("gong");
			a(gongSlots[0]);

			addHelpItem(new HelpLabel("astronomyHelpParagraph3"));
			addHelpItem(new IconHeader(ImageLoader.load(midlet, "help-astronomy-2.png"), z()));
			a(new IconHeader("sunCulmination"));

			gongSlots[1] = new MelodyPage("gong");
			a(gongSlots[1]);

			addHelpItem(new HelpLabel("astronomyHelpParagraph4"));
			addHelpItem(new IconHeader(ImageLoader.load(midlet, "help-astronomy-3.png"), z()));

			a(new IconHeader("sunSet"));
			gongSlots[2] = new MelodyPage("gong");
			a(gongSlots[2]);

			addHelpItem(new HelpLabel("astronomyHelpParagraph5"));
			addHelpItem(new IconHeader(ImageLoader.load(midlet, "help-astronomy-4.png"), z()));

			a(new IconHeader("sunOpposition"));
			gongSlots[3] = new MelodyPage("gong");
			a(gongSlots[3]);

			addHelpItem(new HelpLabel("astronomyHelpParagraph6"));
		}

		// location data
		addHelpItem(new IconHeader(ImageLoader.load(midlet, "help-astronomy-5.png"), z()));

		// location help
		addHelpItem(new HelpLabel("astronomyHelpParagraph7"));

		// The bracketed order matches the format described in astronomyHelpParagraph7.
		a(new IconHeader(LocalizedStrings.getInstance().translate("location") + " [latdeg,latmin,longdeg,longmin,timezone]"));
		locationField = new a.a.a.aa(32);
		a(locationField);

		// allow choices for location
		a(new IconHeader("city"));
		// Choosing a city overwrites whatever the location field already held.
		cityChoice = new e_2(SunPosition.getCities());
		cityChoice.a(this);
		a(cityChoice);

		// allow choices for dst.
		a(new IconHeader("daylightSavingTime"));
		// Entry index equals setting plus one: index 0 is -1, index 1 is 0, index 2 is +1.
		dstChoice = new e_2();
		dstChoice.a("-1");
		dstChoice.a("0");
		dstChoice.a("+1");
		a(dstChoice);

	}

	/**
	 * Processes city choice and fills location edit field.
	 */
	public final void a(a.a.a.b.b event) {
		if (event.a() == cityChoice) {
			// Entries from CityList must be City objects for this cast.
			locationField.a(((City) cityChoice.i()).getDescription());
		}
	}

	/**
	 * Loads current property values into GUI elements.
	 */
	public final void loadSettings() {
		if (Features.getInstance().hasAstronomy()) {
			enableToggle.b( Settings.getInstance().astronomyEnabled);
			for (int i = 0; i < gongSlots.length; i++) {
				// astronomyGongs needs at least four entries, ordered sun rise, culmination, set,
				// opposition.
				MelodyPage.getGongField(gongSlots[i]).a( Settings.getInstance().astronomyGongs[i]);
			}
		}

		locationField.a( Settings.getInstance().location);
		// Setting -1 selects index 0, 0 selects 1, +1 selects 2; a value outside -1..+1 points
		// past the three entries.
		dstChoice.a( Settings.getInstance().daylightSavingTime + 1);
	}

	/**
	 * Reads GUI element values into properties.
	 */
	public final void saveSettings() {
		if (Features.getInstance().hasAstronomy()) {
			Settings.getInstance().astronomyEnabled = enableToggle.aD();
			for (int i = 0; i < gongSlots.length; i++) {
				Settings.getInstance().astronomyGongs[i] = MelodyPage.getGongField(gongSlots[i])
						.e();
			}
		}

		Settings.getInstance().location = locationField.e();
		// Reverses the offset from loadSettings, e.g. index 2 stores +1.
		Settings.getInstance().daylightSavingTime = dstChoice.h() - 1;

		Settings.getInstance().save();
	}

}
