package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.util.ImageLoader;
import ch.oli4.mobile.waotch.Config;
import ch.oli4.mobile.waotch.WaotchMidlet;
import ch.oli4.mobile.waotch.WatchEngine;

/**
 * Configuration page: alarm.
 */
final class AlarmPage extends ConfigPage
{
    private a.a.a.r enableItem;
    private MelodyPage preAlarmGong;
    private MelodyPage mainAlarmGong;

    /**
     * Constructor. Initializes the form items and populates the
     * item list, together with the associated help items.
     *
     * @param resources resource object used to load the page graphics
     */
    public AlarmPage(Object resources)
    {
        super("alarm");

        a(new a.a.a.h.a_2(2));
        a(new IconHeader(resources, "icon-alarm.png"));
        // Help paragraphs appear in the order they are added here, not in their key numbering.
        // Paragraph 7 leads and paragraph 8 closes the help text.
        addHelpItem(new HelpLabel("alarmHelpParagraph7"));
        this.enableItem = new a.a.a.r(Translations.getInstance().translate("enable"));
        a(this.enableItem);
        addHelpItem(new HelpLabel("alarmHelpParagraph1"));
        // Each help image follows the paragraph it illustrates.
        addHelpItem(new IconHeader(ImageLoader.load(
                resources, "help-alarm-1.png"), this.z()));
        addHelpItem(new HelpLabel("alarmHelpParagraph3"));
        addHelpItem(new IconHeader(ImageLoader.load(
                resources, "help-alarm-3.png"), this.z()));
        addHelpItem(new HelpLabel("alarmHelpParagraph4"));
        addHelpItem(new IconHeader(ImageLoader.load(
                resources, "help-alarm-4.png"), this.z()));
        addHelpItem(new HelpLabel("alarmHelpParagraph5"));
        addHelpItem(new IconHeader(ImageLoader.load(
                resources, "help-alarm-5.png"), this.z()));
        addHelpItem(new HelpLabel("alarmHelpParagraph6"));
        addHelpItem(new IconHeader(ImageLoader.load(
                resources, "help-alarm-6.png"), this.z()));
        addHelpItem(new HelpLabel("alarmHelpParagraph8"));
        a(new IconHeader("gongs"));

        // Both gongs share one group. The trailing space separates each label from its gong item.
        a.a.a.o group =
                new a.a.a.o();
        a(group);
        this.preAlarmGong = new MelodyPage("gong");
        group.a(Translations.getInstance().translate(
                "preAlarm") + " ", this.preAlarmGong);
        this.mainAlarmGong = new MelodyPage("gong");
        group.a(Translations.getInstance().translate(
                "mainAlarm") + " ", this.mainAlarmGong);
    }

    /**
     * Load settings from watch engine and populate the UI items
     */
    public final void loadSettings()
    {
        // While a WaotchMidlet runs the alarm is kept in Config.
        if (WaotchMidlet.getInstance() != null)
        {
            this.enableItem.b(Config.getInstance().alarmEnabled);
            MelodyPage.getGongField(this.preAlarmGong).a(Config.getInstance().preGong);
            MelodyPage.getGongField(this.mainAlarmGong).a(Config.getInstance().mainGong);
            return;
        }
        this.enableItem.b(WatchEngine.getInstance().alarmEnabled);
        // Load and save both go through MelodyPage.getGongField, so the stored gong values round-trip
        // through the same control.
        MelodyPage.getGongField(this.preAlarmGong).a(
                WatchEngine.getInstance().preAlarmGong);
        MelodyPage.getGongField(this.mainAlarmGong).a(
                WatchEngine.getInstance().mainAlarmGong);
    }

    /**
     * Save menu entries into settings and trigger persisting them.
     */
    public final void saveSettings()
    {
        if (WaotchMidlet.getInstance() != null)
        {
            Config.getInstance().alarmEnabled = this.enableItem.aD();
            Config.getInstance().preGong = MelodyPage.getGongField(this.preAlarmGong).e();
            Config.getInstance().mainGong = MelodyPage.getGongField(this.mainAlarmGong).e();
            Config.getInstance().notifyUpdate();
            return;
        }
        // All three fields are written before save() so they persist together.
        WatchEngine.getInstance().alarmEnabled =
                this.enableItem.aD();
        WatchEngine.getInstance().preAlarmGong =
                MelodyPage.getGongField(this.preAlarmGong).e();
        WatchEngine.getInstance().mainAlarmGong =
                MelodyPage.getGongField(this.mainAlarmGong).e();
        WatchEngine.getInstance().save();
    }
}
