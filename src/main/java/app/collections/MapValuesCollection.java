/*
 * Presents the values held by a MapCollections as a Collection view, reading and removing them by
 * index; in set mode the values are the set's elements. Adding is not supported.
 */
package app.collections;

import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection implements Collection {
  public final MapCollections collections;

  public MapValuesCollection(MapCollections collections) {
    this.collections = collections;
  }

  @Override
  public final boolean isEmpty() {
    return collections.size() == 0;
  }

  @Override
  public final boolean addAll(Collection collection) {
    throw new UnsupportedOperationException();
  }

  /**
   * After a removal the index steps back and the bound shrinks, so index i is examined again
   * rather than skipped, and the loop never reads past the reduced size.
   */
  @Override
  public final boolean retainAll(Collection collection) {
    int size = collections.size();
    boolean changed = false;
    for (int i = 0; i < size; i++) {
      if (!collection.contains(collections.getKeyOrValue(i, 1))) {
        collections.removeAt(i);
        i--;
        size--;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean contains(Object o) {
    return collections.indexOfValue(o) >= 0;
  }

  @Override
  public final boolean containsAll(Collection objCollection) {
    for (Object object : objCollection) {
      if (this.contains(object)) continue;
      return false;
    }
    return true;
  }

  @Override
  public final Iterator iterator() {
    return new IndexIterator(collections, 1);
  }

  /**
   * Clears the whole backing store, keys included.
   */
  @Override
  public final void clear() {
    collections.clear2();
  }

  /**
   * Copies the values in index order into a fresh array sized to the current count.
   */
  @Override
  public final Object[] toArray() {
    int size = collections.size();
    Object[] values = new Object[size];
    for (int i = 0; i < size; i++) {
      values[i] = collections.getKeyOrValue(i, 1);
    }
    return values;
  }

  @Override
  public final Object[] toArray(Object[] objArr) {
    return collections.copyToArray(objArr, 1);
  }

  @Override
  public final int size() {
    return collections.size();
  }

  /**
   * Uses the same step-back pattern as retainAll, removing every value that the argument contains.
   */
  @Override
  public final boolean removeAll(Collection collection) {
    int size = collections.size();
    boolean changed = false;
    for (int i = 0; i < size; i++) {
      if (collection.contains(collections.getKeyOrValue(i, 1))) {
        collections.removeAt(i);
        i--;
        size--;
        changed = true;
      }
    }
    return changed;
  }

  /**
   * Removes only the item at the index that indexOfValue returns, even when several keys hold
   * equal values.
   */
  @Override
  public final boolean remove(Object obj) {
    int n = collections.indexOfValue(obj);
    if (n >= 0) {
      collections.removeAt(n);
      return true;
    }
    return false;
  }

  @Override
  public final boolean add(Object e) {
    throw new UnsupportedOperationException();
  }
}
