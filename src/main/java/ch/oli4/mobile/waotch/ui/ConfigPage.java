package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.license.ObjectArrayList;

/**
 * Configuration page base.
 */
abstract class ConfigPage extends a.a.a.x
{
    private a.a.a.s backCommand = null;
    private a.a.a.s helpCommand = null;
    private a.a.a.x backTarget = null;

    public ConfigPage(String name)
    {
        super();

        // The page name also serves as the localization key for the title.
        a(Translations.getInstance().translate(name));
        a(a.a.a.f.a_2.a(666));
        this.backCommand =
                new a.a.a.s(Translations.getInstance().translate("back"));
        e(this.backCommand);
        k(true);
        l(33);
        r(false);
    }

    /**
     * Set the back target. Specifies to which previous page we
     * back-navigate if the respective softkey is pressed.
     */
    public final void setBackTarget(a.a.a.x backTarget)
    {
        this.backTarget = backTarget;
    }

    /**
     * Adds an item and records whether it is a help item. The help
     * command is created with the first help item.
     */
    private void addItemInternal(a.a.a.i item, boolean help)
    {
        // The help command is created with the first help item. Pages without help items, such as
        // the about page, therefore get no help softkey.
        if (help && this.helpCommand == null)
        {
            this.helpCommand = new a.a.a.s(Translations.getInstance().translate(
                    "helpOnOff"));
            e(this.helpCommand);
        }

        // Every item, regular or help, is recorded in insertion order, and rebuildItems replays
        // that list.
        this.helpItems.add(
                new ItemHolder(this, item, help));
        // super.a adds the item to the form directly, avoiding a second record through the
        // override.
        super.a(item);
    }

    /**
     * Add regular item.
     */
    public final void a(a.a.a.i item)
    {
        addItemInternal(item, false);
    }

    /**
     * Add help item, shown only while help is switched on.
     */
    public final void addHelpItem(a.a.a.i item)
    {
        addItemInternal(item, true);
    }

    /**
     * Removes all items and adds back the regular items, plus the
     * help items if help is switched on.
     */
    private void rebuildItems()
    {
        i();
        for (int i = 0; i < this.helpItems.size(); i++)
        {
            ItemHolder item =
                    (ItemHolder) this.helpItems.get(i);
            if (!item.enabled || helpVisible)
            {
                super.a(item.item);
            }
        }
        j();
    }

    /**
     * Flag denoting if help items are shown.
     */
    private static boolean helpVisible = true;

    /**
     * Container for show/hide help items.
     */
    private ObjectArrayList helpItems = new ObjectArrayList();

    protected void a(a.a.a.s command)
    {
        if (command == this.backCommand)
        {

            // Without a back target, the back command does nothing and nothing is saved. Saving
            // comes before navigation, so the engine holds the new values when the target is
            // shown.
            if (this.backTarget != null)
            {
                saveSettings();

                this.backTarget.b_();
            }
        }
        else
        {
            if (command == this.helpCommand)
            {
                // helpVisible is static, so the toggle also applies to every other page the next
                // time that page is activated.
                helpVisible = !helpVisible;
                rebuildItems();
            }
        }
    }

    public final void b_()
    {

        // Before activating, update the page items with the current settings
        loadSettings();

        // Rebuild items
        rebuildItems();

        super.b_();
    }

    /**
     * To be implemented by subclasses.
     * This will read settings into page UI items.
     */
    public void loadSettings()
    {
    }

    /**
     * To be implemented by subclasses.
     * This will read form items and store settings.
     */
    public void saveSettings()
    {
    }
}
