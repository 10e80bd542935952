package ch.oli4.mobile.scheduler;

/**
 * A gate that threads pass while it is open; await() blocks while it is closed.
 */
public final class Gate{

  public Gate(boolean open){
    this.open= open;
  }

  public final synchronized void open(){
    open= true;
    this.notifyAll();
  }

  public final synchronized void close(){
    open= false;
  }

  /**
   * Blocks until the gate is open. Interrupts are ignored and waiting resumes.
   */
  public final synchronized void await(){
    while(!open){
      try{
        wait();
      }catch(Exception e){}
    }
  }


  private boolean open;

}
