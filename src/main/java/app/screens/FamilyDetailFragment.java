/*
 * Lists every catalog row of one family. The family name from the Bundle is bound into a savatable
 * query, and each row becomes a SavataItem. The list is then sorted by SavataItem.SORT_ORDER and
 * handed to a CatalogAdapter on the RecyclerView. The database is opened and closed within
 * onCreateView(). While the view exists the title reads "<family> family", and onDestroyView()
 * puts back the title string carried in the Bundle.
 */
package app.screens;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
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
import app.database.AppDatabase;
import app.model.SavataItem;

public class FamilyDetailFragment extends Fragment {
    public String title;

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated() {
        requireActivity().addMenuProvider(new PageMenuProvider(3), getViewLifecycleOwner());
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.family_detail_layout, viewGroup, false);
        Bundle bundle = this.f;
        // With no Bundle nothing is queried and no list is attached. The title field stays null,
        // so onDestroyView() passes null to setTitle.
        if (bundle != null) {
            String family = bundle.getString("family");
            g().setTitle(family + " family");
            // Kept so onDestroyView() can set it back as the title.
            this.title = bundle.getString("title");
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.savataRecyclerView);
            AppDatabase appDatabase = new AppDatabase(i());
            ArrayList items;
            // Any failure or an empty result leaves the list empty
            try {
                items = new ArrayList();
                SQLiteDatabase readableDatabase = appDatabase.getReadableDatabase();
                if (readableDatabase != null) {
                    // The ? placeholder binds the family string as a value, so a name containing
                    // quotes is still matched as literal text.
                    Cursor cursor = readableDatabase.rawQuery("select * from savatable where family=?;",
                            new String[]{family});
                    if (cursor.getCount() != 0) {
                        while (cursor.moveToNext()) {
                            // Columns 0 through 8 are copied into SavataItem fields by position in
                            // the order assigned below. Changing savatable's column order would
                            // change what each field holds.
                            int id = cursor.getInt(0);
                            String familyName = cursor.getString(1);
                            String mizoName = cursor.getString(2);
                            String englishName = cursor.getString(3);
                            String scientificName = cursor.getString(4);
                            String size = cursor.getString(5);
                            byte[] photo = cursor.getBlob(6);
                            String photoCredit = cursor.getString(7);
                            String favStatus = cursor.getString(8);
                            SavataItem item = new SavataItem();
                            item.id = id;
                            item.family = familyName;
                            item.mizoName = mizoName;
                            item.englishName = englishName;
                            item.scientific = scientificName;
                            item.size = size;
                            item.credit = photoCredit;
                            item.favStatus = favStatus;
                            item.image = photo;
                            items.add(item);
                        }
                    } else {
                        items = new ArrayList();
                    }
                    cursor.close();
                } else {
                    items = new ArrayList();
                }
            } catch (Exception e) {
                // An exception partway through the loop also drops any rows already read, because
                // items is replaced with a new list rather than kept.
                items = new ArrayList();
            }
            // Closed once the rows are read; nothing below touches the database.
            appDatabase.close();
            // The list is sorted before the adapter is built, so the adapter receives it already
            // in SORT_ORDER.
            Collections.sort(items, SavataItem.SORT_ORDER);
            CatalogAdapter catalogAdapter = new CatalogAdapter(items, i(), 1);
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            recyclerView.setAdapter(catalogAdapter);
        }
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        this.mCalled = true;
        g().setTitle(this.title);
    }
}
