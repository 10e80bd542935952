/*
 * Builds the alarm settings form and moves its values to and from the shared Config singleton. The
 * constructor passes help paragraphs and help images to b, and passes the enable item, headers and
 * gong section to a. It then registers one MelodyPage for the pre-alarm gong and one for the main
 * alarm gong in that section. loadSettings copies alarmEnabled, alarmPreGong and alarmMainGong
 * into those items. saveSettings reads the same three back in the same pairing and ends with
 * requestBackup.
 */
package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.drawing.Debug;
import ch.oli4.mobile.waotch.Config;

final class AlarmPage extends BaseForm {
    private a.a.a.r enableItem;
    private MelodyPage mainAlarmGong;
    private MelodyPage preAlarmGong;
    
    public AlarmPage (Object obj) {
        
        super ("alarm");

        a (new a.a.a.h.a_2 (2));

        a (new IconItem (obj, "icon-alarm.png"));
        b (new HelpParagraph ("alarmHelpParagraph7"));
        
        enableItem = new a.a.a.r (Strings.getInstance().get ("enable"));
        a (enableItem);

        b (new HelpParagraph ("alarmHelpParagraph1"));
        b (new IconItem (Debug.loadImage (obj, "help-alarm-1.png"), z()));

        b (new HelpParagraph ("alarmHelpParagraph3"));
        b (new IconItem (Debug.loadImage (obj, "help-alarm-3.png"), z()));

        b (new HelpParagraph ("alarmHelpParagraph4"));
        b (new IconItem (Debug.loadImage (obj, "help-alarm-4.png"), z()));

        b (new HelpParagraph ("alarmHelpParagraph5"));
        b (new IconItem (Debug.loadImage (obj, "help-alarm-5.png"), z()));

        b (new HelpParagraph ("alarmHelpParagraph6"));
        b (new IconItem (Debug.loadImage (obj, "help-alarm-6.png"), z()));
        
        b (new HelpParagraph ("alarmHelpParagraph8"));
        a (new IconItem ("gongs"));
        
        a.a.a.o section = new a.a.a.o();
        a (section);
        
        preAlarmGong = new MelodyPage ("gong");
        section.a (Strings.getInstance().get ("preAlarm") + " ", preAlarmGong);

        mainAlarmGong = new MelodyPage ("gong");
        section.a (Strings.getInstance().get("mainAlarm") + " ", mainAlarmGong);
    }
    
    public final void loadSettings () {
        enableItem.b (Config.getInstance().alarmEnabled);
        // Each page's private field is reached through a static accessor on MelodyPage.
        MelodyPage.getLoopField (preAlarmGong).a (Config.getInstance().alarmPreGong);
        MelodyPage.getLoopField (mainAlarmGong).a (Config.getInstance().alarmMainGong);
    }
    
    public final void saveSettings () {
        Config.getInstance().alarmEnabled = enableItem.aD();
        Config.getInstance().alarmPreGong = MelodyPage.getLoopField (preAlarmGong).e();
        Config.getInstance().alarmMainGong = MelodyPage.getLoopField (mainAlarmGong).e();
        // All three Config fields are assigned before requestBackup, so it sees the new values
        // together.
        Config.getInstance().requestBackup();
    }
    
}
