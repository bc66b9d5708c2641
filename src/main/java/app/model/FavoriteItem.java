/*
 * Immutable value built from one Favor row, with fields in the table's column order, the photo
 * bytes already decoded into a Bitmap, and favor_key kept as text. SORT_ORDER throws a
 * NullPointerException if either item's mizoName is null.
 */
package app.model;

import android.graphics.Bitmap;

import java.util.Comparator;

/**
 * One row of Favor: a saved bird, its photo decoded.
 */
public final class FavoriteItem {
    // Favourites by Mizo name.
    public static final Comparator<FavoriteItem> SORT_ORDER = (first, second) -> first.mizoName.compareTo(second.mizoName);

    /**
     * Copied from Favor's plain id column, which has no uniqueness constraint, so several items
     * may carry the same id.
     */
    public final int id;
    public final String family;
    public final String mizoName;
    public final String englishName;
    public final String scientific;
    public final String size;
    public final Bitmap image;
    public final String credit;
    public final String favStatus;
    // The Favor row's own key.
    public final String rowKey;

    public FavoriteItem(int id, String family, String mizoName, String englishName, String scientific, String size,
            Bitmap image, String credit, String favStatus, String rowKey) {
        this.id = id;
        this.family = family;
        this.mizoName = mizoName;
        this.englishName = englishName;
        this.scientific = scientific;
        this.size = size;
        this.image = image;
        this.credit = credit;
        this.favStatus = favStatus;
        this.rowKey = rowKey;
    }
}
