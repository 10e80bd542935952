/*
 * Notifies the shared PauseNotifier, then sleeps the calling thread; any exception from the sleep
 * is swallowed.
 */
package ch.oli4.mobile.scheduler;

public final class Pacer{

  private static PauseNotifier clock= new PauseNotifier(true);

  public static void pause(long milliseconds){
    clock.notifyPause();
    try{
      Thread.sleep(milliseconds);
    }catch(Exception e){}
  }

}
