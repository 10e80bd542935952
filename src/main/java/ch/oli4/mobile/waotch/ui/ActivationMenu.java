/*
 * Builds the activation page from help paragraphs and images, a MIDlet key display, an activation
 * key entry, an activate button and a status line, then fills the key display and status from
 * LicenseManager through refreshStatus. The page passes itself to the button's a method, and its
 * own a(event) compares event.a() with activateButton by identity. On a match it hands the entered
 * key to LicenseManager.activate, reports success or the exception text in a dialog, clears the
 * entry and calls refreshStatus again.
 */
package ch.oli4.mobile.waotch.ui;

import a.a.a.c_2;

import ch.oli4.mobile.license.LicenseManager;
import ch.oli4.mobile.util.ImageLoader;

/**
 * Activation menu for waotch. 
 * @see ConfigPage
 */
final class ActivationMenu extends ConfigPage implements a.a.a.b.c {

	private a.a.a.aa midletKeyField;
	private a.a.a.aa activationKeyField;
	private a.a.a.aa statusField;

	private a.a.a.p activateButton;

	/**
	 * Builds the activation menu. 
	 * @param midlet The MIDlet object for resource loading.
	 * @see ConfigPage
	 */
	public ActivationMenu(Object midlet) {
		super("activation");

		// init layout
		a(new a.a.a.h.a_2(2));

		// add menu header
		a(new IconHeader(midlet, "icon-lights.png"));

		// add help hint and little image
		addHelpItem(new HelpLabel("activationHelpParagraph1"));
		addHelpItem(new IconHeader(ImageLoader.load(midlet, "help-activation-1.png"), z()));
			// MIDlet key
		a(new IconHeader("midletKey"));
		midletKeyField = new InfoField("");
		a(midletKeyField);
		
		// activation key
		addHelpItem(new HelpLabel("activationHelpParagraph2"));
		addHelpItem(new IconHeader(ImageLoader.load(midlet, "help-activation-2.png"), z()));
		a(new IconHeader("activationKey"));
		activationKeyField = new a.a.a.aa("", 32);
		a(activationKeyField);
			// status
		a(new IconHeader("status"));
		statusField = new InfoField("");
		statusField.g(false);
		a(statusField);
		
		// activation command
		c_2 buttons = new c_2();
		buttons.a(new a.a.a.h.c(4));
		activateButton = new a.a.a.p(LocalizedStrings.getInstance().translate("activate"));
		activateButton.a(this);
		buttons.a(activateButton);
		a(buttons);

		addHelpItem(new HelpLabel("activationHelpParagraph3"));
		
		// refreshStatus writes into midletKeyField and statusField, so it must run after both are
		// assigned above; called earlier it would throw NullPointerException.
		refreshStatus();
	}
	
	/**
	 * Refresh the status fields from activation state.
	 */
	private void refreshStatus() {
		midletKeyField.a(LicenseManager.getInstance().getMidletKey().format(true));

		// Tested from strongest to weakest: a license for which both isFullyActivated and isUsable
		// hold shows "Activated for Debugging", and "Not yet activated" appears only when neither
		// holds.
		if (LicenseManager.getInstance().isFullyActivated()) {
			statusField.a(LocalizedStrings.getInstance().translate("activatedForDebugging"));
		} else if (LicenseManager.getInstance().isUsable()) {
			statusField.a(LocalizedStrings.getInstance().translate("activated"));
		} else {
			statusField.a(LocalizedStrings.getInstance().translate("notYetActivated"));
		}
		
	}
	
	/**
	 * Processes the activate button command.
	 */
	public final void a(a.a.a.b.b event) {
		if (event.a() == activateButton) {
			// Every Exception from activate, runtime ones included, leads to the failure dialog,
			// which shows the exception message or, when that is null, its toString.
			try {
				LicenseManager.getInstance().activate(activationKeyField.e());
				a.a.a.y dialog = new a.a.a.y(LocalizedStrings.getInstance().translate("activationSuccess"));
				dialog.a(new IconHeader("yourWaotchIsNowActivated"));
				dialog.a(3333L);
				dialog.o(2);
				dialog.b_();
				
			} catch (Exception e) {
				a.a.a.y dialog = new a.a.a.y(LocalizedStrings.getInstance().translate("activationFailed"));
				dialog.a(new IconHeader(e.getMessage() != null ? e.getMessage() : e.toString()));
				dialog.a(3333L);
				dialog.o(3);
				dialog.b_();
			}			

			// Runs after either branch, so the typed key is cleared and the status is read again
			// whether activation succeeded or failed.
			activationKeyField.a("");
			refreshStatus();
		}
 	}

}
