/*
 * Adapts one backing store, an ArrayBackedMap when mode is 0 and an ArrayBackedSet otherwise, to
 * the index-based calls that the entry, key and value views make. In map mode the store's array
 * interleaves keys and values, so item i has its key at slot 2i and its value at slot 2i+1; in set
 * mode item i is slot i. Each method switches on mode and casts data, so data must match the mode
 * or a ClassCastException follows.
 */
package app.collections;

import java.lang.reflect.Array;
import java.util.Map;
import java.util.Set;

// Mode 0 wraps an ArrayBackedMap, any other mode an ArrayBackedSet.
public final class MapCollections {
  public final int mode;
  public final Object data;

  /**
   * The constructor leaves these view fields null.
   */
  public MapEntrySet entries;
  public MapEntrySet keys;
  public MapValuesCollection values;

  public MapCollections(int mode, Object data) {
    this.mode = mode;
    this.data = data;
  }

  /**
   * Follows the Set.equals contract of same size plus containment; a non-Set argument gives false,
   * and so does a containsAll that throws NullPointerException or ClassCastException.
   */
  public static boolean setEquals(Set set, Object obj) {
    if (set == obj) {
      return true;
    }
    if (obj instanceof Set) {
      Set<?> set2 = (Set<?>) obj;
      try {
        return set.size() == set2.size() && set.containsAll(set2);
      } catch (NullPointerException ignore) {
      } catch (ClassCastException ignore) {
      }
    }
    return false;
  }

  // only available for maps
  public final Map getMap() {
    switch (mode) {
      case 0:
        return (ArrayBackedMap) data;
      default:
        throw new UnsupportedOperationException("not a map");
    }
  }

  public final void clear2() {
    switch (mode) {
      case 0:
        ((ArrayBackedMap) data).clear();
        return;
      default:
        ((ArrayBackedSet) data).clear();
        return;
    }
  }

  /**
   * A spec of 0 selects the key and 1 the value; for index 3 and spec 1 the map slot is (3 << 1) +
   * 1 = 7. Set mode ignores the spec and returns the element at the index.
   */
  public final Object getKeyOrValue(int index, int key_value_spec) {
    switch (mode) {
      case 0:
        return ((ArrayBackedMap) data).array[(index << 1) + key_value_spec];
      default:
        return ((ArrayBackedSet) data).array[index];
    }
  }

  public final int indexOfKey(Object key) {
    switch (mode) {
      case 0:
        return ((ArrayBackedMap) data).indexOfKey(key);
      default:
        return ((ArrayBackedSet) data).indexOf(key);
    }
  }

  /**
   * In set mode keys and values are the same elements, so both lookups use the set's indexOf.
   */
  public final int indexOfValue(Object value) {
    switch (mode) {
      case 0:
        return ((ArrayBackedMap) data).indexOfValue(value);
      default:
        return ((ArrayBackedSet) data).indexOf(value);
    }
  }

  public final void insert(Object key, Object value) {
    switch (mode) {
      case 0:
        ((ArrayBackedMap) data).put(key, value);
        return;
      default:
        ((ArrayBackedSet) data).add(key);
        return;
    }
  }

  public final void removeAt(int item_index) {
    switch (mode) {
      case 0:
        ((ArrayBackedMap) data).removeAt(item_index);
        return;
      default:
        ((ArrayBackedSet) data).removeAt(item_index);
        return;
    }
  }

  /**
   * Overwrites the value slot 2i+1 in place and returns the previous value, leaving the size
   * unchanged.
   */
  public final Object setValue(int item_index, Object element) {
    switch (mode) {
      case 0:
        Map map = (ArrayBackedMap) data;
        int n = (item_index << 1) + 1;
        Object[] objectArr = ((ArrayBackedMap) map).array;
        Object value = objectArr[n];
        objectArr[n] = element;
        return value;
      default:
        throw new UnsupportedOperationException("not a map");
    }
  }

  public final int size() {
    switch (mode) {
      case 0:
        return ((ArrayBackedMap) data).size;
      default:
        return ((ArrayBackedSet) data).size;
    }
  }

  /**
   * Fills the caller's array when it is large enough, otherwise a new array of the same component
   * type. As in Collection.toArray(T[]), the slot after the last item is set to null: size 2 with
   * a length-5 array fills slots 0 and 1, nulls slot 2 and leaves slots 3 and 4 as they were.
   */
  public final Object[] copyToArray(Object[] objArr, int key_value_spec) {
    int csize = this.size();
    if (objArr.length < csize) {
      objArr =
          (Object[])
              Array.newInstance(
                  objArr.getClass().getComponentType(),
                  csize);
    }
    for (int i = 0; i < csize; ++i) {
      objArr[i] = this.getKeyOrValue(i, key_value_spec);
    }
    if (objArr.length > csize) {
      objArr[csize] = null;
    }
    return objArr;
  }
}
