// Stand-in for AndroidX collection's map iterator (no reachable registry serves it): walks a map's pairs
// by index; each entry it gives is the iterator itself, reading and writing the pair it stands on.
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class EntryIterator implements Iterator, Map.Entry {
    private final MapCollections collections;
    private int end;
    private int index = -1;
    private boolean canRemove;

    public EntryIterator(MapCollections collections) {
        this.collections = collections;
        this.end = collections.size() - 1;
    }

    @Override
    public boolean hasNext() {
        return index < end;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        index++;
        canRemove = true;
        return this;
    }

    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        collections.removeAt(index);
        index--;
        end--;
        canRemove = false;
    }

    @Override
    public Object getKey() {
        // No check that next() came first or that remove() has not run; ArrayMap's iterator throws
        // IllegalStateException then, while this reads whatever index holds.
        return collections.getKeyOrValue(index, 0);
    }

    @Override
    public Object getValue() {
        return collections.getKeyOrValue(index, 1);
    }

    @Override
    public Object setValue(Object value) {
        return collections.setValue(index, value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Map.Entry && Objects.equals(getKey(), ((Map.Entry) other).getKey())
                && Objects.equals(getValue(), ((Map.Entry) other).getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }
}
