/*
 * Builds the chime settings page on top of the shared Settings singleton. The constructor lays out
 * icon headers, help labels, two toggles, four spinners and six gong pickers, and keeps the input
 * controls in fields. loadSettings copies stored values into those same instances, and
 * saveSettings copies them back. Both methods rely on every field having been assigned in the
 * constructor.
 */
package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.util.ImageLoader;
import ch.oli4.mobile.waotch.Settings;

/**
 * Chime settings form. Controls are added in the order they are shown, with help texts placed
 * between them.
 */
final class CarillonForm extends ConfigPage {
	private a.a.a.r enableBox;
	private a.a.a.r nightSilenceBox;
	private ValueSpinner nightBeginSlider;
	private ValueSpinner nightEndSlider;
	private ValueSpinner tempoSlider;
	private ValueSpinner volumeSlider;
	private MelodyPage[] gongBoxes;

    public CarillonForm(Object me) {
        super("carillon");
        a(new a.a.a.h.a_2(2));
        
        a(new IconHeader(me, "icon-bell.png"));

        // Help texts are added through addHelpItem, while headers and input controls go through a.
        addHelpItem(new HelpLabel("carillonHelpParagraph3"));
        a(new IconHeader("tempo"));
		// Tempo and volume steps run from 0 to 8 in ones.
		tempoSlider = new ValueSpinner(0, 8, 1);
        a(tempoSlider);
        addHelpItem(new HelpLabel("carillonHelpParagraph4"));

        a(new IconHeader("volume"));
		volumeSlider = new ValueSpinner(0, 8, 1);
        a(volumeSlider);
        addHelpItem(new HelpLabel("carillonHelpParagraph1"));

        enableBox = new a.a.a.r(Translations.getInstance().translate("enable"));
        a(enableBox);
        addHelpItem(new HelpLabel("carillonHelpParagraph2"));

        nightSilenceBox = new a.a.a.r(Translations.getInstance().translate("nightSilence"));
        a(nightSilenceBox);
        addHelpItem(new HelpLabel("carillonHelpParagraph7"));
        
        a(new IconHeader("nightSilenceBegin"));
        // Night silence bounds are hours of the day, 0 to 23.
        nightBeginSlider = new ValueSpinner(0, 23, 1);
        a(nightBeginSlider);

        a(new IconHeader("nightSilenceEnd"));
        nightEndSlider = new ValueSpinner(0, 23, 1);
        a(nightEndSlider);

        addHelpItem(new HelpLabel("carillonHelpParagraph5"));
        // The help image is loaded with the same object me that the constructor passes to the bell
        // icon header.
        addHelpItem(new IconHeader(ImageLoader.load(me, "help-carillon-1.png"), z()));
        addHelpItem(new HelpLabel("carillonHelpParagraph6"));
		
		a(new IconHeader("gongs"));
		// Six gong pickers, labelled from 1. Settings.gongs needs at least six entries, or loading
		// and saving throw ArrayIndexOutOfBoundsException.
		gongBoxes = new MelodyPage[6];
        a.a.a.o group = new a.a.a.o();
        a(group);
        for (int i = 0; i < gongBoxes.length; i++) {
            gongBoxes[i] = new MelodyPage("gong");
            // Each label is the translated word, a space and i + 1, so index 0 is labelled 1 and
            // index 5 is labelled 6.
            group.a(Translations.getInstance().translate("gong") + " " + (i + 1), gongBoxes[i]);
        }
    }

    public final void loadSettings() {
        // Each control takes the Settings field of the same meaning, in any order, because the
        // controls do not depend on one another.
        enableBox.b(Settings.getInstance().carillonEnabled);
        nightSilenceBox.b(Settings.getInstance().nightSilence);
        nightBeginSlider.setValue(Settings.getInstance().nightSilenceBegin);
        nightEndSlider.setValue(Settings.getInstance().nightSilenceEnd);
        tempoSlider.setValue(Settings.getInstance().carillonTempo);
        volumeSlider.setValue(Settings.getInstance().carillonVolume);
        
        for (int i = 0; i < gongBoxes.length; i++) {
            // Picker i always maps to Settings.gongs[i], so the array order of gongBoxes fixes
            // which stored gong each picker shows.
            MelodyPage.getGongField(gongBoxes[i]).a(Settings.getInstance().gongs[i]);
        }
    }

    /**
     * Every control is copied back first, and Settings is then saved once.
     */
    public final void saveSettings() {
        Settings.getInstance().carillonEnabled = enableBox.aD();
        Settings.getInstance().nightSilence = nightSilenceBox.aD();
        Settings.getInstance().nightSilenceBegin = nightBeginSlider.getValue();
        Settings.getInstance().nightSilenceEnd = nightEndSlider.getValue();
        Settings.getInstance().carillonTempo = tempoSlider.getValue();
        Settings.getInstance().carillonVolume = volumeSlider.getValue();
        
        for (int i = 0; i < gongBoxes.length; i++) {
            // The index mapping matches loadSettings, so a gong saved from picker i is read back
            // into picker i on the next load.
            Settings.getInstance().gongs[i] = MelodyPage.getGongField(gongBoxes[i]).e();
        }
        
        Settings.getInstance().save();
    }
}
