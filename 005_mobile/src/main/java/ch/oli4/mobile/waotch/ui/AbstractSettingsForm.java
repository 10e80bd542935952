package ch.oli4.mobile.waotch.ui;

abstract class AbstractSettingsForm extends SettingsForm {

    public AbstractSettingsForm(String title) {
        super(title);
        a(new a.a.a.h.d(3, 3));
    }

    /**
     * Adds the button to this form and makes target the one that handles its press.
     */
    public final void attachItem(IconButton item, SettingsForm target) {
        a(item);
        item.setActionListener(target);
        target.a(this);
    }

    /**
     * Both are no-ops because this form holds no setting controls of its own.
     */
    public final void saveSettings() {
    }

    public final void loadSettings() {
    }
}
