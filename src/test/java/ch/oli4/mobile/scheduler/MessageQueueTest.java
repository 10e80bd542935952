package ch.oli4.mobile.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class MessageQueueTest {

  /** A queue holding exactly 64 items (its list is full) gives them all back in order. */
  @Test
  public void fullQueueIsTakenInOrder() {
    MessageQueue queue = new MessageQueue();
    for (int i = 0; i < 64; i++) queue.add("m" + i);
    for (int i = 0; i < 64; i++) assertEquals("m" + i, queue.take());
    assertEquals(0, queue.size());
  }

  /** A state that throws an ordinary exception leaves its machine dead: later events raise an Error. */
  @Test
  public void crashedMachineRefusesEvents() throws InterruptedException {
    final Stamp boom = new Stamp("boom");
    StateMachine machine = new StateMachine("crash");
    machine.addState(new State("throwing") {
      public State handle(Stamp stamp) {
        if (stamp == boom) throw new IllegalStateException("boom");
        return null;
      }
    });
    machine.start();
    machine.enqueue(boom);
    for (int i = 0; i < 50; i++) {
      Thread.sleep(20);
      try {
        machine.enqueue(null);
      } catch (Error e) {
        return;
      }
    }
    fail("events after the crash are dropped silently");
  }
}
