package ch.oli4.mobile.scheduler;

import java.io.PrintStream;

/**
 * The loop thread starts in the constructor. It then blocks until start() lets events into the
 * queue.
 */
public final class StateMachine implements Runnable {  // a minimalistic Event Driven Hierarchical State Machine

  private StateMachine(){}

  public StateMachine(String name){
    this.name= name;
    initial= null;
    state= null;
    started= false;
    disposed= false;
    current= new MessageQueue();
    transiting= false;
    log= System.out;
    Thread thread= new Thread(this);
    thread.start();
  }

  /**
   * Only the first call sets the initial state. Every call attaches its state, and transit()
   * rejects any state that was never passed in here.
   */
  public final void addState(State rootState){
    if(initial == null) initial= rootState;
    rootState.attach(this);
  }

  /**
   * Enters the initial state, then queues a null stamp so that its handle() runs once without an
   * event.
   */
  public final void start(){
    state= initial;
    started= true;
    state.enter();

    enqueue(null);
  }

  public final void dispatch(){
    enqueue(null);
  }

  public final void enqueue(Stamp stamp){
    // After an Error or exception in the loop the machine stays dead, and callers get an Error
    // instead of a silent drop.
    if(disposed) throw new Error("statemachine \"" + this.toString() + "\" disposed or crashed!");
    // Events sent before start() are discarded.
    if(!started) return;
    current.add(stamp);
  }

  public final State getState(){
    return state;
  }

  /**
   * Returns to the initial state. Queued like a stamp, so it happens on the loop thread; the
   * initial state is then asked once with a null stamp.
   */
  public final void reset(){
    enqueue(resetStamp);
  }

  /**
   * Follows transitions until handle() returns null or the current state. Each state after the
   * first is asked again with a null stamp, so chained transitions happen within one event.
   */
  private final void transit(Stamp stamp){
    State testState;
    while((testState= state.handle(stamp)) != null && testState != state){
      if(!testState.isAttachedTo(this)) throw new Error("statemachine \"" + this.toString() + "\" attempt to transit to foreign state \"" + testState.toString() + "\"");
      state.exit();
      state= testState;
      state.enter();
      stamp= null;
    }
  }

  public final void run(){  // EVENT LOOP
    try{
      while(!disposed){
        Stamp stamp= (Stamp)current.take();
        if(stamp == resetStamp){
          state.exit();
          state= initial;
          state.enter();
          stamp= null;
        }
        transit(stamp);
      }
    }catch(Throwable e){
      e.printStackTrace();
      disposed= true;
    }
  }

  public final String toString(){
    return name;
  }


  private String name;
  private PrintStream log;
  private State initial;
  private State state;
  private MessageQueue current;
  private boolean started;
  private boolean disposed;
  private boolean transiting;
  private final Stamp resetStamp= new Stamp("reset");

}
