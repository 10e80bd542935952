/*
 * Builds a read-only about page. Each value appears as an InfoField under its IconHeader, in the
 * order product, model, deployment, version, vendor.
 */
package ch.oli4.mobile.waotch.ui;

import javax.microedition.midlet.MIDlet;

import ch.oli4.mobile.waotch.WaotchMidlet;

/**
 * About page: product, model, deployment, version and vendor, read only.
 * @see WaotchConfigMenu
 */
final class AboutMenu extends ConfigPage {

	public AboutMenu(Object midlet) {
		super("about");
		a(new a.a.a.h.a_2(2));
		a(new IconHeader(midlet, "icon-question.png"));

		a(new IconHeader("product"));
		a(new InfoField("waotch"));
		a(new IconHeader("model"));
		a(new InfoField(midlet.getClass().getName()));
		a(new IconHeader("deployment"));
		a(new InfoField(WaotchMidlet.getActivableName()));
		a(new IconHeader("version"));
		// midlet must be a MIDlet or this cast throws. A missing MIDlet-Version property shows as
		// the text "null".
		a(new InfoField(String.valueOf(((MIDlet) midlet).getAppProperty("MIDlet-Version"))));
		a(new IconHeader("vendor"));
		a(new InfoField(WaotchMidlet.getCopyright()));
	}

}
