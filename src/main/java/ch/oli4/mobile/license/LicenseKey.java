/*
 * Operations on a key: comparing two keys, embedding bits, deriving a new key in a numbered step,
 * and rendering the key as text.
 */
package ch.oli4.mobile.license;

public abstract interface LicenseKey {
  public abstract boolean matches(LicenseKey paramLicenseKey);

  public abstract void embedBits(int paramInt);

  public abstract LicenseKey derive(int paramInt);

  public abstract String format(boolean paramBoolean);
}
