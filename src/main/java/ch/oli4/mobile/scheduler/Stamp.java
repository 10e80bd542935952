/*
 * A named event that carries a millisecond timestamp, set at creation and changeable later; its
 * name is its string form.
 */
package ch.oli4.mobile.scheduler;

public final class Stamp{

  public Stamp(String name){
    this.name= name;
    this.time= System.currentTimeMillis();
  }

  public final void setTime(long time){
    this.time= time;
  }

  public final long getTime(){
    return time;
  }

  public final String toString(){
    return name;
  }

  private String name;
  private long time;

}
