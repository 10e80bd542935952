/*
 * Plays a named sound through up to two Sound instances, each created on first use. A call less
 * than 7.5 seconds after the previous call switches to the other instance. For example, calls at 0
 * s and 3 s use instances 0 and 1. stop and release do nothing.
 */
package ch.oli4.mobile.feedback;

public final class SoundPool implements Action{

  private String name;
  private Object payload;
  private Sound[] sounds;
  private int index= 0;
  private long lastPlayed= 0;

  public SoundPool(String name, Object payload){
    this.name= name;
    this.payload= payload;
    this.sounds= new Sound[2];
    for(int i= 0; i < sounds.length; i++) sounds[i]= null;
  }

  public final void execute(){
    long now= System.currentTimeMillis();
    if((now-lastPlayed) < 7500L)
    if(++index >= sounds.length) index= 0;  // quick replays alternate between the pooled sounds

    lastPlayed= now;
    if(sounds[index] == null) sounds[index]= new Sound(name, payload);
    sounds[index].execute();
  }

  public final void stop(){}

  public final void release(){}

}
