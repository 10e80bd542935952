package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.graphics.Images;
import ch.oli4.mobile.waotch.WatchEngine;

/**
 * Configuration page: alarm.
 */
final class AlarmPage extends ConfigPage
{
    private a.a.a.r enableItem;
    private GongItem preAlarmGong;
    private GongItem mainAlarmGong;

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
        a(new LabelItem(resources, "icon-alarm.png"));
        // Help paragraphs appear in the order they are added here, not in their key numbering.
        // Paragraph 7 leads and paragraph 8 closes the help text.
        addHelpItem(new ParagraphItem("alarmHelpParagraph7"));
        this.enableItem = new a.a.a.r(Localization.getInstance().get("enable"));
        a(this.enableItem);
        addHelpItem(new ParagraphItem("alarmHelpParagraph1"));
        // Each help image follows the paragraph it illustrates.
        addHelpItem(new LabelItem(Images.load(
                resources, "help-alarm-1.png"), this.z()));
        addHelpItem(new ParagraphItem("alarmHelpParagraph3"));
        addHelpItem(new LabelItem(Images.load(
                resources, "help-alarm-3.png"), this.z()));
        addHelpItem(new ParagraphItem("alarmHelpParagraph4"));
        addHelpItem(new LabelItem(Images.load(
                resources, "help-alarm-4.png"), this.z()));
        addHelpItem(new ParagraphItem("alarmHelpParagraph5"));
        addHelpItem(new LabelItem(Images.load(
                resources, "help-alarm-5.png"), this.z()));
        addHelpItem(new ParagraphItem("alarmHelpParagraph6"));
        addHelpItem(new LabelItem(Images.load(
                resources, "help-alarm-6.png"), this.z()));
        addHelpItem(new ParagraphItem("alarmHelpParagraph8"));
        a(new LabelItem("gongs"));

        // Both gongs share one group. The trailing space separates each label from its gong item.
        a.a.a.o group =
                new a.a.a.o();
        a(group);
        this.preAlarmGong = new GongItem("gong");
        group.a(Localization.getInstance().get(
                "preAlarm") + " ", this.preAlarmGong);
        this.mainAlarmGong = new GongItem("gong");
        group.a(Localization.getInstance().get(
                "mainAlarm") + " ", this.mainAlarmGong);
    }

    /**
     * Load settings from watch engine and populate the UI items
     */
    public final void loadSettings()
    {
        this.enableItem.b(WatchEngine.getInstance().alarmEnabled);
        // Load and save both go through GongItem.getChoice, so the stored gong values round-trip
        // through the same control.
        GongItem.getChoice(this.preAlarmGong).a(
                WatchEngine.getInstance().preAlarmGong);
        GongItem.getChoice(this.mainAlarmGong).a(
                WatchEngine.getInstance().mainAlarmGong);
    }

    /**
     * Save menu entries into settings and trigger persisting them.
     */
    public final void saveSettings()
    {
        // All three fields are written before save() so they persist together.
        WatchEngine.getInstance().alarmEnabled =
                this.enableItem.aD();
        WatchEngine.getInstance().preAlarmGong =
                GongItem.getChoice(this.preAlarmGong).e();
        WatchEngine.getInstance().mainAlarmGong =
                GongItem.getChoice(this.mainAlarmGong).e();
        WatchEngine.getInstance().save();
    }
}
