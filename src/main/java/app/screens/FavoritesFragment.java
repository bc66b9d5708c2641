/*
 * Lists the saved favorites from the Favor table. onCreateView() reads every row through the
 * DatabaseHelper built with 0, decodes each stored photo into a Bitmap and wraps each row in a
 * FavoriteItem. A non-empty result is sorted by FavoriteItem.SORT_ORDER and shown through a
 * CatalogAdapter. An empty table, a null database or a failure while reading shows a
 * PlaceholderAdapter holding one blank item instead. The title reads "Favorites" until the view is
 * destroyed.
 */
package app.screens;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import app.R;
import app.plants.CatalogAdapter;
import app.plants.PlaceholderAdapter;
import app.database.DatabaseHelper;
import app.model.FavoriteItem;

public class FavoritesFragment extends Fragment {
    /**
     * After onCreateView() this is null, not an empty list, whenever the placeholder is shown.
     */
    public ArrayList favorites;
    public DatabaseHelper dbHelper;
    public RecyclerView recyclerView;

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated() {
        requireActivity().addMenuProvider(new PageMenuProvider(4), getViewLifecycleOwner());
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        g().setTitle("Favorites");
        View inflate = layoutInflater.inflate(R.layout.favorites_layout, viewGroup, false);
        this.dbHelper = new DatabaseHelper(i(), 0);
        this.favorites = new ArrayList();
        SQLiteOpenHelper helper = this.dbHelper;
        // Stays null unless the table has at least one row and the whole loop finishes.
        ArrayList loaded = null;
        try {
            ArrayList rows = new ArrayList();
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            if (readableDatabase != null) {
                Cursor cursor = readableDatabase.rawQuery("select * from Favor", null);
                // Zero rows leaves loaded null, so an empty table and a read error end on the same
                // placeholder path.
                if (cursor.getCount() != 0) {
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(0);
                        String family = cursor.getString(1);
                        String mizoName = cursor.getString(2);
                        String englishName = cursor.getString(3);
                        String scientificName = cursor.getString(4);
                        String size = cursor.getString(5);
                        byte[] blob = cursor.getBlob(6);
                        // Photos are decoded while reading, so each FavoriteItem carries a Bitmap
                        // rather than the PNG bytes that FavoriteClickListener stores.
                        Bitmap photo = BitmapFactory.decodeByteArray(blob, 0, blob.length);
                        String photoCredit = cursor.getString(7);
                        String favStatus = cursor.getString(8);
                        // Column 9 is read as well, so the Favor table needs at least ten columns.
                        // FavoriteClickListener's insert supplies named values for nine of them.
                        String extra = cursor.getString(9);
                        rows.add(new FavoriteItem(id, family, mizoName, englishName, scientificName, size, photo,
                                photoCredit, favStatus, extra));
                    }
                    // Assigned only after the loop, so an exception on any row discards the rows
                    // already read.
                    loaded = rows;
                }
                cursor.close();
            }
        } catch (Exception e) {
            // A failed read leaves the list null, which shows the placeholder below
        }
        helper.close();
        this.favorites = loaded;
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.favCatalogListView);
        if (loaded != null) {
            CatalogAdapter catalogAdapter = new CatalogAdapter(this.favorites, i(), 2);
            // The sort runs after the adapter is constructed but before setAdapter(), on the same
            // list object the adapter received.
            Collections.sort(this.favorites, FavoriteItem.SORT_ORDER);
            RecyclerView favoritesView = this.recyclerView;
            favoritesView.setLayoutManager(new LinearLayoutManager(1));
            this.recyclerView.setAdapter(catalogAdapter);
        } else {
            ArrayList placeholderItems = new ArrayList();
            // The placeholder item has id 1 and null in every other field.
            placeholderItems.add(new FavoriteItem(1, null, null, null, null, null, null, null, null, null));
            PlaceholderAdapter placeholderAdapter = new PlaceholderAdapter(placeholderItems, i());
            RecyclerView favoritesView = this.recyclerView;
            favoritesView.setLayoutManager(new LinearLayoutManager(1));
            this.recyclerView.setAdapter(placeholderAdapter);
        }
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        this.mCalled = true;
        g().setTitle("Mizoram Savate");
    }
}
