/*
 * Builds the chrono and countdown settings form, adding each section only when WatchApp reports
 * that feature. A skipped section leaves its item null. loadSettings and saveSettings therefore
 * check each item before touching Config, and the skipped feature's Config flag keeps its old
 * value.
 */
package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.drawing.Debug;
import ch.oli4.mobile.waotch.Config;
import ch.oli4.mobile.waotch.WatchApp;

final class TimePage extends BaseForm {
    private a.a.a.r chronoItem;
    private a.a.a.r countdownItem;
    
    public TimePage (Object obj) {
        
        super ("time");

        a (new a.a.a.h.a_2 (2));

        a (new IconItem (obj, "icon-clock.png"));
        // The feature flags are read once here and decide, for the page's lifetime, which items
        // exist.
        if (WatchApp.getInstance().hasChrono()) {
            b (new HelpParagraph ("chronoHelpParagraph1"));
            chronoItem = new a.a.a.r (Strings.getInstance().get("enableChrono"));
            a (chronoItem);
            b (new HelpParagraph ("chronoHelpParagraph2"));
            b (new IconItem (Debug.loadImage (obj, "help-chrono-1.png"), z()));
            b (new HelpParagraph ("chronoHelpParagraph3"));
        }
        if (WatchApp.getInstance().hasCountdown()) {
            b (new HelpParagraph ("countdownHelpParagraph1"));
            countdownItem = new a.a.a.r (Strings.getInstance().get("enableCountdown"));
            a (countdownItem);
            b (new HelpParagraph ("countdownHelpParagraph2"));
            b (new IconItem (Debug.loadImage (obj, "help-countdown-1.png"), z()));
            b (new HelpParagraph ("countdownHelpParagraph3"));
        }
    }
    
    public final void loadSettings () {
        if (chronoItem != null) {
            chronoItem.b (Config.getInstance().chronoEnabled);
        }
        if (countdownItem != null) {
            countdownItem.b (Config.getInstance().countdownEnabled);
        }
    }
    
    public final void saveSettings () {
        if (chronoItem != null) {
            Config.getInstance().chronoEnabled = chronoItem.aD();
        }
        if (countdownItem != null) {
            Config.getInstance().countdownEnabled = countdownItem.aD();
        }
        // requestBackup runs even when neither item exists, though ConfigurationPage only creates
        // this page when at least one of the two features is present.
        Config.getInstance().requestBackup();
    }    
}
