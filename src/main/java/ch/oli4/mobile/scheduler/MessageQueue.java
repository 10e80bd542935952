/*
 * A queue that hands items between threads under the queue's own lock. add never blocks and
 * releases one semaphore permit per item. take waits for a permit and then removes the head. Items
 * added with insertAtBeginning are taken before older ones.
 */
package ch.oli4.mobile.scheduler;

import ch.oli4.mobile.license.ObjectArrayList;
import ch.oli4.mobile.license.ObjectList;

public final class MessageQueue{

  public MessageQueue(){
    queue= new ObjectArrayList();
    signal = new Semaphore(0);
  }

  public final void add(Object o){ add(o, false); }

  public final void add(Object o, boolean insertAtBeginning){  // nonblocking operation
    synchronized(this){
      if(insertAtBeginning) queue.insert(0, o);
      else queue.add(o);
      signal.release();
    }
  }

  public final Object take(){  // blocking operation if no objects in queue are available
  Object rawIn= null;
  Semaphore hurryUp= signal;
  // Waits outside the queue lock, so an add on another thread can still get in and release the
  // permit.
  hurryUp.acquire(true);  // blocking...
  synchronized(this){
    rawIn= queue.removeFirst(0);
  }
  return rawIn;
}

  public final synchronized int size(){
    return queue.size();
  }


  private ObjectList queue;
  private Semaphore signal;

}
