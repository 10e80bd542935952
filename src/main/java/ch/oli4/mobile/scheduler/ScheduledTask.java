/*
 * Timer task that passes its scheduler to that scheduler's listener, swallowing any exception so
 * the shared timer thread survives.
 */
package ch.oli4.mobile.scheduler;

import java.util.TimerTask;

final class ScheduledTask extends TimerTask{

  private final Scheduler owner;

  ScheduledTask(Scheduler owner){
    this.owner= owner;
  }

  public final void run(){
    try{
      Scheduler.getListener(owner).onFire(Scheduler.getSelf(owner));
    }catch(Exception e){}  // do not crash timer/thread
  }

}
