package ch.oli4.mobile.waotch.alarm;

/**
 * Marks the alarm handler (no caller names a member).
 */
public interface AlarmControl {
}
