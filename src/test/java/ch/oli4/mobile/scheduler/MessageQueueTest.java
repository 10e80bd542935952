package ch.oli4.mobile.scheduler;

import static org.junit.Assert.assertEquals;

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
}
