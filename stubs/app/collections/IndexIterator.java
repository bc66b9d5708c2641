// Stand-in for AndroidX collection's index-based iterator (no reachable registry serves it): walks the
// keys (0) or values (1) by index and removes through removeAt.
package app.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexIterator implements Iterator {
    private final MapCollections collections;
    private final int keyOrValue;
    private int size;
    private int index;
    private boolean canRemove;

    public IndexIterator(MapCollections collections, int keyOrValue) {
        this.collections = collections;
        this.keyOrValue = keyOrValue;
        this.size = collections.size();
    }

    @Override
    public boolean hasNext() {
        return index < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        canRemove = true;
        return collections.getKeyOrValue(index++, keyOrValue);
    }

    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        collections.removeAt(--index);
        size--;
        canRemove = false;
    }
}
