package ch.oli4.mobile.license;

public final class Numbers {
  /**
   * acos of the value clamped to [-1, 1], so rounding slips give no NaN.
   */
  public static double safeAcos(double value) {
    return Math.acos(clamp(value, -1.0, 1.0));
  }

  public static int clamp(int value, int min, int max) {
    return Math.max(min, Math.min(max, value));
  }

  public static double clamp(double value, double min, double max) {
    return Math.max(min, Math.min(max, value));
  }
}
