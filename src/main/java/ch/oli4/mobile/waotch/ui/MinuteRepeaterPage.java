package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.waotch.Config;
import ch.oli4.mobile.waotch.WaotchMidlet;
import ch.oli4.mobile.waotch.WatchEngine;

/**
 * Configuration page: minute repeater.
 */
final class MinuteRepeaterPage extends ConfigPage
{
    private a.a.a.r minuteRepeater;

    /**
     * Constructor. Initializes the form items and populates the
     * item list, together with the associated help items.
     *
     * @param resources resource object used to load the page graphics
     */
    public MinuteRepeaterPage(Object resources)
    {
        super("minuteRepeater");

        a(new a.a.a.h.a_2(2));
        a(new IconHeader(resources, "icon-ear.png"));

        // The first help paragraph sits above the checkbox and the second below it. Both disappear
        // when help is off.
        addHelpItem(new HelpLabel("minuteRepeaterHelpParagraph1"));
        this.minuteRepeater = new a.a.a.r(Translations.getInstance().translate("enable"));
        a(this.minuteRepeater);
        addHelpItem(new HelpLabel("minuteRepeaterHelpParagraph2"));
    }

    /**
     * Load settings from watch engine and populate the UI items
     */
    public final void loadSettings()
    {
        // While a WaotchMidlet runs the repeater is kept in Config.
        if (WaotchMidlet.getInstance() != null)
        {
            this.minuteRepeater.b(Config.getInstance().minuteRepeaterEnabled);
            return;
        }
        this.minuteRepeater.b(WatchEngine.getInstance().minuteRepeaterEnabled);
    }

    /**
     * Save menu entries into settings and trigger persisting them.
     */
    public final void saveSettings()
    {
        if (WaotchMidlet.getInstance() != null)
        {
            Config.getInstance().minuteRepeaterEnabled = this.minuteRepeater.aD();
            Config.getInstance().notifyUpdate();
            return;
        }
        // The flag is stored before save(), so the persisted settings include it.
        WatchEngine.getInstance().minuteRepeaterEnabled =
                this.minuteRepeater.aD();
        WatchEngine.getInstance().save();
    }
}
