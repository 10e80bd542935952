package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.grob.Assets;
import ch.oli4.mobile.waotch.AppConfig;
import ch.oli4.mobile.waotch.Settings;

/**
 * Each feature block is built only if AppConfig offers it. Otherwise its box stays null, which is
 * why load and save check for null.
 */
final class TimeForm extends SettingsForm {
	private a.a.a.r chronoBox;
	private a.a.a.r countdownBox;

    public TimeForm(Object me) {
        super("time");
        a(new a.a.a.h.a_2(2));
        
        a(new FormLabel(me, "icon-clock.png"));

        if (AppConfig.getInstance().hasChrono()) {
            b(new HelpText("chronoHelpParagraph1"));

            chronoBox = new a.a.a.r(Localization.getInstance().get("enableChrono"));
            a(chronoBox);
            
            b(new HelpText("chronoHelpParagraph2"));
            b(new FormLabel(Assets.loadImage(me, "help-chrono-1.png"), z()));
            b(new HelpText("chronoHelpParagraph3"));
        }

        if (AppConfig.getInstance().hasCountdown()) {
            b(new HelpText("countdownHelpParagraph1"));

            countdownBox = new a.a.a.r(Localization.getInstance().get("enableCountdown"));
            a(countdownBox);
            
            b(new HelpText("countdownHelpParagraph2"));
            b(new FormLabel(Assets.loadImage(me, "help-countdown-1.png"), z()));
            b(new HelpText("countdownHelpParagraph3"));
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
    }

    /**
     * A feature that is not offered keeps its stored value. The save still runs even if neither
     * box exists.
     */
    public final void saveSettings() {
        if (chronoBox != null) {
            Settings.getInstance().chronoEnabled = chronoBox.aD();
        }
        if (countdownBox != null) {
            Settings.getInstance().countdownEnabled = countdownBox.aD();
        }
        Settings.getInstance().save();
    }
}
