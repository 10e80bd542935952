package ch.oli4.mobile.waotch.ui;

import javax.microedition.midlet.MIDlet;

/**
 * Read-only information page. The load and save hooks are left as the empty base versions, so
 * leaving this page stores nothing.
 */
final class AboutForm extends SettingsForm {
    public AboutForm(Object imageCache) {
        super("about");

        setLayout(new app.ui.kit.layout.BoxLayout(2));
        this.append(new ImageItem(imageCache, "icon-question.png"));

        this.append(new ImageItem("product"));
        this.append(new TextItem("waotch"));

        this.append(new ImageItem("model"));
        this.append(new TextItem(ch.oli4.mobile.waotch.WaotchApp.getInstance().getModelName()));

        this.append(new ImageItem("deployment"));
        this.append(new TextItem(ch.oli4.mobile.waotch.WaotchApp.getDeployment()));

        this.append(new ImageItem("version"));
        // getAppProperty returns null when the MIDlet-Version property is not defined.
        this.append(new TextItem(((MIDlet) ch.oli4.mobile.waotch.WaotchApp.getInstance()).getAppProperty("MIDlet-Version")));

        this.append(new ImageItem("vendor"));
        this.append(new TextItem(ch.oli4.mobile.waotch.WaotchApp.getVendor()));
    }
}
