/*
 * Opens savate.db with the catalog table, which DatabaseHelper seeds when the file is first
 * created.
 */
package app.database;

import android.content.Context;

/**
 * The bird catalog, the same database that DatabaseHelper opens with 1.
 */
public class AppDatabase extends DatabaseHelper {
    public AppDatabase(Context context) {
        super(context, 1);
    }
}
