package ch.oli4.mobile.waotch.ui;

import javax.microedition.midlet.MIDlet;

final class AboutForm extends SettingsForm {
    public AboutForm(Object imageCache) {
        super("about");

        setLayout(new app.ui.kit.layout.BoxLayout(2));
        this.append(new IconHeader(imageCache, "icon-question.png"));

        this.append(new IconHeader("product"));
        this.append(new InfoField("waotch"));

        this.append(new IconHeader("model"));
        this.append(new InfoField(ch.oli4.mobile.waotch.WaotchApp.getInstance().getModelName()));

        this.append(new IconHeader("deployment"));
        this.append(new InfoField(ch.oli4.mobile.waotch.WaotchMidlet.getActivableName()));

        this.append(new IconHeader("version"));
        // The app singleton is cast to MIDlet so the descriptor attribute can be read;
        // getAppProperty returns null when the attribute is absent.
        this.append(new InfoField(((MIDlet) ch.oli4.mobile.waotch.WaotchApp.getInstance()).getAppProperty("MIDlet-Version")));

        this.append(new IconHeader("vendor"));
        this.append(new InfoField(ch.oli4.mobile.waotch.WaotchMidlet.getCopyright()));
    }
}
