package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.waotch.WatchApp;

import javax.microedition.midlet.MIDlet;

final class AboutPage extends BaseForm {
    public AboutPage (Object obj) {

        super ("about");

        a (new a.a.a.h.a_2 (2));

        a (new IconItem (obj, "icon-question.png"));
        
        a (new IconItem ("product"));
        a (new TextInput ("waotch"));
        a (new IconItem ("model"));
        a (new TextInput (WatchApp.getInstance().getModel()));
        a (new IconItem("deployment"));
        a (new TextInput (WatchApp.getAppName()));
        a (new IconItem("version"));
        // getAppProperty returns null when neither descriptor nor manifest has MIDlet-Version, and
        // the cast requires the WatchApp instance to be a MIDlet.
        a (new TextInput (((MIDlet) WatchApp.getInstance()).getAppProperty ("MIDlet-Version")));
        a (new IconItem ("vendor"));
        a (new TextInput (WatchApp.getCopyright()));
    }
}
