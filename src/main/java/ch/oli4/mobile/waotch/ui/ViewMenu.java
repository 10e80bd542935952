/*
 * Builds the view page: a zoom spinner from 0 to 9, a two-entry shape choice, and three toggles
 * for date view, glass view and power save. Each control is preceded by its help paragraph.
 * loadSettings copies the stored values from the Settings singleton into the controls.
 * saveSettings reads each control back into the same field and then saves everything once.
 */
package ch.oli4.mobile.waotch.ui;

import a.a.a.r;
import a.a.a.e_2;

import ch.oli4.mobile.waotch.Settings;

/**
 * Configuration menu for the view: zoom, shape, date and glass view, power save.
 * @see WaotchConfigMenu
 */
final class ViewMenu extends ConfigPage {

	private ValueSpinner zoomSpinner;
	private e_2 shapeChoice;
	private r dateViewToggle;
	private r glassViewToggle;
	private r powerSafeToggle;

	public ViewMenu(Object midlet) {
		super("view");
		a(new a.a.a.h.a_2(2));
		a(new IconHeader(midlet, "icon-eye.png"));

		addHelpItem(new HelpLabel("viewHelpParagraph1"));
		a(new IconHeader("zoom"));
		zoomSpinner = new ValueSpinner(0, 9, 1);
		a(zoomSpinner);

		addHelpItem(new HelpLabel("viewHelpParagraph2"));
		a(new IconHeader("shape"));
		shapeChoice = new e_2();
		// The entry order sets the stored shapeIndex: 0 is round and 1 is oval. Reordering these
		// two lines would change what saved settings mean.
		shapeChoice.a(LocalizedStrings.getInstance().translate("round"));
		shapeChoice.a(LocalizedStrings.getInstance().translate("oval"));
		a(shapeChoice);

		addHelpItem(new HelpLabel("viewHelpParagraph4"));
		dateViewToggle = new r(LocalizedStrings.getInstance().translate("dateView"));
		a(dateViewToggle);
		addHelpItem(new HelpLabel("viewHelpParagraph5"));
		glassViewToggle = new r(LocalizedStrings.getInstance().translate("glassView"));
		a(glassViewToggle);
		addHelpItem(new HelpLabel("viewHelpParagraph6"));
		powerSafeToggle = new r(LocalizedStrings.getInstance().translate("powerSafeMode"));
		a(powerSafeToggle);
	}

	public final void loadSettings() {
		zoomSpinner.setValue(Settings.getInstance().zoom);
		// The shape is restored by index, so shapeIndex must be 0 or 1 to match an entry.
		shapeChoice.a(Settings.getInstance().shapeIndex);
		dateViewToggle.b(Settings.getInstance().dateView);
		glassViewToggle.b(Settings.getInstance().glassView);
		powerSafeToggle.b(Settings.getInstance().powerSafeMode);
	}

	public final void saveSettings() {
		Settings.getInstance().zoom = zoomSpinner.getValue();
		// The selected index is stored as it is, mirroring the load step.
		Settings.getInstance().shapeIndex = shapeChoice.h();
		Settings.getInstance().dateView = dateViewToggle.aD();
		Settings.getInstance().glassView = glassViewToggle.aD();
		Settings.getInstance().powerSafeMode = powerSafeToggle.aD();
		Settings.getInstance().save();
	}

}
