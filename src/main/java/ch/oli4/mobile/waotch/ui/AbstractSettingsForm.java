/*
 * Base for pages of icon buttons that open other pages; it keeps no settings, so loading and
 * saving do nothing.
 */
package ch.oli4.mobile.waotch.ui;

abstract class AbstractSettingsForm extends ConfigPage {

    public AbstractSettingsForm(String title) {
        super(title);
        a(new a.a.a.h.d(3, 3));
    }

    public final void attachItem(IconButton item, ConfigPage target) {
        a(item);
        item.setActionListener(target);
        target.setBackTarget(this);
    }

    public final void saveSettings() {
    }

    public final void loadSettings() {
    }
}
