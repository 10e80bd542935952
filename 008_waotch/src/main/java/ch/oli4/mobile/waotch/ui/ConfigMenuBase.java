package ch.oli4.mobile.waotch.ui;

/**
 * Configuration menu for waotch. This one really provides no more functionality then a grouping menu for all the other menus.
 * The elements of the menu are buttons with images, placed as 3 lines by 3 columns.
 * 
 * @see MenuForm
 */
abstract class ConfigMenuBase extends MenuForm {

	/**
	 * Builds the empty menu. Elements are to be defined in subclasses. Empty menu is 3 * 3.
	 */
	public ConfigMenuBase(String title) {
		super(title);
		
		// init layout
		a(new a.a.a.h.d(3, 3));
	}

	/**
	 * Adds one buttons with small image.
	 */
	public final void addEntry(MenuButton entry, MenuForm submenu) {
		// Links both ways: the button opens the submenu, and the submenu knows this menu as its
		// parent.
		a(entry);
		entry.setMenu(submenu); 
		submenu.setParentMenu(this);
	}
	
	/**
	 * Does nothing. In this view, the configuration data is edited in subviews.
	 */ 
	public final void loadSettings() {
	}
	 
	/**
	 * Does nothing. In this view, the configuration data is edited in subviews.
	 */ 
	public final void storeSettings() {
	}

	/**
	 * Implements short cut method. Numeric keys 1..9 allow to click corresponding menus quickly.
	 */
	public final void d(int keycode) {
		// Codes 49 to 57 are the characters '1' to '9'; key 1 opens item 0. Each key expects a
		// MenuButton at that position, otherwise the cast throws ClassCastException. Any other
		// code goes to the superclass.
		switch (keycode) {
			case 49: 
				((MenuButton) ((MenuItemHolder) items.b(0)).item).a((a.a.a.b.b) null);
				break;
			case 50: 
				((MenuButton) ((MenuItemHolder) items.b(1)).item).a((a.a.a.b.b) null);
				break;
			case 51: 
				((MenuButton) ((MenuItemHolder) items.b(2)).item).a((a.a.a.b.b) null);
				break;
			case 52: 
				((MenuButton) ((MenuItemHolder) items.b(3)).item).a((a.a.a.b.b) null);
				break;
			case 53: 
				((MenuButton) ((MenuItemHolder) items.b(4)).item).a((a.a.a.b.b) null);
				break;
			case 54: 
				((MenuButton) ((MenuItemHolder) items.b(5)).item).a((a.a.a.b.b) null);
				break;
			case 55: 
				((MenuButton) ((MenuItemHolder) items.b(6)).item).a((a.a.a.b.b) null);
				break;
			case 56: 
				((MenuButton) ((MenuItemHolder) items.b(7)).item).a((a.a.a.b.b) null);
				break;
			case 57: 
				((MenuButton) ((MenuItemHolder) items.b(8)).item).a((a.a.a.b.b) null);
				break;
			default :
				super.d(keycode);
		}
	}
	

}
