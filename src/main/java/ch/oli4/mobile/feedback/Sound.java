/*
 * Loads one sound from the resources of the payload's class and plays it, either once or looping.
 * The constructor tries the name with each known extension in turn and keeps the first player that
 * realizes and prefetches. It records that resource and its MIME type so loop can build a new
 * player later. If no extension loads, execute, release and stop return at once. execute plays
 * once, release loops until stopped, and stop halts playback.
 */
package ch.oli4.mobile.feedback;

import ch.oli4.mobile.waotch.Config;

import javax.microedition.media.Control;
import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class Sound implements Action{

  private Player player;
  private VolumeControl volumeControl;
  private Object owner;
  private String locator;
  private String mimeType;
  private boolean loaded= false;

  public Sound(String locator, Object payload){
    // Parallel arrays: index i pairs a MIME type with its extension, and the order is the search
    // order, so a .wav file wins over an .mp3 file of the same name.
    String[] mimeTypes= new String[]{ "audio/x-wav", "audio/mpeg", "audio/midi" };
    String[] extensions= new String[]{ ".wav", ".mp3", ".mid" };

    for(int i=0; i<mimeTypes.length; i++){
      try{
        player= Manager.createPlayer(payload.getClass().getResourceAsStream(locator + extensions[i]), mimeTypes[i]);
        player.realize();
        player.prefetch();
        volumeControl= findVolumeControl(player);

        owner= payload;
        this.locator= locator + extensions[i];
        mimeType= mimeTypes[i];
        loaded= true;
        break;
      }catch(Exception e){
        // Closes a partly set up player before the next extension is tried.
        if(player != null) player.close();
        continue;
      }
    }
    if(!loaded) System.out.println("sound " + locator + " not found!");
  }

  /**
   * Returns the player's first VolumeControl, or null when it has none or the lookup throws; loop
   * then leaves the level unchanged.
   */
  private VolumeControl findVolumeControl(Player player){
    if(player == null) return null;
    try{
      Control[] controls= ((Controllable)player).getControls();
      for(int i= 0; i < controls.length; i++)
      if(controls[i] instanceof VolumeControl) return (VolumeControl)controls[i];
    }catch(Exception e){
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Makes at most two attempts. A failed attempt replaces the player with a fresh one from the
   * same resource, so the next attempt starts clean.
   * A player that is closed (the host closes it once its sound has played to the end) is replaced
   * the same way before the first attempt.
   */
  private void loop(int count){
    if(!loaded) return;
    for(int i=0; i < 2; i++){  // max. retries
      try{
        // On the first pass, a closed player is sent straight to the reopen path below.
        if(i == 0 && player.getState() == Player.CLOSED) throw new IllegalStateException();
        player.stop();
        player.setLoopCount(count);
        player.setMediaTime(0);
        // Scales the configured volume by 100 / 8, for example 4 * 100 / 8 = 50.
        if(volumeControl != null) volumeControl.setLevel((Config.getInstance().volume * 100/ 8));
        player.start();
        return;
      }catch(Exception e){
        if(!(e instanceof IllegalStateException)) System.out.println("Sound.loop() failed!");
        // reopen
        try{
          player.stop();
          player.deallocate();
          player.close();
        }catch(Exception e2){
          System.out.println("Sound.reOpen() stop/deallocate failed!");
        }
        try{
          // Rebuilds from the resource and MIME type that the constructor stored, so a later
          // attempt or call starts with a fresh player.
          player= Manager.createPlayer(owner.getClass().getResourceAsStream(locator), mimeType);
          player.prefetch();
          volumeControl= findVolumeControl(player);
        }catch(Exception e2){
          System.out.println("Sound.reOpen() create/prefetch() failed!");
        }
      }
    }
  }

  public final void execute(){
    loop(1);
  }

  public final void stop(){
    if(!loaded) return;
    try{ player.stop(); }catch(Exception e){ System.out.println("Sound.loop() failed!"); }
  }

  /**
   * A loop count of -1 makes the player repeat until it is stopped.
   */
  public final void release(){ loop(-1); }

}
