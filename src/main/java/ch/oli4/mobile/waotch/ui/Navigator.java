package ch.oli4.mobile.waotch.ui;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

/**
 * The face's context: sets up the toolkit, loads the theme, builds the settings menu and shows the
 * root clock screen with the menu as the way out of it.
 */
public final class Navigator {

	private Object midlet;
	private String theme;
	private HandPanel root = null;
	private WaotchConfigMenu menu;

	public Navigator(MIDlet midlet) {
		a.a.a.u.a(midlet);
		this.midlet = midlet;
	}

	public void setRoot(HandPanel root) {
		this.root = root;
	}

	/**
	 * The theme entry of "/waotch.res" to use; must be set before start.
	 */
	public void setTheme(String theme) {
		this.theme = theme;
	}

	public void start() throws IOException {
		a.a.a.g.a_2 res = a.a.a.g.a_2.a("/waotch.res");
		a.a.a.c.b.a().a(res.b(theme));

		menu = new WaotchConfigMenu(midlet);
		// The clock screen is shown first; the menu leads back to it.
		menu.setBackTarget(root);
		root.b_();
	}

	public HandPanel getRoot() {
		return root;
	}

	public a.a.a.x getMenu() {
		return menu;
	}
}
