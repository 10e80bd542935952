package ch.oli4.mobile.waotch.alarm;

/**
 * A melody the alarm plays: its notes and how often.
 */
public final class Alarm {
    String pattern;
    int count;
}
