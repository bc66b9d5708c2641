/*
 * Checks ArrayBackedMap's entry, key and value views and ArrayBackedSet against the java.util
 * contracts. It covers iteration in insertion order, writes through entries, removal through views
 * and iterators, and bulk retain and remove. It also covers equality and hashing against HashMap
 * and HashSet, and how toArray sizes its result. map() builds each fixture from arguments that
 * alternate key and value.
 */
package app.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class MapViewsTest {
    private static ArrayBackedMap map(Object... pairs) {
        ArrayBackedMap map = new ArrayBackedMap();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void entriesKeysAndValuesAreReadChangedAndRemovedThroughTheViews() {
        ArrayBackedMap map = map("a", 1, "b", 2, "c", 3, "d", 4, "e", 5);
        List<String> read = new ArrayList<>();
        // Iteration follows insertion order, and calling setValue mid-walk changes the map without
        // disturbing the walk: b reads as 2, then holds 20.
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            read.add(entry.getKey() + "=" + entry.getValue());
            if (entry.getKey().equals("b")) {
                entry.setValue(20);
            }
        }
        assertEquals(List.of("a=1", "b=2", "c=3", "d=4", "e=5"), read);
        assertEquals(20, map.get("b"));

        // Example: removing a through the iterator, c through keySet and the entry with value 5
        // through values leaves b and d, with values 20 and 4.
        Iterator entries = map.entrySet().iterator();
        entries.next();
        entries.remove();
        assertTrue(map.keySet().remove("c"));
        assertTrue(map.values().remove(5));
        assertEquals(List.of("b", "d"), new ArrayList<>(map.keySet()));
        assertEquals(List.of(20, 4), new ArrayList<>(map.values()));

        // Clearing the key view empties the map itself.
        map.keySet().clear();
        assertTrue(map.isEmpty());
    }

    @Test
    public void aSetHoldsEachElementOnceAndRemovesThroughItsIterator() {
        ArrayBackedSet set = new ArrayBackedSet();
        // Ten adds with x repeated leave nine elements, in the order each was first inserted.
        for (String element : List.of("x", "y", "x", "z", "w", "v", "u", "t", "s", "r")) {
            set.add(element);
        }
        assertEquals(List.of("x", "y", "z", "w", "v", "u", "t", "s", "r"), new ArrayList<>(set));
        // removeIf removes one element from the middle and the last one.
        set.removeIf(element -> element.equals("y") || element.equals("r"));
        assertEquals(List.of("x", "z", "w", "v", "u", "t", "s"), new ArrayList<>(set));
        // HashSet's equals compares sizes and then walks this set's elements.
        assertEquals(new HashSet<>(set), set);
        // A MapCollections made with 1 over a set has no map to give, so getMap must throw.
        assertThrows(UnsupportedOperationException.class, () -> new MapCollections(1, set).getMap());
    }

    @Test
    public void entriesMatchAnotherMapsEntriesByKeyAndValue() {
        // b maps to null, so the entry checks also cover a null value.
        ArrayBackedMap map = map("a", 1, "b", null);
        Map<Object, Object> same = new HashMap<>(map);
        assertTrue(map.entrySet().contains(new AbstractMap.SimpleEntry<>("b", null)));
        assertFalse(map.entrySet().contains(new AbstractMap.SimpleEntry<>("a", 2)));
        assertFalse(map.entrySet().contains(new AbstractMap.SimpleEntry<>("z", 1)));
        assertFalse(map.entrySet().contains("a"));
        // Equality is checked in both directions, with HashMap's entry set on each side.
        assertEquals(same.entrySet(), map.entrySet());
        assertEquals(map.entrySet(), same.entrySet());
        same.put("b", 0);
        // Changing b from null to 0 in the copy must break equality.
        assertFalse(map.entrySet().equals(same.entrySet()));
        // Hash codes must follow the java.util rule for maps: the sum over all entries of the
        // key's hash XOR the value's hash.
        assertEquals(new HashMap<>(map).hashCode(), map.hashCode());
        assertEquals(new HashSet<>(map.keySet()).hashCode(), map.keySet().hashCode());
    }

    @Test
    public void retainAllAndRemoveAllWorkOnKeysAndOnValues() {
        // Value 1 appears twice; retainAll keeps every entry valued 1 or 3 and reports a change
        // because b is dropped.
        ArrayBackedMap map = map("a", 1, "b", 2, "c", 1, "d", 3);
        assertTrue(map.values().retainAll(Set.of(1, 3)));
        assertEquals(List.of("a", "c", "d"), new ArrayList<>(map.keySet()));
        // Repeating the same retainAll changes nothing, so it returns false.
        assertFalse(map.values().retainAll(Set.of(1, 3)));
        // removeAll on the values drops both entries valued 1, leaving only d.
        assertTrue(map.values().removeAll(Set.of(1)));
        assertEquals(List.of("d"), new ArrayList<>(map.keySet()));

        map = map("a", 1, "b", 2, "c", 3);
        // Keys such as z that are absent from the map have no effect, either here or in removeAll
        // below.
        assertTrue(map.keySet().retainAll(Set.of("a", "c", "z")));
        assertEquals(List.of("a", "c"), new ArrayList<>(map.keySet()));
        assertFalse(map.keySet().removeAll(Set.of("z")));
        assertTrue(map.keySet().removeAll(Set.of("a")));
        assertEquals(List.of(3), new ArrayList<>(map.values()));
    }

    @Test
    public void copyToArrayGrowsAShortArrayAndEndsALongOneWithNull() {
        ArrayBackedMap map = map("a", 1, "b", 2);
        String[] shortArray = new String[1];
        // A one-slot array is too short for two keys, so a new array with component type String is
        // returned.
        Object[] keys = map.keySet().toArray(shortArray);
        assertNotSame(shortArray, keys);
        assertSame(String.class, keys.getClass().getComponentType());
        assertArrayEquals(new String[] {"a", "b"}, keys);

        Integer[] longArray = {9, 9, 9, 9};
        // Four slots hold two values, so the same array comes back with null just after the last
        // value and the slot after that left untouched.
        assertSame(longArray, map.values().toArray(longArray));
        assertArrayEquals(new Integer[] {1, 2, null, 9}, longArray);
        // A missing key gives null.
        assertNull(map.get("z"));
    }
}
