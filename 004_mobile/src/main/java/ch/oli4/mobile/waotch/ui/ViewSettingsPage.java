/*
 * Builds the view settings form from translated headers and items, and moves the zoom, shape,
 * night, date, glass and power-save values to and from Config. Help paragraphs go through
 * addHelpItem and the other items through a. Unlike the other settings pages, saveSettings ends
 * with Config.notifyUpdate rather than requestBackup.
 */
package ch.oli4.mobile.waotch.ui;

import a.a.a.e_2;

import ch.oli4.mobile.waotch.Config;

final class ViewSettingsPage extends ConfigPage {
    
    private a.a.a.r glassView;
    private ValueSpinner zoomSlider;
    private e_2 shapeChoice;
    private a.a.a.r nightView;
    private a.a.a.r dateView;
    private a.a.a.r powerSafeMode;
    
    public ViewSettingsPage (Object obj) {
        
        super ("view");
        
        a (new a.a.a.h.a_2 (2));
        
        a (new IconHeader (obj, "icon-eye.png"));
        addHelpItem (new HelpParagraph ("viewHelpParagraph1"));
        
        a (new IconHeader ("zoom"));
        // Zoom runs from 0 to 10 in steps of 1.
        zoomSlider = new ValueSpinner (0, 10, 1);
        a (zoomSlider);
        
        // Labels come from Translations, so they follow the current language. Their order is round
        // first, then oval.
        shapeChoice = new e_2 (new String[] { Translations.getInstance().translate("round"), Translations.getInstance().translate("oval")});
        addHelpItem (new HelpParagraph ("viewHelpParagraph2"));
        a (new IconHeader ("shape"));
        a (shapeChoice);

        nightView = new a.a.a.r (Translations.getInstance().translate ("nightView"));
        dateView = new a.a.a.r (Translations.getInstance().translate("dateView"));
        addHelpItem (new HelpParagraph ("viewHelpParagraph4"));
        a (dateView);
        
        glassView = new a.a.a.r (Translations.getInstance().translate("glassView"));
        addHelpItem (new HelpParagraph ("viewHelpParagraph5"));
        a (glassView);

        powerSafeMode = new a.a.a.r (Translations.getInstance().translate("powerSafeMode"));
        addHelpItem (new HelpParagraph ("viewHelpParagraph6"));
        a (powerSafeMode);
    }
    
    public final void loadSettings () {
        zoomSlider.setValue (Config.getInstance().zoom);
        // Config.shape goes into shapeChoice.a and comes back from shapeChoice.h(), so a stored
        // shape matches by position in the label array above. Reordering those labels would change
        // what saved values mean.
        shapeChoice.a (Config.getInstance().shape);
        nightView.b (Config.getInstance().night);
        dateView.b (Config.getInstance().date);
        glassView.b (Config.getInstance().glass);
        powerSafeMode.b (Config.getInstance().powersafeMode);
    }
    
    public final void saveSettings () {
        Config.getInstance().zoom = zoomSlider.getValue();
        Config.getInstance().shape = shapeChoice.h();
        Config.getInstance().night = nightView.aD();
        Config.getInstance().date = dateView.aD();
        Config.getInstance().glass = glassView.aD();
        Config.getInstance().powersafeMode = powerSafeMode.aD();
        // notifyUpdate follows all six assignments, so anything it triggers sees the new values
        // together.
        Config.getInstance().notifyUpdate();
    }
    
}
