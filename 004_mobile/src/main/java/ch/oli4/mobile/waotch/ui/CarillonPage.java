/*
 * Builds the carillon settings form and copies its values to and from Config. The constructor
 * creates four ValueSpinners, for tempo, volume and the night-silence begin and end hours. It also
 * creates two enable-style items and six MelodyPage gong pages, all listed in one section. Help
 * paragraphs and the help image go to b, and everything else goes to a. loadSettings and
 * saveSettings walk the same fields in the same pairing, and the save ends with requestBackup.
 */
package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.drawing.Debug;
import ch.oli4.mobile.waotch.Config;

final class CarillonPage extends BaseForm {

    private a.a.a.r enableItem;
    private a.a.a.r nightSilenceItem;
    private ValueSpinner tempoSpinner;
    private ValueSpinner volumeSpinner;
    private ValueSpinner silenceBeginSpinner;
    private ValueSpinner silenceEndSpinner;
    private MelodyPage[] gongPages;
    
    public CarillonPage (Object obj) {
        
        super ("carillon");

        a (new a.a.a.h.a_2 (2));

        a (new IconItem (obj, "icon-bell.png"));
        b (new HelpParagraph ("carillonHelpParagraph3"));
        a (new IconItem ("tempo"));
        // Tempo runs from 0 to 8 in steps of 1. Volume below runs from 0 to 100 in steps of 5, so
        // from 95 one step up reaches 100 and stops there.
        tempoSpinner = new ValueSpinner (0, 8, 1);
        a (tempoSpinner);

        b (new HelpParagraph ("carillonHelpParagraph4"));
        a (new IconItem ("volume"));
        volumeSpinner = new ValueSpinner (0, 100, 5);
        a (volumeSpinner);

        b (new HelpParagraph ("carillonHelpParagraph1"));
        enableItem = new a.a.a.r (Strings.getInstance().get ("enable"));
        a (enableItem);

        b (new HelpParagraph ("carillonHelpParagraph2"));
        nightSilenceItem = new a.a.a.r (Strings.getInstance().get ("nightSilence"));
        a (nightSilenceItem);

        b (new HelpParagraph ("carillonHelpParagraph7"));
        a (new IconItem ("nightSilenceBegin"));
        // Begin and end are whole hours from 0 to 23, each stored as chosen; no order between the
        // two is enforced here.
        silenceBeginSpinner = new ValueSpinner (0, 23, 1);
        a (silenceBeginSpinner);
        
        a (new IconItem ("nightSilenceEnd"));
        silenceEndSpinner = new ValueSpinner (0, 23, 1);
        a (silenceEndSpinner);


        b (new HelpParagraph ("carillonHelpParagraph5"));
        b (new IconItem (Debug.loadImage (obj, "help-carillon-1.png"), z()));
        b (new HelpParagraph ("carillonHelpParagraph6"));

        a (new IconItem ("gongs"));
        
        // The length of six fixes how many entries of Config.carillonGongs loadSettings and
        // saveSettings touch. That array needs at least six elements, or both loops throw
        // ArrayIndexOutOfBoundsException.
        gongPages = new MelodyPage[6];
        a.a.a.o section = new a.a.a.o();
        a (section);
        for (int i = 0; i < gongPages.length; i++) {
            gongPages[i] = new MelodyPage ("gong");
            // Each label is the translated word for gong plus a space and the 1-based index, so
            // the suffixes run from 1 to 6.
            section.a (Strings.getInstance().get ("gong") + " " + (i + 1), gongPages[i]);
        }
        
    }
    
    public final void loadSettings () {
        enableItem.b (Config.getInstance().carillonEnabled);
        nightSilenceItem.b (Config.getInstance().carillonNightSilence);
        silenceBeginSpinner.setValue (Config.getInstance().carillonNightSilenceBegin);
        silenceEndSpinner.setValue (Config.getInstance().carillonNightSilenceEnd);
        tempoSpinner.setValue (Config.getInstance().carillonTempo);
        volumeSpinner.setValue (Config.getInstance().carillonVolume);
        for (int i = 0; i < gongPages.length; i++) {
            MelodyPage.getLoopField (gongPages[i]).a (Config.getInstance().carillonGongs[i]);
        }
    }
    
    public final void saveSettings () {
        Config.getInstance().carillonEnabled = enableItem.aD();
        Config.getInstance().carillonNightSilence = nightSilenceItem.aD();
        Config.getInstance().carillonNightSilenceBegin = silenceBeginSpinner.getValue();
        Config.getInstance().carillonNightSilenceEnd = silenceEndSpinner.getValue();
        Config.getInstance().carillonTempo = tempoSpinner.getValue();
        Config.getInstance().carillonVolume = volumeSpinner.getValue();
        for (int i = 0; i < gongPages.length; i++) {
            Config.getInstance().carillonGongs[i] = MelodyPage.getLoopField (gongPages[i]).e();
        }
        Config.getInstance().requestBackup();
    }

}
