/*
 * Plays melodies at set times. A static registry maps names to Melody objects, and each instance
 * keeps a list of scheduled Melody slots. Subclasses call chimeForTime with an hour and a minute,
 * or with a negative code, and each slot whose hour and minute match is queued on the shared
 * SoundQueue. Two switches control it: setActive turns chiming on or off, which subclasses read
 * through isEnabled. setEnabled, pushed from ListenerHub, sets noisy, which adds a noise preamble
 * before the first matching chime.
 */
package ch.oli4.mobile.waotch.chime;

import java.util.Enumeration;
import java.util.Hashtable;

import ch.oli4.mobile.license.ObjectArrayList;
import ch.oli4.mobile.license.ObjectList;
import ch.oli4.mobile.waotch.time.SunClock;
import ch.oli4.mobile.waotch.time.SunClockListener;

/**
 * This class implements functionality to play melody at a given time.
 * The melodies that are played also define the time.
 */

abstract public class ChimePlayer implements Switchable,SunClockListener {
	/**
	 * Static, so all players share it; registering a name that already exists replaces its melody.
	 */
	static private Hashtable melodyMap;
	private boolean enabled=false;
	private boolean silenced=false;
	private boolean noisy=false;
	private boolean withNoise;
	private SoundQueue player;

	private ObjectList melodyList;
	
	static {
		melodyMap=new Hashtable();
		registerMelody("",new Melody("0,1,."));

	}
	
	public ChimePlayer(SoundQueue player,boolean withNoise) {
		this.player=player;
		melodyList=new ObjectArrayList();
		this.withNoise=withNoise;
		ListenerHub.getInstance().register(this);
	}
	
	static private void registerMelody(String name,Melody l) {
		melodyMap.put(name,l);
	}

	
	/**
	 * Codes 3 and unknown codes add nothing. Sets build on each other, because no entry is ever
	 * removed.
	 */
	static public void loadMelodySet(int c) {
		switch (c) {
			case 1:
				registerMelody("single hour gong",	new Melody("0,1,c..."));
				registerMelody("hour gong",			new Melody("0,h,c..."));
				registerMelody("half hour gong",	new Melody("30,1,..f.d..."));
				registerMelody("big ben",			new Melody("0,1,a..f..g..c......c..g..a..f......"));
				registerMelody("westminster 15",	new Melody("15,1,a.g.f.c....."));
				registerMelody("westminster 30",	new Melody("30,1,f.a.g.c.....f.g.a.f....."));
				registerMelody("westminster 45",	new Melody("45,1,a.f.g.c.....c.g.a.f.....a.g.f.c....."));
				registerMelody("westminster 0",		new Melody("0,1,f.a.g.c.....f.g.a.f.....a.f.g.c.....c.g.a.f....."));
			break;
			case 2:
				registerMelody("nous n'irons plus au bois",	new Melody("0,1,c.c.e.g...a...g..ag.f.e...d...c..."));
				registerMelody("fait dodo",					new Melody("0,1,e...d.c...c.d.c.d.e...c.e...d.c...c.d.e.d.c..... "));
				registerMelody("il court il court",			new Melody("0,1,c.f.g.a...g.g.d...f.e.d.c.d.e.f."));
				registerMelody("petit renne",				new Melody("0,1,c.d.e...e...d.e.f.d.a.g.g.......e.g.f...d.f.e...c.e.d............."));
				registerMelody("gentil coquelicot",			new Melody("0,1,d..cd.e.c.c.c...d..cd.e.c..."));
				registerMelody("maman les ptits bateaux",	new Melody("0,1,c.c.a.a.g.f.a.c.f.e.c.d.e.g...f."));
				registerMelody("un deux trois",				new Melody("0,1,f.g.a.gfg.g.c..."));
			break;
			case 3:
			break;
			case 4:
				registerMelody("only fools rush in",new Melody("0,1,c.....g.....c.........def.....e.....d...........a.....h.....c.....d.e.f.e.....d.....c..........."));
				registerMelody("love me tender",	new Melody("0,1,c.f...e.f...g.d.g.....f..e..d..e..f..........."));
				registerMelody("were always on my mind",new Melody("0,1,d.d.e.e.f.f.g...c.c.d.d.e.e.f...d.d.f.f.e.e.c..............."));
			break;
		}
	}
	
	/**
	 * Names come out in Hashtable enumeration order, not the order they were registered.
	 */
	static public Object[] melodyNames() {
		Enumeration en=melodyMap.keys();
		ObjectArrayList s=new ObjectArrayList();
		while (en.hasMoreElements()) {
			s.add(en.nextElement());
		}
		return s.toArray();
	}
	
	/**
	 * An unknown name returns a fallback melody instead of null, so callers need no null check.
	 */
	static public Melody getMelody(String name) {
		Melody l=(Melody)melodyMap.get(name);
		if (l==null)
			l=new Melody("0,1,g..");
		return l;
	}
	
	/**
	 * Pads the list so index hour exists. For example, with size 2 and hour 5, n=4 empty melodies
	 * are added, giving size 6, and then slot 5 is set; if the slot already exists, n is zero or
	 * less and the slot is just replaced.
	 */
	public final void scheduleMelody(int hour,Melody l) {
		int n=1+hour-melodyList.size();
		for (int i=0;i<n;i++){
			melodyList.add(new Melody());
		}
		melodyList.set(hour,l);
	}	
	
	public final void setActive(boolean b){
		this.enabled=b;	
	}
	
	public final boolean isEnabled(){
		return this.enabled;
	}
	
	public final void setSilenced(boolean b){
		this.silenced=b;	
	}
	
	protected final void chimeForTime(SunClock e,int hour2,int minutes2) {
		// Only the first match in list order may get the noise preamble in playChime.
		boolean highest=true;
		Enumeration en=melodyList.elements();
		while(en.hasMoreElements()) {
			Melody l=(Melody)en.nextElement();
			// A melody with a fixed hour needs the exact hour and minute; the negative minute
			// codes from QuarterChimer are matched here as well.
			if (l.hour!=-1) {
				if (l.hour==hour2 && l.minute==minutes2) {
					playChime(l,highest,hour2);
					highest=false;
				}
			}
			else {
				// melody for every hour; skipped at night when silenced
				if ((e.isDay() || !silenced) && l.minute==minutes2) {
					playChime(l,highest,hour2);
					highest=false;
				}
			}
		}
	}
	
	private void playChime(Melody l,boolean highest,int hour) {
		// The preamble queues "1", then fifteen "s" strings, each bound in SoundQueue to a
		// one-second Delay, then "2s".
		if (noisy && withNoise && highest) {
			player.playString("1");
			for (int i=0;i<15;i++) 
				player.playString("s");
			player.playString("2s");
		}
		// Count -1000 repeats the melody by the hour on a 12-hour dial: hour 15 gives 3 plays, and
		// hours 0 and 12 give 12.
		switch(l.count) {
			case -1000:
				// repeat as often as the hour on a 12 hour dial
				int h=hour%12;
				if (h==0)
					h=12;
				player.playTimes(l.notes,h);
			break;
			default:
				player.playTimes(l.notes,l.count);
			break;
		}
	}

	
	public final void playMelody(Melody l) {
		// Plays at least once even when count is zero or negative, including the -1000 hourly
		// code.
		player.playTimes(l.notes,Math.max(1,l.count));
	}	
	
	public final void playStartNoise() {
		if (withNoise){
			if (noisy)
				player.playTimes("2sf",1);
			else
				player.playTimes("f",1);
		}
	}
	
	public final void setTempo(int n) {
		// The tempo is SoundQueue's pause in milliseconds after each character.
		player.setDelay(n);
	}
	
	/**
	 * Called by ListenerHub. This switch controls the noise preamble, while setActive controls
	 * chiming.
	 */
	public final void setEnabled(boolean b){
		noisy=b;
	}
}
