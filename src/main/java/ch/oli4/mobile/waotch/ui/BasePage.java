package ch.oli4.mobile.waotch.ui;

/**
 * A settings menu: a 3x3 grid of icon buttons, each showing its page, whose back command leads
 * here.
 */
abstract class BasePage extends SettingsForm {

    public BasePage(String title) {
        super(title);
        a(new a.a.a.h.d(3, 3));
    }

    public final void attach(IconButton item, SettingsForm page) {
        append(item);
        item.setActionListener(page);
        page.setBackTarget(this);
    }

    public final void attach(IconButton item, ConfigPage page) {
        append(item);
        item.setActionListener(page);
        page.setBackTarget(this);
    }
}
