package ch.oli4.mobile.waotch.ui;

import app.ui.kit.Item;

/**
 * An item of a settings page, with whether it is help (shown only while help is on).
 */
final class PageEntry {
    Item item;
    boolean isHelp;

    PageEntry(SettingsForm form, Item item, boolean isHelp) {
        this.item = item;
        this.isHelp = isHelp;
    }
}
