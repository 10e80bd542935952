/*
 * Builds the license activation page and keeps it in step with LicenseManager. The constructor
 * lays out the read-only MIDlet key, a 32-wide activation key field, a read-only status field and
 * the activate command, then calls rebuildItems to fill in the key and status. When the activate
 * command reaches a(event), the typed key goes to LicenseManager.activate and a success or failure
 * message is built. Then rebuildItems runs again, so the status matches the license state after
 * the attempt.
 */
package ch.oli4.mobile.waotch.ui;

import a.a.a.c_2;

import ch.oli4.mobile.draw.ImageLoader;
import ch.oli4.mobile.licensing.LicenseManager;

final class ActivationForm extends SettingsForm implements a.a.a.b.c
{

    private a.a.a.aa statusField;
    private a.a.a.aa midletKeyField;
    private a.a.a.aa activationKeyField;
    private a.a.a.p activateCommand;

    public ActivationForm(Object context)
    {
        super("activation");

        a(new a.a.a.h.a_2(2));

        a(new ImageItem(context, "icon-lights.png"));

        addHelpItem((new HelpParagraph("activationHelpParagraph1")));
        addHelpItem(new ImageItem(ImageLoader.load(context, "help-activation-1.png"), z()));
        a(new ImageItem("midletKey"));

        midletKeyField = new ReadOnlyField("");
        a(midletKeyField);

        addHelpItem((new HelpParagraph("activationHelpParagraph2")));
        addHelpItem(new ImageItem(ImageLoader.load(context, "help-activation-2.png"), z()));

        a(new ImageItem("activationKey"));
        activationKeyField = new a.a.a.aa("", 32);
        a(activationKeyField);

        a(new ImageItem("status"));
        statusField = new ReadOnlyField("");
        statusField.g(false);
        a(statusField);

        c_2 commands = new c_2();
        commands.a(new a.a.a.h.c(4));
        activateCommand = new a.a.a.p(Translations.getInstance().get("activate"));
        activateCommand.a(this);
        commands.a(activateCommand);
        a(commands);

        addHelpItem((new HelpParagraph("activationHelpParagraph3")));

        // rebuildItems must stay after the field assignments above, because it dereferences
        // midletKeyField and statusField.
        rebuildItems();

    }

    private void rebuildItems()
    {
        // Debug activation is checked first, so when isDebugActivated and isActivated are both
        // true the status reads activatedForDebugging.
        midletKeyField.a(LicenseManager.getInstance().getKey().format(true));

        if (LicenseManager.getInstance().isDebugActivated())
        {
            statusField.a(Translations.getInstance().get("activatedForDebugging"));
        }
        else if (LicenseManager.getInstance().isActivated())
        {
            statusField.a(Translations.getInstance().get("activated"));
        }
        else
        {
            statusField.a(Translations.getInstance().get("notYetActivated"));
        }
    }

    /**
     * Only events whose source is activateCommand are acted on. Any Exception thrown by activate,
     * checked or runtime, lands in the failure branch, and that message carries ex.getMessage().
     */
    public void a(a.a.a.b.b event)
    {
        if (event.a() == activateCommand)
        {
            a.a.a.y _warning;
            try
            {
                LicenseManager.getInstance().activate(activationKeyField.e());
                _warning = new a.a.a.y(Translations.getInstance().get("activationSuccess"));
                _warning.a(new ImageItem("yourWaotchIsNowActivated"));
                _warning.a(3333L);
                _warning.o(2);
                _warning.b_();
            }
            catch (Exception ex)
            {
                _warning = new a.a.a.y(Translations.getInstance().get("activationFailed"));
                _warning.a(new ImageItem(ex.getMessage()));
                _warning.a(3333L);
                _warning.o(3);
                _warning.b_();

            }

            // Runs after either outcome, so the status is recomputed from LicenseManager whether
            // activate returned or threw.
            activationKeyField.a("");
            rebuildItems();
        }


    }
}
