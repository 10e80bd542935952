/*
 * Contract every feedback step implements: execute it, stop it early, or release it.
 */
package ch.oli4.mobile.feedback;

public interface Action{

  void execute();
  void stop();
  void release();

}
