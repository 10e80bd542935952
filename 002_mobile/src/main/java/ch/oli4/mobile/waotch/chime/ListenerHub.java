package ch.oli4.mobile.waotch.chime;

import ch.oli4.mobile.collections.ArrayList;
import ch.oli4.mobile.collections.ChildList;

public final class ListenerHub implements Switchable {
	static private ListenerHub l=null;
	static public ListenerHub getInstance() {
		if (l==null)
			l=new ListenerHub();
		return l;
	}
	
	private ChildList listeners;
	private boolean enabled;	
	
	private ListenerHub() {
		listeners=new ArrayList();	
	}	
	
	public final void register(Switchable l) {
		listeners.add(l);
		// A late registrant gets the current state at once. That state starts out false.
		l.setEnabled(enabled);
	}
	
	public final void setEnabled(boolean b) {
		enabled=b;
		for (int i=0;i<listeners.size();i++)
			((Switchable)listeners.get(i)).setEnabled(b);
	}
}
