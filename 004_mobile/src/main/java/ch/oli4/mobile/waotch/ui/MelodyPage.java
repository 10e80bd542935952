/*
 * Form for editing one gong string, made of a text field, a list of melody names and a play
 * button, with the page itself listening to the list and the button. There are two melody sources.
 * When WatchFaceBase.getInstance() is non-null, the chime package supplies both the listed names
 * and the melody that is played or looked up; otherwise the audio package does. Choosing a name
 * writes that melody's source into the field, and play parses the field's current text.
 */
package ch.oli4.mobile.waotch.ui;

import a.a.a.c_2;
import a.a.a.e_2;

import ch.oli4.mobile.waotch.ClockFace;
import ch.oli4.mobile.waotch.WaotchApp;
import ch.oli4.mobile.waotch.WaotchMidlet;
import ch.oli4.mobile.waotch.WatchFace;
import ch.oli4.mobile.waotch.WatchFaceBase;
import ch.oli4.mobile.waotch.audio.ChimePlayer;
import ch.oli4.mobile.waotch.audio.Melody;

final class MelodyPage extends c_2 implements a.a.a.b.c {
    private a.a.a.aa gongField;
    private e_2 melodyList;
    private a.a.a.p playButton;

    public MelodyPage (String str) {
        
        super();

        a (new a.a.a.h.a_2 (2));

        ag().a (a.a.a.c.c.b());
        g (true);
        // The heading appends the field's expected order, hour, minute, loop count and melody, to
        // the translated title.
        a (new IconHeader (Translations.getInstance().translate (str) + " [hour,min,loops,melody]"));
        gongField = new a.a.a.aa (32);
        a (gongField);

        a (new IconHeader ("melodies"));
        // Faces built on WatchFaceBase list the melodies of their own carillon.
        melodyList = new e_2 (WatchFaceBase.getInstance() != null ? ch.oli4.mobile.waotch.chime.ChimePlayer.melodyNames()
            : ChimePlayer.getMelodyNames());
        melodyList.a (this);
        a (melodyList);

        playButton = new a.a.a.p (Translations.getInstance().translate("play"));
        playButton.a (this);

        c_2 box = new c_2();
        box.a (new a.a.a.h.c (4));
        box.a (playButton);
        a (box);

        a (new a.a.a.m (" "));
    }
    
    /**
     * Events are told apart by comparing bc.a() with the two components by identity; any other
     * source is ignored.
     */
    public final void a (a.a.a.b.b bc) {
        if (bc.a() == playButton) {
            // Faces built on WatchFaceBase play it on their own carillon.
            if (WatchFaceBase.getInstance() != null) {
                WatchFaceBase.getInstance().getCarillon().playMelody(new ch.oli4.mobile.waotch.chime.Melody(gongField.e()));
                return;
            }
            Melody melody = new Melody (gongField.e());
            // The running face's carillon: WaotchMidlet's, WatchFace's or ClockFace's.
            ChimePlayer player = null;
            if (WaotchMidlet.getInstance() != null) {
                player = WaotchMidlet.getInstance().getCarillon();
            } else if (WatchFace.getInstance() != null) {
                player = WatchFace.getInstance().getCarillon();
            } else if (WaotchApp.getInstance() instanceof ClockFace) {
                player = ((ClockFace) WaotchApp.getInstance()).getHourlyChime();
            }
            // When none of the three instances is found, play does nothing.
            if (player != null) {
                player.playNow (melody);
            }
        } else if (bc.a() == melodyList) {
            String name = (String) melodyList.i();
            // Faces built on WatchFaceBase take it from their own carillon's melodies.
            if (WatchFaceBase.getInstance() != null) {
                gongField.a (ch.oli4.mobile.waotch.chime.ChimePlayer.getMelody (name).getSource());
                return;
            }
            Melody melody = ChimePlayer.findMelody (name);
            gongField.a (melody.getSource());
        }
    }

    /**
     * Package-level accessor to a page's private gong field.
     */
    static a.a.a.aa getGongField (MelodyPage mpf) {
        return mpf.gongField;
    }
}
