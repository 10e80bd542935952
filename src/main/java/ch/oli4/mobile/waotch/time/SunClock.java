/*
 * Drives clock and sun callbacks from a background thread started by the constructor. Each pass
 * waits on a Gate that start() opens and stop() closes. It then stamps the time (system time plus
 * offset) into a Calendar and, if there are listeners, reports changes since the last pass. A
 * change of minute also runs checkSunEvents, which compares the time of day with the sun event
 * times and fires each event once when its time is crossed.
 */
package ch.oli4.mobile.waotch.time;

import ch.oli4.mobile.scheduler.Pacer;
import ch.oli4.mobile.scheduler.Gate;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

public final class SunClock implements Runnable {

	/**
	 * Starting at -1 makes the first pass with listeners count as an hour change and run
	 * checkSunEvents.
	 */
	private int lastHour = -1,lastMinute = -1,lastSecond = -1;
	private Calendar calendar = null;
	private long timeMillis = System.currentTimeMillis();
	private Vector listeners;
	private int fastInterval,slowInterval,interval;
	private Gate scheduler;
	/**
	 * Starting true means the first check cannot fire rise, culmination, set or opposition. Only
	 * the day/night state fires then, through firstCheck.
	 */
	private boolean wasAboveRise = true, wasAboveCulmination = true, wasAboveSet = true, wasAboveOpposition = true;
	private boolean wasDay = true, isDay = true, firstCheck = true;
	private long offset = 0;

	public SunClock(int resolution) {
		listeners = new Vector();
		// Pause in milliseconds between passes, chosen by selectInterval.
		fastInterval = 75;
		slowInterval = 1000;
		selectInterval(true);
		scheduler = new Gate(false);
		(new Thread(this)).start();
	}

	public final void selectInterval(boolean fast) {
		if (fast) interval = fastInterval;
		else interval = slowInterval;
	}

	public final void addListener(SunClockListener l) {
		listeners.addElement(l);
		// sun event 0: day/night state
		l.onSunEvent(this,0);
	}

	public final void start() {
		scheduler.open();
	}

	public final void stop() {
		scheduler.close();
	}

	public final void run() {
		while (true) {
			try {
				scheduler.await();
				
				SunClock ths = this;
				Calendar cal = Calendar.getInstance();
				ths.timeMillis = System.currentTimeMillis() + ths.offset;
				cal.setTime(new Date(ths.timeMillis));
				ths.calendar = cal;
				// Without listeners, the last-seen fields are not updated, so the first pass after
				// a listener is added reports a full change.
				if (listeners.size() > 0) {
					// Calendar.HOUR is the 12-hour field (0 to 11).
					int hour = cal.get(Calendar.HOUR);
					int minute = cal.get(Calendar.MINUTE);
					int second = cal.get(Calendar.SECOND);
					if (minute != ths.lastMinute) {
						// Runs before the listener loop, so sun events reach listeners before that
						// pass's time callbacks. It needs the calendar set just above.
						ths.checkSunEvents();
					}
					Enumeration eL = ths.listeners.elements();
					while (eL.hasMoreElements()) {
						SunClockListener l = (SunClockListener)eL.nextElement();
						// An hour or minute change triggers onDayChange and onTimeChange, a second
						// change triggers only onTimeChange, and onTick runs on every pass.
						if (hour != ths.lastHour) {
							l.onDayChange(ths);
							l.onTimeChange(ths);
						} else if (minute != ths.lastMinute) {
							l.onDayChange(ths);
							l.onTimeChange(ths);
						} else if (second != ths.lastSecond) {
							l.onTimeChange(ths);
						}
						l.onTick(ths);
					}
					ths.lastHour = hour;
					ths.lastMinute = minute;
					ths.lastSecond = second;
				}
				// Pacer.pause sits inside the try, so after an exception the loop goes straight to
				// the next pass without pausing.
				Pacer.pause(interval);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public final Calendar getCalendar() {
		return calendar;
	}

	public final long getTimeMillis() {
		return timeMillis;
	}

	// sun events: 0 day/night state, 1 rise, 2 culmination, 3 set, 4 opposition
	private void checkSunEvents() {
		SunClock ths = this;
		// All times are compared as hours of the day from SunPosition. An event fires only when
		// its flag goes from false to true between two checks.
		double t = SunPosition.hoursFromCalendar(ths.calendar);
		double trise = SunPosition.sunEvent(ths.timeMillis,1);
		double trui = SunPosition.sunEvent(ths.timeMillis,2);
		double tset = SunPosition.sunEvent(ths.timeMillis,3);
		double trun = SunPosition.sunEvent(ths.timeMillis,4);
		boolean aboveRise = (t > trise);
		boolean aboveCulmination = (t > trui);
		boolean aboveSet = (t > tset);
		boolean aboveOpposition = (t > trun);
		// Day is strictly between rise and set.
		ths.isDay = (t > trise && t < tset);
		if (ths.wasDay != ths.isDay || ths.firstCheck) {
			System.out.println("day change!");
			Enumeration eL = ths.listeners.elements();
			while (eL.hasMoreElements()) {
				SunClockListener l = (SunClockListener)eL.nextElement();
				l.onSunEvent(ths,0);
			}
		}			
		if (!ths.wasAboveRise && aboveRise) {
			System.out.println("sun rise!");
			Enumeration eL = ths.listeners.elements();
			while (eL.hasMoreElements()) {
				SunClockListener l = (SunClockListener)eL.nextElement();
				l.onSunEvent(ths,1);
			}
		}
		if (!ths.wasAboveCulmination && aboveCulmination) {
			System.out.println("sun culmination!");
			Enumeration eL = ths.listeners.elements();
			while (eL.hasMoreElements()) {
				SunClockListener l = (SunClockListener)eL.nextElement();
				l.onSunEvent(ths,2);
			}
		}	
		if (!ths.wasAboveSet && aboveSet) {
			System.out.println("sun set!");
			Enumeration eL = ths.listeners.elements();
			while (eL.hasMoreElements()) {
				SunClockListener l = (SunClockListener)eL.nextElement();
				l.onSunEvent(ths,3);
			}
		}	
		if (!ths.wasAboveOpposition && aboveOpposition) {
			System.out.println("sun opposition!");
			Enumeration eL = ths.listeners.elements();
			while (eL.hasMoreElements()) {
				SunClockListener l = (SunClockListener)eL.nextElement();
				l.onSunEvent(ths,4);
			}
		}	
		// Flags are stored only after all notifications, so every comparison above uses the
		// previous check's state.
		ths.wasAboveRise = aboveRise;
		ths.wasAboveCulmination = aboveCulmination;
		ths.wasAboveSet = aboveSet;
		ths.wasAboveOpposition = aboveOpposition;
		ths.wasDay = ths.isDay;
		ths.firstCheck = false;
	}

	public final boolean isDay() {
		return isDay;
	}

	public final void setOffset(long offset) {
		this.offset = offset;
	}

	public final long getOffset() {
		return offset;
	}

}
