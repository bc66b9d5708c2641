// Stand-in for AndroidX collection's ArrayMap (no reachable registry serves it): a Map in one array,
// key i at array[2i] and its value at array[2i+1]; its views work through MapCollections.
package app.collections;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;

public class ArrayBackedMap extends AbstractMap {
    public Object[] array = new Object[8];
    public int size;
    private MapCollections collections;

    /**
     * Linear search by equals; ArrayMap binary-searches a sorted array of hash codes, so its pairs
     * come in hash order, not in the insertion order kept here.
     */
    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(array[i << 1], key)) {
                return i;
            }
        }
        return -1;
    }

    public int indexOfValue(Object value) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(array[(i << 1) + 1], value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    @Override
    public Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? array[(index << 1) + 1] : null;
    }

    @Override
    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            Object old = array[(index << 1) + 1];
            array[(index << 1) + 1] = value;
            return old;
        }
        if (size << 1 == array.length) {
            array = Arrays.copyOf(array, array.length << 1);
        }
        array[size << 1] = key;
        array[(size << 1) + 1] = value;
        size++;
        return null;
    }

    /** Removes the pair at that index; the later pairs move down one. */
    public Object removeAt(int index) {
        Object old = array[(index << 1) + 1];
        System.arraycopy(array, (index + 1) << 1, array, index << 1, (size - index - 1) << 1);
        size--;
        array[size << 1] = null;
        array[(size << 1) + 1] = null;
        return old;
    }

    @Override
    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    @Override
    public void clear() {
        Arrays.fill(array, null);
        size = 0;
    }

    private MapCollections collections() {
        if (collections == null) {
            collections = new MapCollections(0, this);
        }
        return collections;
    }

    @Override
    public Set entrySet() {
        MapCollections views = collections();
        if (views.entries == null) {
            views.entries = new MapEntrySet(views, 0);
        }
        return views.entries;
    }

    @Override
    public Set keySet() {
        MapCollections views = collections();
        if (views.keys == null) {
            views.keys = new MapEntrySet(views, 1);
        }
        return views.keys;
    }

    @Override
    public Collection values() {
        MapCollections views = collections();
        if (views.values == null) {
            views.values = new MapValuesCollection(views);
        }
        return views.values;
    }
}
