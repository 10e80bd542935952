/*
 * Fires a listener callback once or repeatedly on one Timer that every Scheduler shares, created
 * on first use. Each scheduler keeps at most one pending task: scheduling again or calling cancel
 * first cancels the earlier task, so only the latest schedule fires. Delays and intervals are in
 * milliseconds.
 */
package ch.oli4.mobile.scheduler;

import java.util.Timer;
import java.util.TimerTask;

public final class Scheduler{

  private Scheduler self= this;
  private TransitionListener listener;
  /**
   * Shared by all instances; getTimer creates it lazily under the class lock.
   */
  private static Timer timer= null;
  private TimerTask task= null;

  public Scheduler(final TransitionListener listener){
    this.listener= listener;
  }

  private static synchronized Timer getTimer(){
    if(timer == null) timer= new Timer();
    return timer;
  }

  public final synchronized void scheduleOnce(int timeInMilliseconds){
    cancelTask();
    task= new ScheduledTask(this);
    getTimer().schedule(task, timeInMilliseconds);
  }

  public final synchronized void scheduleRepeating(int delayInMilliseconds, int intervalInMilliseconds){
    cancelTask();
    task= new ScheduledTask(this);
    getTimer().schedule(task, delayInMilliseconds, intervalInMilliseconds);
  }

  private void cancelTask(){
    if(task != null){
      task.cancel();
      task= null;
    }
  }

  public final synchronized void cancel(){
    cancelTask();
  }

  /**
   * Package-level accessors that let ScheduledTask reach a scheduler's fields from the timer
   * thread.
   */
  static Scheduler getSelf(Scheduler scheduler){
    return scheduler.self;
  }

  static TransitionListener getListener(Scheduler scheduler){
    return scheduler.listener;
  }

}
