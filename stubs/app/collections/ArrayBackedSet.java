// Stand-in for AndroidX collection's ArraySet (no reachable registry serves it): a Set in one array.
package app.collections;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

public class ArrayBackedSet extends AbstractSet {
    public Object[] array = new Object[8];
    public int size;

    /**
     * Linear search by equals; ArraySet binary-searches sorted hash codes, so it iterates in hash
     * order, not insertion order.
     */
    public int indexOf(Object element) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(array[i], element)) {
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
    public boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    @Override
    public boolean add(Object element) {
        if (indexOf(element) >= 0) {
            return false;
        }
        if (size == array.length) {
            array = Arrays.copyOf(array, size << 1);
        }
        array[size++] = element;
        return true;
    }

    /** Removes the element at that index; the later ones move down one. */
    public Object removeAt(int index) {
        Object old = array[index];
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        array[--size] = null;
        return old;
    }

    @Override
    public void clear() {
        Arrays.fill(array, null);
        size = 0;
    }

    @Override
    public Iterator iterator() {
        return new IndexIterator(new MapCollections(1, this), 0);
    }
}
