/*
 * Holds the app's license state as a lazily created singleton. On construction it loads a
 * per-install key from persistent storage, or generates one and saves it. It then loads any saved
 * activation key and checks it. If the result is not usable, an ActivationWatcher thread starts
 * the trial countdown. activate() turns a user's code into a stored activation key and runs the
 * same check, and the listener set here is the one the watcher calls on expiry.
 */
package ch.oli4.mobile.license;

import ch.oli4.mobile.scheduler.Pacer;

public final class LicenseManager {
  private static LicenseManager instance = null;
  private LicenseKey midletKey;
  private LicenseKey activationKey;
  private boolean activated = false;
  private boolean fullVersion = false;
  private TrialExpiryListener expiryListener = null;

  private LicenseManager() {
    this(-1);
  }

  /**
   * A negative seed leaves the random key as it is. A key that loads from storage is always
   * preferred, so the seed matters only when loading fails.
   */
  private LicenseManager(int seed) {
    try {
      midletKey = new SerialKey(PersistentStore.loadString("midlet-key"), true);
    } catch (Exception e) {
      try {
        midletKey = new SerialKey(2);
        if (seed >= 0) {
          midletKey.embedBits(seed);
        }
        PersistentStore.saveString("midlet-key", midletKey.toString());
      } catch (Exception e1) {
        e1.printStackTrace();
      }
    }

    // Any failure here, such as a missing record or a checksum mismatch, leaves the manager
    // unactivated.
    try {
      activationKey =
        new SerialKey(PersistentStore.loadString("activation-key"), true);
      checkActivation();
    } catch (Exception e) {
      activationKey = null;
    }

    if (!isUsable())
      new Thread(new ActivationWatcher(this)).start();
  }

  public static LicenseManager getInstance() {
    if (instance == null) {
      instance = new LicenseManager();
    }
    return instance;
  }

  /**
   * The seed is used only if this call creates the instance. Later calls return the existing
   * manager whatever value they pass.
   */
  public static LicenseManager getInstanceWithSeed(int someRandomValue) {
    if (instance == null) {
      instance = new LicenseManager(someRandomValue);
    }
    return instance;
  }

  public final void setExpiryListener(
    TrialExpiryListener expiryListener) {
    this.expiryListener = expiryListener;
  }

  /**
   * Two built-in keys, each derived six times, grant full or basic activation. Otherwise the
   * activation key must equal the install key derived 44 times.
   */
  private void checkActivation() {
    if (activationKey.matches(new SerialKey("TMENO-GAHFK", false).derive(6))) {
      activated = true;
      fullVersion = true;
    } else if (activationKey.matches(new SerialKey("CLDCP-SONZM", false).derive(6))) {
      activated = true;
      fullVersion = false;
    } else {
      activated = midletKey.derive(44).matches(activationKey);
      fullVersion = false;
    }
  }

  public final boolean isUsable() {
    if (!activated) {
      return false;
    }
    return true;
  }

  public final boolean isFullyActivated() {
    if ((activated) && (fullVersion)) {
      return true;
    }
    return false;
  }

  public final LicenseKey getMidletKey() {
    return midletKey;
  }

  public final void activate(String activationCode) throws Exception
  {
    if (!activated) {
      try
      {
        // What gets stored is the entered code derived 13 times, not the code itself.
        activationKey = new SerialKey(activationCode, true).derive(13);

        PersistentStore.saveString("activation-key", activationKey.toString());
        checkActivation();
      } catch (Exception e) {
        // Failed attempts wait one second before the error reaches the caller.
        Pacer.pause(1000L);
        throw e;
      }

      if (!activated) {
        Pacer.pause(1000L);
        throw new Exception("wrong activation key");
      }
    }
  }

  /**
   * A package-level accessor that ActivationWatcher uses to read the listener.
   */
  static TrialExpiryListener getExpiryListener(LicenseManager manager) {
    return manager.expiryListener;
  }
}
