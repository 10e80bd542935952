package ch.oli4.mobile.waotch.ui;

/**
 * Helper class which is used to hold a menu items together with a visibility status.
 */
final class MenuItemHolder {
	public a.a.a.i item;
	/**
	 * Package private, so only this package changes visibility.
	 */
	boolean visible;

	public MenuItemHolder(ConfigPage menu, a.a.a.i item, boolean visible) {
		this.item = item;
		this.visible = visible;
	}
}
