/*
 * Each instance opens one SQLite file chosen by its database flag, and SQLiteOpenHelper calls
 * onCreate the first time that file is opened. For the catalog, onCreate reads the whole photo
 * asset into memory and takes the column names from the seed's header line. It then inserts one
 * row for every later line, each with that same photo and a favstatus of "0". A failed read
 * surfaces as SQLiteException, so opening the database fails instead of returning a half-built
 * catalog.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Opens one of the app's two databases: 0 the favourites, table Favor; 1 the bird catalog, table savatable,
 * filled on first open from the seed in the assets (savate.tsv, its first line naming the columns, and one
 * photo, bird.png, for every bird).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public final Context context;
    public final int database;

    public DatabaseHelper(Context context, int database) {
        // Any flag other than 0 opens savate.db; both files are at schema version 1.
        super(context, database == 0 ? "favourites.db" : "savate.db", null, 1);
        this.context = context;
        this.database = database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only the empty favourites table is created for 0; it gets no seed rows.
        if (database == 0) {
            // Read by position: the tenth column is the row's own key.
            db.execSQL("create table Favor (id integer, family text, mizo_name text, english_name text,"
                    + " scientific_name text, size text, photo blob, photo_credit text, fav_status text,"
                    + " favor_key integer primary key autoincrement)");
            return;
        }
        // Here id is the autoincrement key, while in Favor id is a plain integer and favor_key is
        // the key.
        db.execSQL("create table savatable (id integer primary key autoincrement, family text, mizo_name text,"
                + " english_name text, scientific_name text, size text, photo blob, photo_credit text, favstatus text)");
        try (InputStream photoStream = context.getAssets().open("bird.png");
             BufferedReader seed = new BufferedReader(new InputStreamReader(context.getAssets().open("savate.tsv"),
                     StandardCharsets.UTF_8))) {
            // The photo is buffered once and the same bytes are reused for every row.
            ByteArrayOutputStream photo = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read() returns -1 at the end of the stream, which stops the loop.
            for (int read; (read = photoStream.read(buffer)) > 0; ) {
                photo.write(buffer, 0, read);
            }
            // Example: a header "family\tmizo_name" with the line "A\tB" gives the values family=A
            // and mizo_name=B.
            String[] columns = seed.readLine().split("\t");
            for (String line; (line = seed.readLine()) != null; ) {
                String[] fields = line.split("\t");
                ContentValues values = new ContentValues();
                // Fields beyond the header's count are ignored, and every value is stored as text
                // whatever the column's declared type.
                for (int i = 0; i < columns.length; i++) {
                    values.put(columns[i], fields[i]);
                }
                // photo and favstatus are put after the seed's columns, so they override any seed
                // column with the same name.
                values.put("photo", photo.toByteArray());
                values.put("favstatus", "0");
                db.insert("savatable", null, values);
            }
        } catch (IOException e) {
            // Wrapping the IOException in an unchecked exception keeps onCreate's signature while
            // still failing the open.
            throw new SQLiteException("The catalog's seed could not be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only one.
    }
}
