package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.waotch.WaotchMidlet;
import ch.oli4.mobile.waotch.WatchFaceBase;

import javax.microedition.midlet.MIDlet;

/**
 * Information page: about.
 */
final class AboutPage extends ConfigPage
{
    /**
     * Constructor. Initializes the entries.
     *
     * @param resources resource object used to load the page icon
     */
    public AboutPage(Object resources)
    {
        super("about");

        a(new a.a.a.h.a_2(2));
        // A running WaotchMidlet answers, else the face base.
        WaotchMidlet waotch = WaotchMidlet.getInstance();
        MIDlet midlet = waotch != null ? (MIDlet) waotch : WatchFaceBase.getInstance();
        a(new IconHeader(resources, "icon-question.png"));
        a(new IconHeader("product"));
        a(new InfoField("waotch"));
        a(new IconHeader("model"));
        a(new InfoField(waotch != null ? waotch.getAppName() : WatchFaceBase.getInstance().getModel()));
        a(new IconHeader("deployment"));
        a(new InfoField(midlet.getAppProperty("MIDlet-Name")));
        a(new IconHeader("version"));
        // getAppProperty reads the MIDlet-Version attribute from the descriptor or manifest. The
        // cast requires the face base instance to be the running MIDlet.
        a(new InfoField(midlet
                        .getAppProperty("MIDlet-Version")));
        a(new IconHeader("vendor"));
        a(new InfoField(midlet.getAppProperty("MIDlet-Vendor")));
    }
}
