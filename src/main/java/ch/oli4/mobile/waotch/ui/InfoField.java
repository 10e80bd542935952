package ch.oli4.mobile.waotch.ui;

import lib.ui.widgets.TextField;

/**
 * Read-only text line showing a value, such as the MIDlet key, the activation state or a version.
 */
final class InfoField extends TextField {
    public InfoField(String text) {
        super(text, 32);
        // not editable
        b(false);
    }
}
