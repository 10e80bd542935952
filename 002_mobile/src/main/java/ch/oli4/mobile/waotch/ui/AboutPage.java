package ch.oli4.mobile.waotch.ui;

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
        a(new LabelItem(resources, "icon-question.png"));
        a(new LabelItem("product"));
        a(new ValueItem("waotch"));
        a(new LabelItem("model"));
        a(new ValueItem(WatchFaceBase.getInstance().getModel()));
        a(new LabelItem("deployment"));
        a(new ValueItem(WatchFaceBase.getDeployment()));
        a(new LabelItem("version"));
        // getAppProperty reads the MIDlet-Version attribute from the descriptor or manifest. The
        // cast requires the face base instance to be the running MIDlet.
        a(new ValueItem(((MIDlet) WatchFaceBase.getInstance())
                        .getAppProperty("MIDlet-Version")));
        a(new LabelItem("vendor"));
        a(new ValueItem(WatchFaceBase.getVendor()));
    }
}
