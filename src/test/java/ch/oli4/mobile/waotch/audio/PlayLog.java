package ch.oli4.mobile.waotch.audio;

import java.io.PrintStream;
import java.util.Calendar;

/** Keeps the sequencer's "sequencer play" log lines: what the player is asked to play. */
final class PlayLog extends PrintStream {
  private final PrintStream out = System.out;
  private final StringBuffer lines = new StringBuffer();

  PlayLog() {
    super(System.out, true);
    System.setOut(this);
  }

  public void println(String line) {
    if (line.startsWith("sequencer play ")) lines.append(line.substring(15)).append('\n');
    out.println(line);
  }

  String text() {
    return lines.toString();
  }

  int count(String line) {
    String all = text();
    int n = 0;
    for (int i = all.indexOf(line + "\n"); i >= 0; i = all.indexOf(line + "\n", i + 1)) n++;
    return n;
  }

  /** Waits (at most 5 s) until the line was asked for n times. */
  void await(String line, int n) throws InterruptedException {
    for (int i = 0; i < 250 && count(line) < n; i++) Thread.sleep(20);
  }

  public void close() {
    System.setOut(out);
  }

  /** The clock offset that makes the time today's hh:mm:ss.700. */
  static long offsetTo(int hour, int minute, int second) {
    Calendar c = Calendar.getInstance();
    c.set(Calendar.HOUR_OF_DAY, hour);
    c.set(Calendar.MINUTE, minute);
    c.set(Calendar.SECOND, second);
    c.set(Calendar.MILLISECOND, 700);
    return c.getTime().getTime() - System.currentTimeMillis();
  }
}
