/*
 * Keeps single values in MIDP record stores, one store per name, with the value held as text in
 * record 1. Each save opens the store, creating it if needed, overwrites record 1 and closes the
 * store. Each load opens the store, adds records until there are enough, reads record 1 and closes
 * it. Booleans and ints are written as text and parsed back, and their loads return the given
 * default on any failure.
 */
package ch.oli4.mobile.license;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class PersistentStore {
  private RecordStore store;

  private PersistentStore(String name, boolean create) throws RecordStoreException {
    // The store is created if it is missing, even for loads. The flag is passed as the writable
    // argument, with authmode 0.
    store = RecordStore.openRecordStore(name, true, 0, create);
  }

  public static void saveBoolean(String name, boolean data) throws RecordStoreException {
    PersistentStore ps = new PersistentStore(name, true);
    byte[] buffer = String.valueOf(data).getBytes();
    ps.store.setRecord(1, buffer, 0, buffer.length);
    ps.store.closeRecordStore();
  }

  public static boolean loadBoolean(String name, boolean defaultValue) {
    boolean rv = false;
    try {
      PersistentStore ps = new PersistentStore(name, false);

      ps.ensureRecords(1);
      // Stored text other than "true", in any letter case, reads as false. The default is returned
      // only when an exception occurs.
      rv = new String(ps.store.getRecord(1)).toLowerCase().equals("true");
      ps.store.closeRecordStore();
    } catch (Exception e) {
      rv = defaultValue;
    }
    return rv;
  }

  public static void saveInt(String name, int data) throws RecordStoreException {
    PersistentStore ps = new PersistentStore(name, true);
    byte[] buffer = String.valueOf(data).getBytes();
    ps.store.setRecord(1, buffer, 0, buffer.length);
    ps.store.closeRecordStore();
  }

  public static int loadInt(String name, int defaultValue) {
    int rv = 0;
    try {
      PersistentStore ps = new PersistentStore(name, false);

      ps.ensureRecords(1);
      rv = Integer.parseInt(new String(ps.store.getRecord(1)));
      ps.store.closeRecordStore();
    } catch (Exception e) {
      rv = defaultValue;
    }
    return rv;
  }

  public static void saveString(String name, String data) throws RecordStoreException {
    PersistentStore ps = new PersistentStore(name, true);
    byte[] buffer;
    // An empty string is stored as a single space, so loadString later returns " " rather than "".
    if ((buffer = data.getBytes()).length == 0) {
      buffer = " ".getBytes();
    }
    ps.store.setRecord(1, buffer, 0, buffer.length);
    ps.store.closeRecordStore();
  }

  /**
   * Unlike the other loads, this one throws, so LicenseManager treats a missing value as an
   * exception. Bytes are decoded with the platform's default charset.
   */
  public static String loadString(String name) throws RecordStoreException {
    PersistentStore ps = new PersistentStore(name, false);

    ps.ensureRecords(1);
    String rv = new String(ps.store.getRecord(1));
    ps.store.closeRecordStore();
    return rv;
  }

  public static String loadStringOrDefault(String name, String defaultValue) {
    String rv;
    try {
      rv = loadString(name);
    } catch (Exception e) {
      rv = defaultValue;
    }
    return rv;
  }

  /**
   * Appends empty records until the store holds n+1 of them. For n=1 that means two records, so
   * record 1 exists even in a new store.
   */
  private void ensureRecords(int n) throws RecordStoreException {
    while (store.getNumRecords() < n + 1) {
      byte[] data = new byte[0];
      store.addRecord(data, 0, data.length);
    }
  }
}
