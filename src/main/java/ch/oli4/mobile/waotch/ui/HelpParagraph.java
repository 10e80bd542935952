/*
 * Makes a help text item from the translation of key, styled with the gray 0x777777 and fixed
 * settings.
 */
package ch.oli4.mobile.waotch.ui;

final class HelpParagraph extends a.a.a.k
{

    public HelpParagraph(String key)
    {
        super(Translations.getInstance().translate(key), 3, 3);
        b(false);
        g(false);
        ag().a((a.a.a.c.c) null);
        ag().c(0);
        // Gray
        ag().b(0x777777);
        ai().b(0x777777);

        c(6);

    }
}
