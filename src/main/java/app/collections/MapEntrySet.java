/*
 * Presents the map held by a MapCollections as a Set view, of entries in mode 0 and of keys
 * otherwise, reading and writing through its index methods so that changes reach the backing store
 * at once. Key mode mostly works by key index, but retainAll, removeAll and containsAll go through
 * getMap and so need the store to be in map mode. Operations the view does not support throw
 * UnsupportedOperationException.
 */
package app.collections;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// Mode 0 is the entry set of the map, any other mode its key set.
public final class MapEntrySet implements Set {
  public final int mode;
  public final MapCollections collections;

  public MapEntrySet(MapCollections collections, int mode) {
    this.mode = mode;
    this.collections = collections;
  }

  @Override
  public final boolean isEmpty() {
    return collections.size() == 0;
  }

  /**
   * Each element must be a Map.Entry, or the cast throws. Success is judged by size alone, so an
   * entry that only replaces the value of an existing key reports false.
   */
  @Override
  public final boolean addAll(Collection collection) {
    switch (mode) {
      case 0:
        int oldSize = this.collections.size();
        for (Object p1 : (Collection<?>) collection) {
          Map.Entry entry = (Map.Entry) p1;
          this.collections.insert(entry.getKey(), entry.getValue());
        }

        return oldSize != this.collections.size();
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * Uses the map's own key-set iterator to remove each key that the argument does not contain; the
   * result is true when the size dropped.
   */
  @Override
  public final boolean retainAll(Collection objCollection) {
    switch (mode) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        Map map = collections.getMap();
        int oldSize = map.size();
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
          Object object = it.next();
          if (!objCollection.contains(object)) {
            it.remove();
          }
        }
        return oldSize != map.size();
    }
  }

  /**
   * An empty argument gives true in both modes, and the first element not found ends the check
   * with false.
   */
  @Override
  public final boolean containsAll(Collection collection) {
    switch (mode) {
      case 0:
        for (Object p1 : collection) {
          if (this.contains(p1)) continue;
          return false;
        }

        return true;
      default:
        Map map = collections.getMap();
        Iterator it = collection.iterator();
        while (true) {
          if (!it.hasNext()) {
            return true;
          }
          if (!map.containsKey(it.next())) {
            break;
          }
        }
        return false;
    }
  }

  @Override
  public final boolean remove(Object obj) {
    switch (mode) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        int n = collections.indexOfKey(obj);
        if (n >= 0) {
          collections.removeAt(n);
          return true;
        }
        return false;
    }
  }

  /**
   * In entry mode the cast runs first, so a non-entry argument throws ClassCastException instead.
   */
  @Override
  public final boolean add(Object obj) {
    switch (mode) {
      case 0:
        Map.Entry entry = (Map.Entry) obj;
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * Removes each element as a key from the map; duplicates and absent keys leave the size
   * unchanged and so do not count toward the result.
   */
  @Override
  public final boolean removeAll(Collection collection) {
    switch (mode) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        Map map = collections.getMap();
        int oldSize = map.size();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
          Object object = it.next();
          map.remove(object);
        }
        return oldSize != map.size();
    }
  }

  /**
   * An entry matches only when its key is present and the stored value equals its value, with two
   * nulls counting as equal; objects that are not entries never match.
   */
  @Override
  public final boolean contains(Object p1) {
    switch (mode) {
      case 0:
        if (p1 instanceof Map.Entry) {
          Map.Entry entry = (Map.Entry) p1;
          Object object = entry.getKey();
          int n = this.collections.indexOfKey(object);
          if (n >= 0) {
            Object object2 = this.collections.getKeyOrValue(n, 1);
            Object object3 = entry.getValue();
            return object2 == object3
                || object2 != null && object2.equals(object3);
          }
          return false;
        }
        return false;
      default:
        return this.collections.indexOfKey(p1) >= 0;
    }
  }

  @Override
  public final Iterator iterator() {
    // The key iterator is given 0 here, where the values view passes 1.
    return mode == 0 ? new EntryIterator(this.collections) : new IndexIterator(this.collections, 0);
  }

  /**
   * Both modes empty the entire backing store, not just this view.
   */
  @Override
  public final void clear() {
    switch (mode) {
      case 0:
        this.collections.clear2();
        return;
      default:
        this.collections.clear2();
        return;
    }
  }

  @Override
  public final Object[] toArray() {
    switch (mode) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        int count = this.collections.size();
        Object[] keys = new Object[count];
        for (int i = 0; i < count; i++) {
          keys[i] = this.collections.getKeyOrValue(i, 0);
        }
        return keys;
    }
  }

  @Override
  public final boolean equals(Object p1) {
    switch (mode) {
      case 0:
        return MapCollections.setEquals(this, p1);
      default:
        return MapCollections.setEquals(this, p1);
    }
  }

  @Override
  public final int size() {
    switch (mode) {
      case 0:
        return collections.size();
      default:
        return collections.size();
    }
  }

  @Override
  public final Object[] toArray(Object[] p1) {
    switch (mode) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        return this.collections.copyToArray(p1, 0);
    }
  }

  /**
   * Follows the Set and Map.Entry hash contracts, so equal sets from other implementations hash
   * alike. Each entry adds its key hash XOR its value hash, with null counting as 0: hashes 3 and
   * 5 add 6. The backward loop order does not matter because addition commutes.
   */
  @Override
  public final int hashCode() {
    switch (mode) {
      case 0:
        int n = 0;
        for (int i = this.collections.size() - 1; i >= 0; --i) {
          Object key = this.collections.getKeyOrValue(i, 0);
          Object value = this.collections.getKeyOrValue(i, 1);
          n += (key == null ? 0 : key.hashCode())
              ^ (value == null ? 0 : value.hashCode());
        }
        return n;
      // Key mode sums the key hashes alone.
      default:
        int i = 0;
        for (int j = this.collections.size() - 1; j >= 0; --j) {
          Object key = this.collections.getKeyOrValue(j, 0);
          i += (key == null ? 0 : key.hashCode());
        }
        return i;
    }
  }
}
