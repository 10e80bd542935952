/*
 * A growable list of objects backed by an array that starts with 64 slots and doubles when full.
 */
package ch.oli4.mobile.license;

import java.util.Enumeration;

public final class ObjectArrayList implements ObjectList {
  /**
   * Allocated here, so every instance starts with 64 slots.
   */
  private Object[] elements = new Object[64];
  private int size = 0;

  public ObjectArrayList() {
    this(64);
  }

  private ObjectArrayList(int initialCapacity) {
  }

  /**
   * Grows once size reaches capacity, for example from a full 64-slot array to 128 slots, copying
   * all 64 entries.
   */
  private void ensureCapacity() {
    if (size >= elements.length) {
      Object[] newElements = new Object[elements.length << 1];
      System.arraycopy(elements, 0, newElements, 0, elements.length);
      elements = newElements;
    }
  }

  public final void add(Object object) {
    ensureCapacity();
    elements[size] = object;
    size += 1;
  }

  /**
   * Moves every element up one slot and stores the new object at slot 0.
   */
  public final void insert(int index, Object object) {
    ensureCapacity();
    System.arraycopy(elements, 0, elements, 1, size);
    elements[0] = object;
    size += 1;
  }

  public final void set(int index, Object object) {
    elements[index] = object;
  }

  /**
   * Returns slot 0 and shifts the rest down one slot. On an empty list the copy length is -1, so
   * arraycopy throws.
   */
  public final Object removeFirst(int index) {
    Object object = elements[0];
    System.arraycopy(elements, 1, elements, 0, size - 1);
    size -= 1;
    return object;
  }

  public final Object get(int index) {
    return elements[index];
  }

  public final int size() {
    return size;
  }

  public final Enumeration elements() {
    return new ListEnumerator(this);
  }

  /**
   * Copies only the first size slots, so spare capacity is not exposed.
   */
  public final Object[] toArray() {
    Object[] object = new Object[size];
    System.arraycopy(elements, 0, object, 0, object.length);
    return object;
  }

  /**
   * Lets ListEnumerator read the size field directly.
   */
  static int sizeOf(ObjectArrayList list) {
    return list.size;
  }
}
