/*
 * Holds one family name; SORT_ORDER uses String.compareTo, so uppercase names sort before
 * lowercase ones.
 */
package app.model;

import java.util.Comparator;

/**
 * One bird family, as FamilyListFragment lists it.
 */
public final class FamilyItem {
    // Families by name.
    public static final Comparator<FamilyItem> SORT_ORDER = (first, second) -> first.name.compareTo(second.name);

    public final String name;

    public FamilyItem(String name) {
        this.name = name;
    }
}
