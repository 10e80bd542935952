/*
 * Builds the top-level settings menu. Each section is a translated IconButton paired with its page
 * through SettingsPage.addSection, in a fixed order from view to about. The carillon, alarm and
 * repeater sections appear only when WatchApp reports the matching feature, and the time section
 * when chrono or countdown is present. A factory-reset item is passed to e, and a question icon is
 * loaded for the confirmation calls in a.
 */
package ch.oli4.mobile.waotch.ui;

import java.io.IOException;
import java.io.InputStream;

import ch.oli4.mobile.waotch.Config;
import ch.oli4.mobile.waotch.WatchApp;

final class ConfigurationPage extends SettingsPage {
    private a.a.a.s factoryResetItem;
    private a.a.a.z iconImage;
    
    public ConfigurationPage (Object obj) {
        
        super ("waotchConfiguration");

        addSection (new IconButton (obj, "view",       "icon-eye.png"),    new ViewSettingsPage (obj));        
        if (WatchApp.getInstance().hasCarillon()) {
            addSection (new IconButton (obj, "carillon",   "icon-bell.png"),   new CarillonPage (obj));
        }
        if (WatchApp.getInstance().hasAlarm()) {
            addSection (new IconButton (obj, "alarm",      "icon-alarm.png"),  new AlarmPage (obj));
        }
        if (WatchApp.getInstance().hasRepeater()) {
            addSection (new IconButton (obj, "repeater", "icon-ear.png"),    new MinuteRepeaterForm (obj));
        }
        if (WatchApp.getInstance().hasChrono() || WatchApp.getInstance().hasCountdown()) {
            addSection (new IconButton (obj, "time", "icon-clock.png"), new TimePage (obj));
        }
        addSection (new IconButton (obj, "mechanics",  "icon-wheels.png"), new MechanicsForm (obj));
        addSection (new IconButton (obj, "astronomy",  "icon-astro.png"),  new AstronomyForm (obj));
        addSection (new IconButton (obj, "activation",  "icon-lights.png"), new ActivationForm (obj));
        addSection (new IconButton (obj, "about",      "icon-question.png"), new AboutPage (obj));

        factoryResetItem = new a.a.a.s (Strings.getInstance().get ("factoryReset"));
        e (factoryResetItem);

        // A separate stream on the same resource is read into iconImage and closed afterwards; an
        // IOException on close is ignored.
        InputStream in = obj.getClass().getResourceAsStream ("icon-question.png");
        iconImage = a.a.a.z.a (in);
        try {
            if (in != null) in.close ();
        } catch (IOException e) {
        }
    }

    protected final void a (a.a.a.s item) {
        // super.a runs first for every item, and only the factory-reset item gets the extra
        // handling.
        super.a (item);
        if (item == factoryResetItem) {
            // asked twice, the second time with swapped buttons
            if (a.a.a.y.a (Strings.getInstance().get ("factoryReset"), Strings.getInstance().get ("doYouReallyWantToResetAllSettings?"), 5, iconImage, Strings.getInstance().get ("ok"), Strings.getInstance().get ("cancel"))) {
                if (!a.a.a.y.a (Strings.getInstance().get ("factoryReset"), Strings.getInstance().get ("doYouReallyWantToResetAllSettings?"), 5, iconImage, Strings.getInstance().get ("cancel"), Strings.getInstance().get ("ok"))) {
                    // Defaults are restored only when the first call returns true and the second
                    // returns false. applyToDevice follows resetDefaults, so it works on the
                    // restored values.
                    Config.getInstance().resetDefaults();
                    Config.getInstance().applyToDevice();
                }
            }
        }
    }

}
