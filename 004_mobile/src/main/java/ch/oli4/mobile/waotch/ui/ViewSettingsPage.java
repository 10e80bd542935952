package ch.oli4.mobile.waotch.ui;

import a.a.a.e_2;

import ch.oli4.mobile.waotch.Config;

/**
 * View settings. loadSettings copies Config into the widgets; saveSettings copies them back and
 * then requests a backup.
 */
final class ViewSettingsPage extends BaseForm {
    
    private a.a.a.r glassView;
    private ValueSpinner zoomSlider;
    private e_2 shapeChoice;
    private a.a.a.r nightView;
    private a.a.a.r dateView;
    private a.a.a.r powerSafeMode;
    
    public ViewSettingsPage (Object obj) {
        
        super ("view");
        
        a (new a.a.a.h.a_2 (2));
        
        a (new IconItem (obj, "icon-eye.png"));
        b (new HelpParagraph ("viewHelpParagraph1"));
        
        a (new IconItem ("zoom"));
        // Zoom runs from 0 to 10 in steps of 1. ValueSpinner always uses 0 as the lower bound.
        zoomSlider = new ValueSpinner (0, 10, 1);
        a (zoomSlider);
        
        // Labels come from Strings, so they follow the current language. Their order is round
        // first, then oval.
        shapeChoice = new e_2 (new String[] { Strings.getInstance().get("round"), Strings.getInstance().get("oval")});
        b (new HelpParagraph ("viewHelpParagraph2"));
        a (new IconItem ("shape"));
        a (shapeChoice);

        nightView = new a.a.a.r (Strings.getInstance().get ("nightView"));
        dateView = new a.a.a.r (Strings.getInstance().get("dateView"));
        b (new HelpParagraph ("viewHelpParagraph4"));
        a (dateView);
        
        glassView = new a.a.a.r (Strings.getInstance().get("glassView"));
        b (new HelpParagraph ("viewHelpParagraph5"));
        a (glassView);

        powerSafeMode = new a.a.a.r (Strings.getInstance().get("powerSafeMode"));
        b (new HelpParagraph ("viewHelpParagraph6"));
        a (powerSafeMode);
    }
    
    public final void loadSettings () {
        zoomSlider.setValue (Config.getInstance().viewZoom);
        shapeChoice.a (Config.getInstance().viewShape);
        nightView.b (Config.getInstance().viewNight);
        dateView.b (Config.getInstance().viewDate);
        glassView.b (Config.getInstance().viewGlass);
        powerSafeMode.b (Config.getInstance().powerSafeMode);
    }
    
    public final void saveSettings () {
        Config.getInstance().viewZoom = zoomSlider.getValue();
        Config.getInstance().viewShape = shapeChoice.h();
        Config.getInstance().viewNight = nightView.aD();
        Config.getInstance().viewDate = dateView.aD();
        Config.getInstance().viewGlass = glassView.aD();
        Config.getInstance().powerSafeMode = powerSafeMode.aD();
        // The backup is requested only after every field is written, so it sees the complete set.
        Config.getInstance().requestBackup();
    }
    
}
