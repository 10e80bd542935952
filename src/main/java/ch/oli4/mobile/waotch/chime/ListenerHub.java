/*
 * A lazily created singleton that passes one on/off switch to every registered Switchable.
 * Registering pushes the current value at once, so late joiners match the others; registering the
 * same object twice adds it twice.
 */
package ch.oli4.mobile.waotch.chime;

import ch.oli4.mobile.license.ObjectArrayList;
import ch.oli4.mobile.license.ObjectList;

public final class ListenerHub implements Switchable {
	static private ListenerHub l=null;
	static public ListenerHub getInstance() {
		if (l==null)
			l=new ListenerHub();
		return l;
	}
	
	private ObjectList listeners;
	private boolean enabled;	
	
	private ListenerHub() {
		listeners=new ObjectArrayList();	
	}	
	
	public final void register(Switchable l) {
		listeners.add(l);
		l.setEnabled(enabled);
	}
	
	public final void setEnabled(boolean b) {
		enabled=b;
		for (int i=0;i<listeners.size();i++)
			((Switchable)listeners.get(i)).setEnabled(b);
	}
}
