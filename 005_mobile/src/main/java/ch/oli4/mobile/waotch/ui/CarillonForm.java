package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.grob.Assets;
import ch.oli4.mobile.waotch.Settings;

/**
 * Chime settings form. Controls are added in the order they are shown, with help texts placed
 * between them.
 */
final class CarillonForm extends SettingsForm {
	private a.a.a.r enableBox;
	private a.a.a.r nightSilenceBox;
	private ValueSlider nightBeginSlider;
	private ValueSlider nightEndSlider;
	private ValueSlider tempoSlider;
	private ValueSlider volumeSlider;
	private GongSelector[] gongBoxes;

    public CarillonForm(Object me) {
        super("carillon");
        a(new a.a.a.h.a_2(2));
        
        a(new FormLabel(me, "icon-bell.png"));

        b(new HelpText("carillonHelpParagraph3"));
        a(new FormLabel("tempo"));
		// Tempo steps run from 0 to 8 in ones. Volume runs from 0 to 100 in steps of 5.
		tempoSlider = new ValueSlider(0, 8, 1);
        a(tempoSlider);
        b(new HelpText("carillonHelpParagraph4"));

        a(new FormLabel("volume"));
		volumeSlider = new ValueSlider(0, 100, 5);
        a(volumeSlider);
        b(new HelpText("carillonHelpParagraph1"));

        enableBox = new a.a.a.r(Localization.getInstance().get("enable"));
        a(enableBox);
        b(new HelpText("carillonHelpParagraph2"));

        nightSilenceBox = new a.a.a.r(Localization.getInstance().get("nightSilence"));
        a(nightSilenceBox);
        b(new HelpText("carillonHelpParagraph7"));
        
        a(new FormLabel("nightSilenceBegin"));
        // Night silence bounds are hours of the day, 0 to 23.
        nightBeginSlider = new ValueSlider(0, 23, 1);
        a(nightBeginSlider);

        a(new FormLabel("nightSilenceEnd"));
        nightEndSlider = new ValueSlider(0, 23, 1);
        a(nightEndSlider);

        b(new HelpText("carillonHelpParagraph5"));
        b(new FormLabel(Assets.loadImage(me, "help-carillon-1.png"), z()));
        b(new HelpText("carillonHelpParagraph6"));
		
		a(new FormLabel("gongs"));
		// Six gong pickers, labelled from 1. Settings.gongs needs at least six entries, or loading
		// and saving throw ArrayIndexOutOfBoundsException.
		gongBoxes = new GongSelector[6];
        a.a.a.o group = new a.a.a.o();
        a(group);
        for (int i = 0; i < gongBoxes.length; i++) {
            gongBoxes[i] = new GongSelector("gong");
            group.a(Localization.getInstance().get("gong") + " " + (i + 1), gongBoxes[i]);
        }
    }

    public final void loadSettings() {
        enableBox.b(Settings.getInstance().carillonEnabled);
        nightSilenceBox.b(Settings.getInstance().nightSilence);
        nightBeginSlider.setValue(Settings.getInstance().nightSilenceBegin);
        nightEndSlider.setValue(Settings.getInstance().nightSilenceEnd);
        tempoSlider.setValue(Settings.getInstance().carillonTempo);
        volumeSlider.setValue(Settings.getInstance().carillonVolume);
        
        for (int i = 0; i < gongBoxes.length; i++) {
            GongSelector.getList(gongBoxes[i]).a(Settings.getInstance().gongs[i]);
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
            Settings.getInstance().gongs[i] = GongSelector.getList(gongBoxes[i]).e();
        }
        
        Settings.getInstance().save();
    }
}
