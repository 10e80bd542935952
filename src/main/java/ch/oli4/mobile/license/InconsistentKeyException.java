/*
 * An unchecked error raised when a parsed key's trailing checksum group does not match its digits.
 */
package ch.oli4.mobile.license;

public final class InconsistentKeyException extends NumberFormatException {
  public InconsistentKeyException(SerialKey key) {
    super("inconsistent key");
  }
}
