/*
 * Keeps an alarm time as hourField and minuteField and runs the ringing sequence on an eight-state
 * StateMachine whose state objects read and write this object's package-level fields. On each
 * clock update, onTimeChange checks the time against the alarm. When armed and the ringing flag
 * are both set and the time matches, it enqueues startEvent, tells every ChimeListener and clears
 * ringing. Timeouts from the Scheduler come back through onFire as timeoutEvent. stopAlarm cuts
 * the string now playing and enqueues stopEvent, which every ringing state answers by moving to
 * StopNoise.
 */
package ch.oli4.mobile.waotch.chime;

import java.util.Calendar;
import java.util.Vector;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.TransitionListener;
import ch.oli4.mobile.scheduler.State;
import ch.oli4.mobile.scheduler.Scheduler;
import ch.oli4.mobile.scheduler.StateMachine;
import ch.oli4.mobile.waotch.time.SunClock;
import ch.oli4.mobile.waotch.time.SunClockListener;

public final class Alarm implements TransitionListener,Switchable,SunClockListener {
	private int hourField;
	private int minuteField;
	/**
	 * Modulus for hourField. The public constructor fixes it at 12, so 15:00 and 3:00 are the same
	 * alarm hour.
	 */
	private int hours=12;
	
	Melody ringMelody;
	Melody snoozeMelody;
	
	private StateMachine timer;
	private boolean ringing;
	boolean enabled;
	boolean snoozeAllowed;
	
	SoundQueue sound;
	private boolean armed;

	private Vector listeners;
	
	private SunClock clock;

	//my states
	State idle;
	State loadNoise;
	State startNoise;
	State ringProgressive1;
	State ringProgressive2;
	State ringFull;
	State ringPause;
	State stopNoise;
	
	//my events
	Stamp startEvent;	
	Stamp stopEvent;	
	Stamp timeoutEvent;

	int snoozeCount;

	//my timer
	Scheduler timeout;
	
	public Alarm(SoundQueue sound,boolean snoozeAllowed) {
		this(sound,snoozeAllowed,12);
	}
	
	private Alarm(SoundQueue sound,boolean snoozeAllowed,int hours) {
		enabled=false;
		listeners=new Vector();
		timer=new StateMachine("alarm");
		idle=new IdleState(this);
		loadNoise=new LoadNoiseState(this);
		startNoise=new StartNoiseState(this);
		ringProgressive1=new RingProgressive1State(this);
		ringProgressive2=new RingProgressive2State(this);
		ringFull=new RingFullState(this);
		ringPause=new RingPauseState(this);
		stopNoise=new StopNoiseState(this);
		startEvent=new Stamp("start");
		stopEvent=new Stamp("stop");
		timeoutEvent=new Stamp("timeout");
		timeout=new Scheduler(this);
		this.sound=sound;
		this.snoozeAllowed=snoozeAllowed;
		this.hours=hours;
		ringMelody=null;
		snoozeMelody=null;
		// Registering calls setEnabled with the hub's current switch, so enabled takes the hub's
		// value and the false set above does not last.
		ListenerHub.getInstance().register(this);
		
		timer.addState(idle);
		timer.addState(loadNoise);
		timer.addState(startNoise);
		timer.addState(ringProgressive1);
		timer.addState(ringProgressive2);
		timer.addState(ringFull);
		timer.addState(ringPause);
		timer.addState(stopNoise);
		// The machine is started only after all eight states are added, because the states refer
		// to each other through the fields.
		timer.start();
	}
	
	public final void setRingMelody(Melody l) {ringMelody=l;}
	public final void setSnoozeMelody(Melody l) {snoozeMelody=l;}
	public final void setActive(boolean b) {ringing=b;}
	public final boolean isActive() {	return ringing;	}
	public final void setEnabled(boolean b) {	enabled=b;	}
	public final boolean isArmed() {return armed;}
	public final void setArmed(boolean b){armed=b;}
	public final void setHourField(int i){hourField=i;	}
	public final int getHourField(){return hourField;	}
	public final void setMinuteField(int i){minuteField=i;	}
	public final int getMinuteField(){	return minuteField;	}
	public final void addListener(ChimeListener l){listeners.addElement(l);}
	
	/**
	 * Callback from the timeout Scheduler built with this as its listener; it turns each expiry
	 * into timeoutEvent so the current state's handle sees it.
	 */
	public final void onFire(Scheduler t) {
		timer.enqueue(timeoutEvent);
	}
	
	public final void syncFromClock() {
		if (clock!=null) {
			minuteField=clock.getCalendar().get(Calendar.MINUTE);
			hourField=clock.getCalendar().get(Calendar.HOUR_OF_DAY)%hours;
		}
	}
	
	/**
	 * Moves one minute per step and carries into the hour at 60 or -1. On a 12-hour dial, 11:59
	 * plus 1 gives minute 60, so the hour becomes (12+12)%12=0 and the minute 0.
	 */
	public final void shiftMinutes(int minutes) {
		for (int i=0;i<Math.abs(minutes);i++) {
			if (minutes>0) {
				minuteField++;
				if (minuteField==60)
					shiftHour(true);
			}
			else {
				minuteField--;
				if (minuteField==-1)
					shiftHour(false);				
			}
			// Wraps the carried value: 60 becomes 0 and -1 becomes 59.
			minuteField=(minuteField+60)%60;
		}
	}
	
	private void shiftHour(boolean forward) {
		if (forward)
			hourField++;
		else
			hourField--;
		// Adding hours before the modulus keeps the result non-negative: 0 minus 1 gives
		// (-1+12)%12=11.
		hourField=(hourField+hours)%hours;		
	}
	
	public final void onSunEvent(SunClock e,int eventCode) {
	}
	
	public final void onDayChange(SunClock e) {
	}

	public final void onTimeChange(SunClock e) {
		clock=e;	//only needed to allow syncFromClock
		if (armed && ringing) {
			// The minute must match exactly. An hourField of -1 matches any hour, and both sides
			// are reduced by hours, so 15:30 matches hourField 3.
			if (e.getCalendar().get(Calendar.MINUTE)==minuteField && 
				(hourField==-1 || e.getCalendar().get(Calendar.HOUR_OF_DAY)%hours==hourField%hours)) 
			{
				 timer.enqueue(startEvent);
				 for (int i=0;i<listeners.size();i++)
				 	((ChimeListener)listeners.elementAt(i)).onRinging();
				 // Clearing the flag makes this a one-shot trigger; later updates do nothing until
				 // setActive(true) is called again.
				 ringing=false;
			}
		}
	}

	public final void onTick(SunClock e) {
	}
	
	/**
	 * cancelCurrent stops only the string now playing, and strings already queued still play;
	 * stopEvent moves any ringing or noise state to StopNoise.
	 */
	public final void stopAlarm() {
		ringing=false;
		sound.cancelCurrent();
		timer.enqueue(stopEvent);
		for (int i=0;i<listeners.size();i++)
			((ChimeListener)listeners.elementAt(i)).onStopped();
	}
	
	public final void playWarning() {
		// Passes atFront as true to the queue, unlike chime playback.
		if (sound!=null)
			sound.playRepeated("d",1,true);
	}
	
	public final void playNotice() {
		if (sound!=null)
			sound.playRepeated("dd",1,true);
	}
	
	/**
	 * True in every state but idle, including StopNoise before its next event returns the machine
	 * to idle.
	 */
	public final boolean isNotIdle() {
		if (timer.getState()!=idle)
		{
			return true;
		}
		return false;
	}
}
