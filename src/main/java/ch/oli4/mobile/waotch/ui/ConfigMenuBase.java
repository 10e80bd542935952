package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.license.ObjectArrayList;

/**
 * Configuration menu for waotch. This one really provides no more functionality then a grouping menu for all the other menus.
 * The elements of the menu are buttons with images, placed as 3 lines by 3 columns.
 * 
 * @see MenuForm
 */
abstract class ConfigMenuBase extends ConfigPage {

	/**
	 * Builds the empty menu. Elements are to be defined in subclasses. Empty menu is 3 * 3.
	 */
	/**
	 * The entries in the order added, for the number keys.
	 */
	private final ObjectArrayList items = new ObjectArrayList();

	public ConfigMenuBase(String title) {
		super(title);
		
		// init layout
		a(new a.a.a.h.d(3, 3));
	}

	/**
	 * Adds one buttons with small image.
	 */
	public final void addEntry(IconButton entry, ConfigPage submenu) {
		// Links both ways: the button opens the submenu, and the submenu knows this menu as its
		// parent.
		a(entry);
		items.add(new MenuItemHolder(this, entry, false));
		entry.setActionListener(submenu);
		submenu.setBackTarget(this);
	}
	
	/**
	 * Does nothing. In this view, the configuration data is edited in subviews.
	 */ 
	public final void loadSettings() {
	}
	 
	/**
	 * Does nothing. In this view, the configuration data is edited in subviews.
	 */ 
	public final void saveSettings() {
	}

	/**
	 * Implements short cut method. Numeric keys 1..9 allow to click corresponding menus quickly.
	 */
	public final void d(int keycode) {
		// Codes 49 to 57 are the characters '1' to '9'; key 1 opens item 0. Each key expects a
		// MenuButton at that position, otherwise the cast throws ClassCastException. Any other
		// code goes to the superclass.
		if (keycode >= 49 && keycode <= 57 && keycode - 49 >= items.size()) return;
		switch (keycode) {
			case 49: 
				((IconButton) ((MenuItemHolder) items.get(0)).item).a((a.a.a.b.b) null);
				break;
			case 50: 
				((IconButton) ((MenuItemHolder) items.get(1)).item).a((a.a.a.b.b) null);
				break;
			case 51: 
				((IconButton) ((MenuItemHolder) items.get(2)).item).a((a.a.a.b.b) null);
				break;
			case 52: 
				((IconButton) ((MenuItemHolder) items.get(3)).item).a((a.a.a.b.b) null);
				break;
			case 53: 
				((IconButton) ((MenuItemHolder) items.get(4)).item).a((a.a.a.b.b) null);
				break;
			case 54: 
				((IconButton) ((MenuItemHolder) items.get(5)).item).a((a.a.a.b.b) null);
				break;
			case 55: 
				((IconButton) ((MenuItemHolder) items.get(6)).item).a((a.a.a.b.b) null);
				break;
			case 56: 
				((IconButton) ((MenuItemHolder) items.get(7)).item).a((a.a.a.b.b) null);
				break;
			case 57: 
				((IconButton) ((MenuItemHolder) items.get(8)).item).a((a.a.a.b.b) null);
				break;
			default :
				super.d(keycode);
		}
	}
	

}
