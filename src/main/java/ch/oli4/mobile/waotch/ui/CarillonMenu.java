package ch.oli4.mobile.waotch.ui;

import a.a.a.r;

import ch.oli4.mobile.util.ImageLoader;
import ch.oli4.mobile.waotch.Settings;

/**
 * Configuration menu for setting carillon parameters.
 * @see ConfigPage
 */
final class CarillonMenu extends ConfigPage {

	private r enableToggle;

	private r nightSilenceToggle;

	private ValueSpinner beginHourSpinner;
	private ValueSpinner endHourSpinner;

	/**
	 * The slot count bounds the loops over Settings.gongs, so that array must hold at
	 * least six entries or an ArrayIndexOutOfBoundsException follows.
	 */
	private MelodyPage[] gongSlots;

	/**
	 * Builds menu for carillon configuration.
	 * @param midlet The MIDlet object for resource loading.
	 * @see ConfigPage
	 */
	public CarillonMenu(Object midlet) {
		super("carillon");
		// init layout
		a(new a.a.a.h.a_2(2));
		// add menu header
		a(new IconHeader(midlet, "icon-bell.png"));
		// carillon hint
		addHelpItem(new HelpLabel("carillonHelpParagraph1"));
		// allow enable/disable
		enableToggle = new r(LocalizedStrings.getInstance().translate("enable"));
		a(enableToggle);
		
		// hint for night silence
		addHelpItem(new HelpLabel("carillonHelpParagraph2"));
		
		// allow to enable/disable night silence
		nightSilenceToggle = new r(LocalizedStrings.getInstance().translate("nightSilence"));
		a(nightSilenceToggle);
		
		// hint for beginn und end of night silence
		addHelpItem(new HelpLabel("carillonHelpParagraph7"));
		
		// night silence hours set
		a(new IconHeader("nightSilenceBegin"));
		// Both hour spinners take the same arguments; nothing here requires begin to come before
		// end, so a span across midnight is stored as entered.
		beginHourSpinner = new ValueSpinner(0, 23, 1);
		a(beginHourSpinner);
		a(new IconHeader("nightSilenceEnd"));
		endHourSpinner = new ValueSpinner(0, 23, 1);
		a(endHourSpinner);
		
		// gong help and image
		addHelpItem(new HelpLabel("carillonHelpParagraph5"));

		addHelpItem(new IconHeader(ImageLoader.load(midlet, "help-carillon-1.png"), z()));

		addHelpItem(new HelpLabel("carillonHelpParagraph6"));
		
		// custom gongs
		a(new IconHeader("gongs"));
		
		gongSlots = new MelodyPage[6];
		a.a.a.o tabs = new a.a.a.o();
		a(tabs);
		for (int i = 0; i < gongSlots.length; i++) {
			gongSlots[i] = new MelodyPage("gong");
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
		beginHourSpinner.setValue( Settings.getInstance().nightSilenceBegin);
		endHourSpinner.setValue( Settings.getInstance().nightSilenceEnd);
		for (int i = 0; i < gongSlots.length; i++) {
			// Slot i always maps to gongs[i], in both load and store.
			MelodyPage.getGongField(gongSlots[i]).a( Settings.getInstance().gongs[i]);
		}
	}

	/**
	 * Reads GUI element values into properties.
	 */
	public final void saveSettings() {
		Settings.getInstance().carillonEnabled = enableToggle.aD();
		Settings.getInstance().nightSilence = nightSilenceToggle.aD();
		Settings.getInstance().nightSilenceBegin = beginHourSpinner.getValue();
		Settings.getInstance().nightSilenceEnd = endHourSpinner.getValue();
		for (int i = 0; i < gongSlots.length; i++) {
			Settings.getInstance().gongs[i] = MelodyPage
					.getGongField(gongSlots[i]).e();
		}
		// All fields are written to Settings first, then saved once.
		Settings.getInstance().save();
	}

}
