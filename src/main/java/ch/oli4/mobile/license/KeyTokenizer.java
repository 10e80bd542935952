/*
 * Splits a string on a delimiter that may be several characters long. Each piece is trimmed and
 * empty pieces are skipped, and the next token is always read ahead.
 */
package ch.oli4.mobile.license;

public final class KeyTokenizer {
  private String source;
  private String delimiter;
  private int position = 0;
  private String token = null;

  public KeyTokenizer(String newSource, String newDelimiter) {
    source = newSource;
    delimiter = newDelimiter;
    advance();
  }

  /**
   * Sets token to the next non-empty trimmed piece, or to null once the source is used up. For
   * example, "A--B" with "-" gives "A" then "B", and a trailing delimiter adds no empty token.
   */
  private void advance() {
    do {
      if (position == source.length()) {
        token = null;
        return;
      }
      int end;
      if ((end = source.indexOf(delimiter, position)) >= 0) {
        token = source.substring(position, end);
        position = end + delimiter.length();
      } else {
        token = source.substring(position);
        position = source.length();
      }

      token = token.trim();
    } while (token.length() == 0);
  }

  public final boolean hasMoreTokens() {
    if (token != null) {
      return true;
    }
    return false;
  }

  /**
   * Returns the token that was read ahead and then reads the next one, so the result is null once
   * hasMoreTokens is false.
   */
  public final String nextToken() {
    String retval = token;
    advance();
    return retval;
  }
}
