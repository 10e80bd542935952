/*
 * Holds an item together with the enabled flag given to the constructor.
 */
package ch.oli4.mobile.waotch.ui;

final class ItemHolder
{

    public a.a.a.i item;

    boolean enabled;

    public ItemHolder( ConfigPage config, a.a.a.i item,
            boolean enabled )
    {
        this.item = item;
        this.enabled = enabled;

    }

}
