/*
 * A key held as an array of integers. Each integer is shown as a five-letter base-26 group from
 * AAAAA to ZZZZZ, and the groups are joined by hyphens with a checksum group at the end. Keys are
 * built by parsing such text, with or without checking the checksum, or by random generation.
 * derive() maps each value through repeated reseeded java.util.Random draws, and matches()
 * compares keys element by element. Radix.maxValue(26, 5) is the inclusive upper bound that
 * formatElement accepts for one group.
 */
package ch.oli4.mobile.license;

import java.util.Random;

public final class SerialKey
  implements LicenseKey
{
  private int[] digits;

  public SerialKey(String key, boolean checkValidity)
  {
    parseKey(key, checkValidity);
  }

  public SerialKey(int elements)
  {
    Random random = new Random(System.currentTimeMillis());

    digits = new int[elements];
    // Seeding with the current time means keys created in the same millisecond get equal values.
    for (int i = 0; i < digits.length; i++)
      digits[i] = (Math.abs(random.nextInt()) % (Radix.maxValue(26, 5) + 1));
  }

  /**
   * Casts the argument to SerialKey, so any other LicenseKey type throws ClassCastException. Keys
   * of different lengths never match.
   */
  public final boolean matches(LicenseKey other)
  {
    if (((SerialKey)other).digits.length != digits.length) {
      return false;
    }
    for (int i = 0; i < digits.length; i++) {
      if (((SerialKey)other).digits[i] != digits[i]) {
        return false;
      }
    }
    return true;
  }

  /**
   * Spreads the low eight bits over the digits, starting at index 2 and wrapping by the key
   * length. Bit b sets or clears bit 2b of digit (b+2) % length. With two digits, bits 0, 2, 4 and
   * 6 go to digit 0 and bits 1, 3, 5 and 7 go to digit 1. A negative vector changes nothing.
   */
  public final void embedBits(int bitvector)
  {
    if (bitvector >= 0)
    {
      for (int bit = 0; bit < 8; bit++) {
        int bitValue = (bitvector >> bit & 0x1) != 0 ? 1 : 0;
        int mask = 1 << (bit << 1);

        int pos = (bit + 2) % digits.length;
        if (bitValue != 0)
        {
          digits[pos] |= mask;
          // If a set bit pushes the value above the group bound, only its low 16 bits are kept.
          if (digits[pos] > Radix.maxValue(26, 5)) {
            digits[pos] &= 65535;
          }
        }
        else {
          digits[pos] &= ~mask;
        }
      }
    }
  }

  /**
   * Adds character codes to a base of 170 and keeps the low byte. For "AB": 170+65+66=301, and 301
   * & 0xFF = 45.
   */
  public static int checksum(String data)
  {
    int sum = 170;
    for (int i = 0; i < data.length();
      i++) {
      sum += data.charAt(i);
    }
    return sum & 0xFF;
  }

  /**
   * Each round seeds a new Random with the previous output and takes its first value modulo the
   * group range. The result is therefore repeatable for a given input and count, and zero
   * iterations return the input unchanged.
   */
  private static final int scramble(int in, int iterations)
  {
    int out = in;
    for (int i = 0; i < iterations;
      i++) {
      out = Math.abs(new Random(out).nextInt()) % (Radix.maxValue(26, 5) + 1);
    }
    return out;
  }

  public final LicenseKey derive(int derivation)
  {
    // The random fill of the new key is overwritten, so only its length is used.
    SerialKey key = new SerialKey(digits.length);
    for (int i = 0; i < digits.length;
      i++) {
      key.digits[i] = scramble(digits[i], derivation);
    }
    return key;
  }

  /**
   * The output always has one more group than the key has digits, so a two-digit key renders as
   * three groups. A digit outside the group range throws NumberFormatException.
   */
  public final String format(boolean includeChecksum)
  {
    StringBuffer buffer = new StringBuffer();

    for (int i = 0; i < digits.length;
      i++) {
      buffer.append(formatElement(digits[i]));
      if (i < digits.length - 1) {
        buffer.append("-");
      }
    }
    // the checksum element is always appended
    buffer.append("-");
    buffer.append(formatElement(computeChecksum()));

    return buffer.toString();
  }

  public final String toString()
  {
    return format(true);
  }

  /**
   * With verify set, the last group is the checksum and must equal computeChecksum over the other
   * groups. A verified key therefore has one digit fewer than it has groups.
   */
  private void parseKey(String key, boolean verify)
  {
    ObjectList elements = new ObjectArrayList();

    KeyTokenizer tokenizer = new KeyTokenizer(key, "-");
    while (tokenizer.hasMoreTokens()) {
      elements.add(new Integer(parseElement(tokenizer.nextToken())));
    }
    if (elements.size() == 0) {
      throw new NumberFormatException("empty key");
    }

    if (verify)
    {
      digits = new int[elements.size() - 1];
      for (int i = 0; i < digits.length; i++) {
        digits[i] = ((Integer)elements.get(i)).intValue();
      }
      int storedChecksum = ((Integer)elements.get(elements.size() - 1)).intValue();

      if (storedChecksum != computeChecksum()) {
        throw new InconsistentKeyException(
          this);
      }
    } else {
      digits = new int[elements.size()];
      for (int i = 0; i < digits.length; i++)
        digits[i] = ((Integer)elements.get(i)).intValue();
    }
  }

  /**
   * XORs all the digits together and scrambles the result once, so the order of the digits does
   * not affect the checksum.
   */
  private int computeChecksum()
  {
    int checksum = 0;
    for (int i = 0; i < digits.length;
      i++) {
      checksum ^= digits[i];
    }
    return scramble(checksum, 1) % (Radix.maxValue(26, 5) + 1);
  }

  /**
   * Reads five letters as a base-26 number, most significant letter first and ignoring case. For
   * example, "AAAAB" is 1 and "AAABA" is 26.
   */
  private static int parseElement(String element)
  {
    if (element.length() != 5) {
      throw new NumberFormatException("wrong key element length: " + element);
    }

    element = element.toUpperCase();
    int value = 0;
    for (int i = 0; i < 5;
      i++) {
      value *= 26;
      int digitValue = element.charAt(i) - 'A';
      if ((digitValue < 0) || (digitValue >= 26)) {
        throw new NumberFormatException(
          new StringBuffer().append("wrong key element digit: '").append(element.charAt(i)).append( "'").toString());
      }
      value += digitValue;
    }

    return value;
  }

  /**
   * Reverses parseElement by filling letters from the right. For example, 27 gives 27%26=1 (B),
   * then 1%26=1 (B), so the result is "AAABB".
   */
  private static String formatElement(int element)
  {
    if ((element < 0) || (element > Radix.maxValue(26, 5)))
      throw new NumberFormatException(
        new StringBuffer().append("key element out of range: ").append(element).toString());
    char[] digits = new char[5];
    for (int i = 0; i < digits.length;
      i++) {
      digits[(digits.length - i - 1)] = ((char)(element % 26 + 65));
      element /= 26;
    }
    return new String(digits);
  }
}
