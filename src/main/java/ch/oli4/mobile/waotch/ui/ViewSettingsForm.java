/*
 * Builds the view settings page and copies its values to and from Settings. The constructor
 * creates a zoom SliderItem(0, 10, 1), a round or oval shape choice, and items for night, date,
 * glass and power-save views. loadSettings copies the six Settings fields in, and saveSettings
 * writes them back and calls Settings.save.
 */
package ch.oli4.mobile.waotch.ui;

import a.a.a.e_2;

import ch.oli4.mobile.waotch.Settings;

final class ViewSettingsForm extends SettingsForm
{

    private SliderItem zoomSlider;
    private e_2 shapeChoice;
    private a.a.a.r nightViewToggle;
    private a.a.a.r dateViewToggle;
    private a.a.a.r glassViewToggle;
    private a.a.a.r powerSafeToggle;

    public ViewSettingsForm(Object context)
    {
        super("view");

        a(new a.a.a.h.a_2(2));

        a(new IconHeader(context, "icon-eye.png"));


        addHelpItem(new HelpParagraph("viewHelpParagraph1"));
        a(new IconHeader("zoom"));

        zoomSlider = new SliderItem(0, 10, 1);
        a(zoomSlider);

        // The labels are translated, but their order is fixed. shapeIndex 0 stands for round and 1
        // for oval, because loadSettings and saveSettings move shapeIndex through shapeChoice.
        String[] shapes = new String[]
        {
            Translations.getInstance().translate("round"), Translations.getInstance().translate("oval")
        };
        shapeChoice = new e_2(shapes);

        addHelpItem(new HelpParagraph("viewHelpParagraph2"));
        a(new IconHeader("shape"));
        a(shapeChoice);

        nightViewToggle = new a.a.a.r(Translations.getInstance().translate("nightView"));

        dateViewToggle = new a.a.a.r(Translations.getInstance().translate("dateView"));

        glassViewToggle = new a.a.a.r(Translations.getInstance().translate("glassView"));

        addHelpItem(new HelpParagraph("viewHelpParagraph5"));
        a(glassViewToggle);

        powerSafeToggle = new a.a.a.r(Translations.getInstance().translate("powerSafeMode"));
        addHelpItem(new HelpParagraph("viewHelpParagraph6"));
        a(powerSafeToggle);
    }

    public void loadSettings()
    {
        zoomSlider.setValue(Settings.getInstance().zoom);
        shapeChoice.a(Settings.getInstance().shapeIndex);
        nightViewToggle.b(Settings.getInstance().nightView);
        dateViewToggle.b(Settings.getInstance().dateView);
        glassViewToggle.b(Settings.getInstance().glassView);
        powerSafeToggle.b(Settings.getInstance().powerSafeMode);
    }

    /**
     * Every field is assigned before Settings.save, so one save persists all six values.
     */
    public void saveSettings()
    {
        Settings.getInstance().zoom = zoomSlider.getValue();
        Settings.getInstance().shapeIndex = shapeChoice.h();
        Settings.getInstance().nightView = nightViewToggle.aD();
        Settings.getInstance().dateView = dateViewToggle.aD();
        Settings.getInstance().glassView = glassViewToggle.aD();
        Settings.getInstance().powerSafeMode = powerSafeToggle.aD();
        Settings.getInstance().save();
    }
}
