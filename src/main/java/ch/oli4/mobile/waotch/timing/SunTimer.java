/*
 * Clock thread that samples the time plus timeOffset and notifies SunListener objects. The
 * constructor starts the thread at once. Each loop first calls ticker.pass() on the gate that
 * start2 opens and stop closes, then stores the time and a Calendar, which getTime and getCalendar
 * return. When listeners exist, a changed minute triggers fireEvents, and every loop sends
 * per-listener hour, minute, second and tick callbacks.
 */
package ch.oli4.mobile.waotch.timing;

import ch.oli4.mobile.util.PauseGate;
import ch.oli4.mobile.util.Threads;
import ch.oli4.mobile.waotch.WatchApp;

import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

public final class SunTimer implements Runnable {
   private Vector listeners = new Vector();
   /**
    * Loop delay in milliseconds when the active form is not busy; the constructor replaces the 75
    * with its argument.
    */
   private int sleepMillis = 75;
   private PauseGate ticker = null;
   /**
    * -1 never matches a Calendar field, so the first loop with listeners counts as a change of
    * hour, minute and second.
    */
   private int lastHour = -1;
   private int lastMinute = -1;
   private int lastSecond = -1;
   private Calendar calendar = null;
   private long time;
   /**
    * The passed flags start true, so the first fireEvents reports no crossing; after that they
    * mirror whether the current position is past each event.
    */
   private boolean sunrisePassed;
   private boolean culminationPassed;
   private boolean sunsetPassed;
   private boolean oppositionPassed;
   private boolean wasDaytime;
   private boolean daytime;
   private boolean firstRun;
   private long timeOffset;

   public SunTimer(int period) {
      this.time = System.currentTimeMillis();
      this.sunrisePassed = true;
      this.culminationPassed = true;
      this.sunsetPassed = true;
      this.oppositionPassed = true;
      this.wasDaytime = true;
      this.daytime = true;
      this.firstRun = true;
      this.timeOffset = 0L;
      this.sleepMillis = period;
      this.ticker = new PauseGate(false);
      (new Thread(this)).start();
   }

   public final void addListener(SunListener listener) {
      this.listeners.addElement(listener);
      // A new listener is notified once right away, and getCalendar can still return null then if
      // the loop has not run yet.
      listener.onSunEvent(this);
   }

   public final void start2() {
      this.ticker.open();
   }

   public final void stop() {
      this.ticker.close();
   }

   public final void run() {
      while(true) {
         try {
            this.ticker.pass();
            Calendar now = Calendar.getInstance();
            Date date = new Date(this.time = System.currentTimeMillis() + this.timeOffset);
            now.setTime(date);
            this.calendar = now;
            if(this.listeners.size() > 0) {
               // Calendar fields 10, 12 and 13 are HOUR, MINUTE and SECOND, where HOUR is the
               // 12-hour value from 0 to 11.
               int hour = now.get(10);
               int minute = now.get(12);
               int second = now.get(13);
               // fireEvents runs at most once per minute, and only while at least one listener is
               // registered. The last-seen fields are stored only in this branch, so a minute
               // change seen with no listeners is reported once one exists.
               if(minute != this.lastMinute) {
                  this.fireEvents();
               }

               Enumeration elements = this.listeners.elements();

               while(elements.hasMoreElements()) {
                  SunListener listener = (SunListener)elements.nextElement();
                  // An hour change and a minute change send the same pair of callbacks. Example:
                  // 10:14:59 to 10:15:00 sends onMinuteChanged, onSecondChanged, then onTick.
                  if(hour != this.lastHour) {
                     listener.onMinuteChanged(this);
                     listener.onSecondChanged(this);
                  } else if(minute != this.lastMinute) {
                     listener.onMinuteChanged(this);
                     listener.onSecondChanged(this);
                  } else if(second != this.lastSecond) {
                     listener.onSecondChanged(this);
                  }
                  listener.onTick(this);
               }

               this.lastHour = hour;
               this.lastMinute = minute;
               this.lastSecond = second;
            }

            if(WatchApp.getInstance().getScreen().getActiveForm().isBusy()) {
               // while busy, poll once a second for at most a minute
               for(int i = 0; i < 60; ++i) {
                  if(!WatchApp.getInstance().getScreen().getActiveForm().isBusy()) {
                     break;
                  }

                  Threads.sleep(1000L);
               }
            } else {
               // One period per loop, so a second change reaches listeners within roughly that
               // delay.
               Threads.sleep((long)this.sleepMillis);
            }
         } catch (Exception e) {
            // Any exception is printed and the loop continues. If the failure happens before the
            // last-seen fields are stored, the next loop treats the same change as new.
            e.printStackTrace();
         }
      }
   }

   public final Calendar getCalendar() {
      return this.calendar;
   }

   public final long getTime() {
      return this.time;
   }

   private void fireEvents() {
      // event kinds: 1 = sunrise, 2 = culmination, 3 = sunset, 4 = opposition
      double now = SunMath.position(this.calendar);
      double sunrise = SunMath.eventPosition(this.time, 1);
      double culmination = SunMath.eventPosition(this.time, 2);
      double sunset = SunMath.eventPosition(this.time, 3);
      double opposition = SunMath.eventPosition(this.time, 4);
      boolean afterSunrise = now > sunrise;
      boolean afterCulmination = now > culmination;
      boolean afterSunset = now > sunset;
      boolean afterOpposition = now > opposition;
      // Daytime means strictly between sunrise and sunset, so a position equal to either counts as
      // night.
      this.daytime = now > sunrise && now < sunset;
      // Example: in the minute where now first exceeds sunset, daytime turns false while
      // wasDaytime is still true. Listeners then get onSunEvent here and again from the sunset
      // block below.
      if(this.wasDaytime != this.daytime || this.firstRun) {
         System.out.println("day change!");
         Enumeration elements = this.listeners.elements();

         while(elements.hasMoreElements()) {
            ((SunListener)elements.nextElement()).onSunEvent(this);
         }
      }

      // Each event fires only when its after flag goes from false to true; a call that jumps past
      // several events reports each of them.
      if(!this.sunrisePassed && afterSunrise) {
         System.out.println("sun rise!");
         Enumeration elements = this.listeners.elements();

         while(elements.hasMoreElements()) {
            ((SunListener)elements.nextElement()).onSunEvent(this);
         }
      }

      if(!this.culminationPassed && afterCulmination) {
         System.out.println("sun culmination!");
         Enumeration elements = this.listeners.elements();

         while(elements.hasMoreElements()) {
            ((SunListener)elements.nextElement()).onSunEvent(this);
         }
      }

      if(!this.sunsetPassed && afterSunset) {
         System.out.println("sun set!");
         Enumeration elements = this.listeners.elements();

         while(elements.hasMoreElements()) {
            ((SunListener)elements.nextElement()).onSunEvent(this);
         }
      }

      if(!this.oppositionPassed && afterOpposition) {
         System.out.println("sun opposition!");
         Enumeration elements = this.listeners.elements();

         while(elements.hasMoreElements()) {
            ((SunListener)elements.nextElement()).onSunEvent(this);
         }
      }

      this.sunrisePassed = afterSunrise;
      this.culminationPassed = afterCulmination;
      this.sunsetPassed = afterSunset;
      this.oppositionPassed = afterOpposition;
      this.wasDaytime = this.daytime;
      this.firstRun = false;
   }

   public final boolean isDaytime() {
      return this.daytime;
   }

   public final void setTimeOffset(long offset) {
      this.timeOffset = offset;
   }

   public final long getTimeOffset() {
      return this.timeOffset;
   }
}
