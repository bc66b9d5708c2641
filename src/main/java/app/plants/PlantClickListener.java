package app.plants;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.M_2;
import androidx.fragment.app.u_2;

import app.screens.DetailFragment;

import e.m_2;

import java.util.ArrayList;

import k0.z_2;

import models.PlantItem;
import models.SavataItem;

/**
 * Opens a detail screen for one row and passes that row's fields in a Bundle under fixed keys.
 * Both branches use the same keys, so either source reaches the screen in the same shape.
 */
public final class PlantClickListener implements View.OnClickListener {
    /**
     * This bitmap was already decoded during binding. It is passed along so the click does not
     * decode the image bytes again.
     */
    public final Bitmap bitmap;

    // 0: the adapter is a PlantListAdapter, otherwise a CatalogAdapter
    public final int kind;

    /**
     * Must be a PlantListAdapter when kind is 0 and a CatalogAdapter otherwise. A mismatch throws
     * ClassCastException on click.
     */
    public final z_2 adapter;

    /**
     * Captured at bind time, but the list is read at click time, so this picks whatever item sits
     * at that index then.
     */
    public final int position;

    public PlantClickListener(z_2 adapter, int position, Bitmap bitmap, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.bitmap = bitmap;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            Bundle bundle = new Bundle();
            ArrayList<PlantItem> arrayList = ((PlantListAdapter) this.adapter).visiblePlants;
            int position = this.position;
            bundle.putInt("Id", arrayList.get(position).id);
            bundle.putString("family", ((PlantItem) ((PlantListAdapter) this.adapter).visiblePlants.get(position)).family);
            bundle.putString("mizo_name", ((PlantItem) ((PlantListAdapter) this.adapter).visiblePlants.get(position)).mizoName);
            bundle.putString("english_name", ((PlantItem) ((PlantListAdapter) this.adapter).visiblePlants.get(position)).englishName);
            bundle.putString("scientific", ((PlantItem) ((PlantListAdapter) this.adapter).visiblePlants.get(position)).scientific);
            bundle.putString("size", ((PlantItem) ((PlantListAdapter) this.adapter).visiblePlants.get(position)).size);
            bundle.putParcelable("Img", this.bitmap);
            bundle.putString("credit", ((PlantItem) ((PlantListAdapter) this.adapter).visiblePlants.get(position)).credit);
            bundle.putString("favStatus", ((PlantItem) ((PlantListAdapter) this.adapter).visiblePlants.get(position)).favStatus);
            // A fixed title for this source, unlike the family-based title in the other branch.
            bundle.putString("title", "Mizoram Savate");
            // The view's context must be an m_2, or this cast throws.
            m_2 activity = (m_2) view.getContext();
            u_2 detailFragment = new DetailFragment();
            detailFragment.M(bundle);
            M_2 fragmentManager = activity.v();
            PlantListAdapter listAdapter = (PlantListAdapter) this.adapter;
            // A new a_2 is built on every click and stored on the adapter, replacing the previous
            // one.
            listAdapter.transaction = new androidx.fragment.app.a_2(fragmentManager);
            listAdapter.transaction.g(2131362124, detailFragment, null, 1);
            listAdapter.transaction.c();
            listAdapter.transaction.e(false);
            return;
        }
        Bundle bundle2 = new Bundle();
        int position2 = this.position;
        bundle2.putInt("Id", ((SavataItem) ((CatalogAdapter) this.adapter).items.get(position2)).id);
        bundle2.putString("family", ((SavataItem) ((CatalogAdapter) this.adapter).items.get(position2)).family);
        bundle2.putString("mizo_name", ((SavataItem) ((CatalogAdapter) this.adapter).items.get(position2)).mizoName);
        bundle2.putString("english_name", ((SavataItem) ((CatalogAdapter) this.adapter).items.get(position2)).englishName);
        bundle2.putString("scientific", ((SavataItem) ((CatalogAdapter) this.adapter).items.get(position2)).scientific);
        bundle2.putString("size", ((SavataItem) ((CatalogAdapter) this.adapter).items.get(position2)).size);
        bundle2.putParcelable("Img", this.bitmap);
        bundle2.putString("credit", ((SavataItem) ((CatalogAdapter) this.adapter).items.get(position2)).credit);
        bundle2.putString("favStatus", ((SavataItem) ((CatalogAdapter) this.adapter).items.get(position2)).favStatus);
        // The title is built from the family, e.g. "Rosaceae" gives "Rosaceae family". A null
        // family gives "null family".
        bundle2.putString("title", ((SavataItem) ((CatalogAdapter) this.adapter).items.get(position2)).family + " family");
        m_2 activity2 = (m_2) view.getContext();
        u_2 detailFragment2 = new DetailFragment();
        detailFragment2.M(bundle2);
        M_2 fragmentManager2 = activity2.v();
        CatalogAdapter catalogAdapter = (CatalogAdapter) this.adapter;
        catalogAdapter.transaction = new androidx.fragment.app.a_2(fragmentManager2);
        catalogAdapter.transaction.g(2131362124, detailFragment2, null, 1);
        catalogAdapter.transaction.c();
        catalogAdapter.transaction.e(false);
    }
}
