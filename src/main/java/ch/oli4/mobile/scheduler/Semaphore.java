/*
 * Counting semaphore: release adds a permit and wakes waiting threads; acquire waits until a
 * permit exists, then takes one.
 */
package ch.oli4.mobile.scheduler;

public final class Semaphore{

  public Semaphore(int count){
    this.count= 0;
  }

  public final synchronized void acquire(boolean waitIfLocked){
    while(count <= 0){
      try{
        wait();
      }catch(Exception e){}
    }
    count--;
  }

  public final synchronized void release(){
    count++;
    this.notifyAll();
  }


  private int count;

}
