/*
 * Blocks the calling thread for a fixed number of milliseconds (1000 unless the constructor sets
 * another value); release does the same as execute.
 */
package ch.oli4.mobile.feedback;

import ch.oli4.mobile.scheduler.Pacer;

public final class Delay implements Action{

  private int delayMillis= 1000;
  private Thread thread= null;

  public Delay(int delayMillis){
    this.delayMillis= delayMillis;
  }

  public final void execute(){
    // Remembered so that stop, called from another thread, can interrupt the pause; an interrupt
    // only ends the sleep early.
    thread= Thread.currentThread();
    Pacer.pause(delayMillis);
    thread= null;
  }

  public final void stop(){
    if(thread != null) thread.interrupt();
  }

  public final void release(){
    execute();
  }

}
