package ch.oli4.mobile.waotch.ui;

import a.a.a.r;

import ch.oli4.mobile.util.ImageLoader;
import ch.oli4.mobile.waotch.Settings;

/**
 * Configuration menu for setting carillon parameters.
 * @see MenuForm
 */
final class CarillonMenu extends MenuForm {

	private r enableToggle;

	private r nightSilenceToggle;

	private NumberSpinner beginHourSpinner;
	private NumberSpinner endHourSpinner;

	/**
	 * The slot count bounds the loops over Settings.carillonGongs, so that array must hold at
	 * least six entries or an ArrayIndexOutOfBoundsException follows.
	 */
	private GongEditor[] gongSlots;

	/**
	 * Builds menu for carillon configuration.
	 * @param midlet The MIDlet object for resource loading.
	 * @see MenuForm
	 */
	public CarillonMenu(Object midlet) {
		super("carillon");
		// init layout
		a(new a.a.a.h.a_2(2));
		// add menu header
		a(new MenuLabel(midlet, "icon-bell.png"));
		// carillon hint
		addHelp(new HelpText("carillonHelpParagraph1"));
		// allow enable/disable
		enableToggle = new r(LocalizedStrings.getInstance().translate("enable"));
		a(enableToggle);
		
		// hint for night silence
		addHelp(new HelpText("carillonHelpParagraph2"));
		
		// allow to enable/disable night silence
		nightSilenceToggle = new r(LocalizedStrings.getInstance().translate("nightSilence"));
		a(nightSilenceToggle);
		
		// hint for beginn und end of night silence
		addHelp(new HelpText("carillonHelpParagraph7"));
		
		// night silence hours set
		a(new MenuLabel("nightSilenceBegin"));
		// Both hour spinners take the same arguments; nothing here requires begin to come before
		// end, so a span across midnight is stored as entered.
		beginHourSpinner = new NumberSpinner(0, 23, 1);
		a(beginHourSpinner);
		a(new MenuLabel("nightSilenceEnd"));
		endHourSpinner = new NumberSpinner(0, 23, 1);
		a(endHourSpinner);
		
		// gong help and image
		addHelp(new HelpText("carillonHelpParagraph5"));

		addHelp(new MenuLabel(ImageLoader.load(midlet, "help-carillon-1.png"), z()));

		addHelp(new HelpText("carillonHelpParagraph6"));
		
		// custom gongs
		a(new MenuLabel("gongs"));
		
		gongSlots = new GongEditor[6];
		a.a.a.o tabs = new a.a.a.o();
		a(tabs);
		for (int i = 0; i < gongSlots.length; i++) {
			gongSlots[i] = new GongEditor("gong");
			// Tab titles count from 1: slot 0 is shown as "Gong 1", slot 5 as "Gong 6".
			tabs.a(LocalizedStrings.getInstance().translate("gong") + " " + Integer.toString(i + 1), gongSlots[i]);
		}

	}

	/**
	 * Loads current property values into GUI elements.
	 */
	public final void loadSettings() {
		enableToggle.b( Settings.getInstance().carillonEnabled);
		nightSilenceToggle.b( Settings.getInstance().nightSilence);
		beginHourSpinner.d( Settings.getInstance().nightSilenceBegin);
		endHourSpinner.d( Settings.getInstance().nightSilenceEnd);
		for (int i = 0; i < gongSlots.length; i++) {
			// Slot i always maps to carillonGongs[i], in both load and store.
			GongEditor.getTextField(gongSlots[i]).a( Settings.getInstance().carillonGongs[i]);
		}
	}

	/**
	 * Reads GUI element values into properties.
	 */
	public final void storeSettings() {
		Settings.getInstance().carillonEnabled = enableToggle.aD();
		Settings.getInstance().nightSilence = nightSilenceToggle.aD();
		Settings.getInstance().nightSilenceBegin = beginHourSpinner.getValue();
		Settings.getInstance().nightSilenceEnd = endHourSpinner.getValue();
		for (int i = 0; i < gongSlots.length; i++) {
			Settings.getInstance().carillonGongs[i] = GongEditor
					.getTextField(gongSlots[i]).e();
		}
		// All fields are written to Settings first, then saved once.
		Settings.getInstance().save();
	}

}
