/*
 * Walks an ObjectArrayList from index 0. It reads the list's current size on every call, so
 * elements added during the walk are returned too.
 */
package ch.oli4.mobile.license;

import java.util.Enumeration;
import java.util.NoSuchElementException;

final class ListEnumerator implements Enumeration {
  private ObjectArrayList list;
  private int index;

  ListEnumerator(ObjectArrayList list) {
    this.list = list;
    index = 0;
  }

  public final boolean hasMoreElements() {
    if (index < ObjectArrayList.sizeOf( list)) {
      return true;
    }
    return false;
  }

  public final Object nextElement() {
    if (index < ObjectArrayList.sizeOf( list)) {
      return list.get(index++);
    }
    // An exhausted enumeration throws instead of returning null.
    throw new NoSuchElementException("ArrayListEnumerator");
  }
}
