package ch.oli4.mobile.scheduler;

/**
 * Must be attached through StateMachine.addState before it can become a transition target.
 */
public abstract class State{ // represents a single state

  private State(){}

  public State(String name){
    this.machine= null;
    this.name= name;
  }

  final void attach(StateMachine machine){
    this.machine= machine;
  }

  final boolean isAttachedTo(StateMachine machine){
    if(this.machine == machine) return true;
    return false;
  }

  public void enter(){}

  /**
   * Returns the next state, or this or null to stay. The stamp is null for internal re-evaluation.
   */
  public abstract State handle(Stamp stamp);

  public void exit(){}

  public String toString(){
    return name;
  }


  private String name;
  private StateMachine machine;

}
