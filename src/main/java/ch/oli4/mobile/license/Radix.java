package ch.oli4.mobile.license;

public final class Radix {
  /**
   * The largest value that the given number of digits holds in the radix, e.g. 26^5 - 1.
   */
  public static int maxValue(int radix, int digits) {
    int value = 1;
    for (int i = 0; i < digits; i++) {
      value *= radix;
    }
    return value - 1;
  }
}
