/*
 * Mutable holder that the home screen fills field by field from a savatable cursor, in the table's
 * column order.
 */
package app.model;

import java.util.Comparator;

/**
 * One row of savatable: a bird, its photo still as the stored bytes.
 */
public final class SavataItem {
    // Birds by Mizo name.
    public static final Comparator<SavataItem> SORT_ORDER = (first, second) -> first.mizoName.compareTo(second.mizoName);

    public int id;
    public String family;
    public String mizoName;
    public String englishName;
    public String scientific;
    public String size;
    public byte[] image;
    public String credit;
    /**
     * Holds the favstatus text, which is "0" for every seeded row.
     */
    public String favStatus;
}
