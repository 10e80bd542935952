package ch.oli4.mobile.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.Iterator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.util.MemoryRecordStoreManager;

public class LicenseManagerTest {

  /** A fresh record store in memory, as MicroEmulator's "--rms memory" gives. */
  @BeforeClass
  public static void freshStore() {
    if (MIDletBridge.getMicroEmulator() != null) return;
    final MemoryRecordStoreManager rms = new MemoryRecordStoreManager();
    MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(
        MicroEmulator.class.getClassLoader(), new Class[] { MicroEmulator.class },
        (proxy, method, args) -> method.getName().equals("getRecordStoreManager") ? rms : null));
  }

  /** An install that is not activated is not usable, so the trial watcher runs. */
  @Test
  public void unactivatedInstallRunsTheTrialWatcher() {
    assertFalse(LicenseManager.getInstanceWithSeed(SerialKey.checksum("nepi")).isUsable());
    boolean watching = false;
    for (Iterator it = Thread.getAllStackTraces().values().iterator(); it.hasNext(); ) {
      StackTraceElement[] stack = (StackTraceElement[]) it.next();
      for (int i = 0; i < stack.length; i++)
        watching |= stack[i].getClassName().equals(ActivationWatcher.class.getName());
    }
    assertTrue(watching);
  }

  /** On a fresh install a wrong (well-formed) key is checked and refused. */
  @Test
  public void wrongActivationKeyIsRefused() {
    LicenseManager manager = LicenseManager.getInstanceWithSeed(SerialKey.checksum("nepi"));
    // the store as a first start leaves it (a face started by another test renews the memory store)
    PersistentStore.loadStringOrDefault("activation-key", "");
    try {
      manager.activate(manager.getMidletKey().toString());
      fail("a wrong key was accepted");
    } catch (Exception e) {
      assertEquals("wrong activation key", e.getMessage());
    }
    assertFalse(manager.isUsable());
  }
}
