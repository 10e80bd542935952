/*
 * One on/off switch, which ListenerHub pushes to every object registered with it.
 */
package ch.oli4.mobile.waotch.chime;

public interface Switchable {
	public void setEnabled(boolean b);
}
