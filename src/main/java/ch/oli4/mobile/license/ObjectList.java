/*
 * A small list contract covering adding, inserting, replacing, removing, indexed reads, size and
 * enumeration. ObjectArrayList implements it.
 */
package ch.oli4.mobile.license;

import java.util.Enumeration;

public abstract interface ObjectList {
  public abstract void add(Object paramObject);

  public abstract void insert(int paramInt, Object paramObject);

  public abstract void set(int paramInt, Object paramObject);

  public abstract Object removeFirst(int paramInt);

  public abstract Object get(int paramInt);

  public abstract int size();

  public abstract Enumeration elements();
}
