package ch.oli4.mobile.waotch.ui;

import a.a.a.e_2;

import ch.oli4.mobile.waotch.WatchEngine;

/**
 * Configuration page: watch views. Includes options to parametrize the
 * shape as well as zoom and special views like the
 * open glass or date view.
 */
final class ViewPage extends ConfigPage
{
    private NumberItem zoomSlider;
    private e_2 shapeChoice;
    private a.a.a.r nightViewItem;
    private a.a.a.r dateViewItem;
    private a.a.a.r glassViewItem;
    private a.a.a.r powerSafeItem;

    /**
     * Constructor. Initializes the form items and populates the
     * item list, together with the associated help items.
     *
     * @param resources resource object used to load the page graphics
     */
    public ViewPage(Object resources)
    {
        super("view");

        a(new a.a.a.h.a_2(2));
        a(new IconHeader(resources, "icon-eye.png"));

        // Each help paragraph is added just before the control it explains, because the page
        // replays items in insertion order when it rebuilds.
        addHelpItem(new HelpLabel("viewHelpParagraph1"));
        a(new IconHeader("zoom"));
        // The 0 to 10 range applies only to key presses; setValue in loadSettings stores the
        // engine's zoom without clamping.
        zoomSlider = new NumberItem(0, 10, 1);
        a(zoomSlider);

        shapeChoice = new e_2(new String[]{Translations.getInstance().translate("round"), Translations.getInstance().translate("oval")});
        addHelpItem(new HelpLabel("viewHelpParagraph2"));
        a(new IconHeader("shape"));
        a(shapeChoice);

        nightViewItem = new a.a.a.r(Translations.getInstance().translate("nightView"));
        dateViewItem = new a.a.a.r(Translations.getInstance().translate("dateView"));
        addHelpItem(new HelpLabel("viewHelpParagraph4"));
        a(dateViewItem);

        glassViewItem = new a.a.a.r(Translations.getInstance().translate("glassView"));
        addHelpItem(new HelpLabel("viewHelpParagraph5"));
        a(glassViewItem);

        powerSafeItem = new a.a.a.r(Translations.getInstance().translate("powerSafeMode"));
        addHelpItem(new HelpLabel("viewHelpParagraph6"));
        a(powerSafeItem);
    }

    /**
     * Load settings from watch engine and populate the UI items
     */
    public final void loadSettings()
    {
        // ConfigPage calls this before rebuilding the items, so the controls show the engine's
        // current values each time the page is activated.
        zoomSlider.setValue(WatchEngine.getInstance().zoom);
        shapeChoice.a(WatchEngine.getInstance().shape);
        nightViewItem.b(WatchEngine.getInstance().nightView);
        dateViewItem.b(WatchEngine.getInstance().dateView);
        glassViewItem.b(WatchEngine.getInstance().glassView);
        powerSafeItem.b(WatchEngine.getInstance().powerSafeMode);
    }

    /**
     * Save menu entries into settings and trigger persisting them.
     */
    public final void saveSettings()
    {
        WatchEngine.getInstance().zoom = zoomSlider.getValue();
        WatchEngine.getInstance().shape = shapeChoice.h();
        WatchEngine.getInstance().nightView = nightViewItem.aD();
        WatchEngine.getInstance().dateView = dateViewItem.aD();
        WatchEngine.getInstance().glassView = glassViewItem.aD();
        WatchEngine.getInstance().powerSafeMode = powerSafeItem.aD();
        
        // All fields are written first so that save() persists the complete new set.
        WatchEngine.getInstance().save();
    }
}
