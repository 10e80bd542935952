/*
 * Settings page for the time features. The constructor adds a checkbox only for each feature the
 * edition reports: chrono, countdown and, when a WatchFace instance exists, minute repeater, each
 * with its help items around it. loadSettings copies the matching Settings flags into the boxes
 * that exist, and saveSettings copies them back and persists them, so the page shows stored values
 * only after loadSettings has run.
 */
package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.util.ImageLoader;
import ch.oli4.mobile.waotch.Features;
import ch.oli4.mobile.waotch.Settings;
import ch.oli4.mobile.waotch.WatchFace;

final class TimeForm extends ConfigPage {
	/**
	 * Each box stays null when its feature is absent, which is why the load and save methods test
	 * for null.
	 */
	private a.a.a.r chronoBox;
	private a.a.a.r countdownBox;
	private a.a.a.r repeaterBox;

    public TimeForm(Object me) {
        super("time");
        a(new a.a.a.h.a_2(2));
        
        a(new IconHeader(me, "icon-clock.png"));

        // Help paragraph 1 goes before the box and paragraphs 2 and 3 after it; the countdown
        // block uses the same layout.
        if (Features.getInstance().hasChrono()) {
            addHelpItem(new HelpLabel("chronoHelpParagraph1"));

            chronoBox = new a.a.a.r(Translations.getInstance().translate("enableChrono"));
            a(chronoBox);
            
            addHelpItem(new HelpLabel("chronoHelpParagraph2"));
            addHelpItem(new IconHeader(ImageLoader.load(me, "help-chrono-1.png"), z()));
            addHelpItem(new HelpLabel("chronoHelpParagraph3"));
        }

        if (Features.getInstance().hasCountdown()) {
            addHelpItem(new HelpLabel("countdownHelpParagraph1"));

            countdownBox = new a.a.a.r(Translations.getInstance().translate("enableCountdown"));
            a(countdownBox);
            
            addHelpItem(new HelpLabel("countdownHelpParagraph2"));
            addHelpItem(new IconHeader(ImageLoader.load(me, "help-countdown-1.png"), z()));
            addHelpItem(new HelpLabel("countdownHelpParagraph3"));
        }

        // The 008 menu of a face built on WatchFace has no repeater page; a ClockFace's menu has one.
        if (WatchFace.getInstance() != null && Features.getInstance().hasMinuteRepeater()) {
            addHelpItem(new HelpLabel("minuteRepeaterHelpParagraph1"));
            repeaterBox = new a.a.a.r(Translations.getInstance().translate("enable"));
            a(repeaterBox);
            addHelpItem(new HelpLabel("minuteRepeaterHelpParagraph2"));
        }

    }

    public final void loadSettings() {
        // boxes only exist for the features this edition offers
        if (chronoBox != null) {
            chronoBox.b(Settings.getInstance().chronoEnabled);
        }
        if (countdownBox != null) {
            countdownBox.b(Settings.getInstance().countdownEnabled);
        }
        if (repeaterBox != null) {
            repeaterBox.b(Settings.getInstance().minuteRepeaterEnabled);
        }
    }

    /**
     * Flags whose box is absent keep their stored value, and save() runs even when no box exists.
     */
    public final void saveSettings() {
        if (chronoBox != null) {
            Settings.getInstance().chronoEnabled = chronoBox.aD();
        }
        if (countdownBox != null) {
            Settings.getInstance().countdownEnabled = countdownBox.aD();
        }
        if (repeaterBox != null) {
            Settings.getInstance().minuteRepeaterEnabled = repeaterBox.aD();
        }
        Settings.getInstance().save();
    }
}
