/*
 * Toggles one bird's favorite state when the detail screen's favorite button is clicked. The
 * String array it holds is the one DetailFragment created, so its single slot is the current
 * state, and it is flipped here. Marking writes "1" to the row's favstatus in savatable and
 * inserts a full copy of the record, with the photo as PNG bytes, into the Favor table. Unmarking
 * writes "0" and deletes the Favor rows with that id. The button background follows the new state,
 * and both database helpers are closed at the end of onClick().
 */
package app.screens;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.view.View;

import java.io.ByteArrayOutputStream;

import app.R;
import app.database.DatabaseHelper;

public final class FavoriteClickListener implements View.OnClickListener {
    public final DetailFragment detailFragment;
    /**
     * Only index 0 is used; it is read and written on each click.
     */
    public final String[] favStatus;
    public final int id;
    public final String family;
    public final String mizoName;
    public final String englishName;
    public final String scientificName;
    public final String size;
    public final Bitmap photo;
    public final String photoCredit;

    public FavoriteClickListener(DetailFragment detailFragment, String[] favStatus, int id, String family, String mizoName, String englishName, String scientificName, String size, Bitmap photo, String photoCredit) {
        this.detailFragment = detailFragment;
        this.favStatus = favStatus;
        this.id = id;
        this.family = family;
        this.mizoName = mizoName;
        this.englishName = englishName;
        this.scientificName = scientificName;
        this.size = size;
        this.photo = photo;
        this.photoCredit = photoCredit;
    }

    @Override
    public final void onClick(View view) {
        DetailFragment fragment = this.detailFragment;
        // The helper built with 0 serves the Favor table and the one built with 1 serves
        // savatable. Both are created on each click.
        DatabaseHelper favoritesHelper = new DatabaseHelper(fragment.i(), 0);
        DatabaseHelper catalogHelper = new DatabaseHelper(fragment.i(), 1);
        if (this.favStatus[0].equals("0")) {
            // The flag is flipped before the writes, so status below reads "1" and that value is
            // stored as fav_status.
            this.favStatus[0] = "1";
            SQLiteDatabase catalogDatabase = catalogHelper.getWritableDatabase();
            ContentValues statusValues = new ContentValues();
            statusValues.put("favstatus", "1");
            catalogDatabase.update("savatable", statusValues, " id=?", new String[]{String.valueOf(this.id)});
            String status = this.favStatus[0];
            SQLiteDatabase favoritesDatabase = favoritesHelper.getWritableDatabase();
            ContentValues favoriteValues = new ContentValues();
            favoriteValues.put("id", Integer.valueOf(this.id));
            favoriteValues.put("family", this.family);
            favoriteValues.put("mizo_name", this.mizoName);
            favoriteValues.put("english_name", this.englishName);
            favoriteValues.put("scientific_name", this.scientificName);
            favoriteValues.put("size", this.size);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 0 does not lower the stored image quality.
            this.photo.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
            favoriteValues.put("photo", byteArrayOutputStream.toByteArray());
            favoriteValues.put("photo_credit", this.photoCredit);
            favoriteValues.put("fav_status", String.valueOf(status));
            // Every field of the record is copied here, so FavoritesFragment can build its list
            // from Favor alone without reading savatable.
            favoritesDatabase.insert("Favor", (String) null, favoriteValues);
            fragment.favoriteButton.setBackgroundResource(R.drawable.favorite_button_active);
        } else if (this.favStatus[0].equals("1")) {
            this.favStatus[0] = "0";
            SQLiteDatabase catalogDatabase = catalogHelper.getWritableDatabase();
            ContentValues statusValues = new ContentValues();
            statusValues.put("favstatus", "0");
            catalogDatabase.update("savatable", statusValues, " id=?", new String[]{String.valueOf(this.id)});
            favoritesHelper.getWritableDatabase().delete("Favor", "id=?", new String[]{String.valueOf(this.id)});
            fragment.favoriteButton.setBackgroundResource(R.drawable.favorite_button);
        }
        favoritesHelper.close();
        catalogHelper.close();
    }
}
