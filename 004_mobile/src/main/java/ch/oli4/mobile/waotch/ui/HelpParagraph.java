/*
 * A label that shows localised help text, looked up by key. It cannot be focused or selected, and
 * it draws in grey on a plain background with wider line spacing.
 */
package ch.oli4.mobile.waotch.ui;

import lib.ui.widgets.Label;
import lib.ui.widgets.theme.Background;

final class HelpParagraph extends Label {
    public HelpParagraph(final String keySuffix) {
        super(Strings.getInstance().get(keySuffix), 3, 3);
        this.setFocusable(false);
        this.setSelectable(false);
        // Removes any themed background image so that only the plain background colour is used.
        getStyle().setBackground((Background) null);
        getStyle().setBackgroundColor(0);
        getStyle().setColor(0x00777777);
        getFocusedStyle().setColor(0x00777777);
        setLineSpacing(6);
    }
}
