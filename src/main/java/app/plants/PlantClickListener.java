/*
 * Opens the plant detail screen when a plant row's details button is clicked, from either a
 * PlantListAdapter or a CatalogAdapter in plant mode. Both branches read the SavataItem at the
 * bound position and copy its fields into a Bundle. Instead of the raw image bytes, they attach
 * the bitmap decoded during binding. The branches differ only in which list they read,
 * visiblePlants or items, and in the title. The fragment is then added in a transaction stored on
 * the adapter and placed on the back stack.
 */
package app.plants;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.R;
import app.screens.DetailFragment;

import compat.BaseActivity;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import app.model.SavataItem;

public final class PlantClickListener implements View.OnClickListener {
    /**
     * Decoded once in onBindViewHolder and reused here, so a click does not decode the image
     * again. It may be null if decoding failed.
     */
    public final Bitmap bitmap;

    // 0: the adapter is a PlantListAdapter, otherwise a CatalogAdapter
    public final int kind;

    /**
     * Its runtime type must agree with kind, since each branch casts it without checking.
     */
    public final RecyclerView.Adapter adapter;

    /**
     * Captured when the row was bound and looked up again at click time, so it names whatever item
     * sits at that index when clicked.
     */
    public final int position;

    public PlantClickListener(RecyclerView.Adapter adapter, int position, Bitmap bitmap, int kind) {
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
            // Reads visiblePlants rather than plants, the same list getItemCount and
            // onBindViewHolder use, so the index matches the bound rows.
            ArrayList<SavataItem> arrayList = ((PlantListAdapter) this.adapter).visiblePlants;
            int position = this.position;
            bundle.putInt("Id", arrayList.get(position).id);
            bundle.putString("family", ((SavataItem) ((PlantListAdapter) this.adapter).visiblePlants.get(position)).family);
            bundle.putString("mizo_name", ((SavataItem) ((PlantListAdapter) this.adapter).visiblePlants.get(position)).mizoName);
            bundle.putString("english_name", ((SavataItem) ((PlantListAdapter) this.adapter).visiblePlants.get(position)).englishName);
            bundle.putString("scientific", ((SavataItem) ((PlantListAdapter) this.adapter).visiblePlants.get(position)).scientific);
            bundle.putString("size", ((SavataItem) ((PlantListAdapter) this.adapter).visiblePlants.get(position)).size);
            bundle.putParcelable("Img", this.bitmap);
            bundle.putString("credit", ((SavataItem) ((PlantListAdapter) this.adapter).visiblePlants.get(position)).credit);
            bundle.putString("favStatus", ((SavataItem) ((PlantListAdapter) this.adapter).visiblePlants.get(position)).favStatus);
            bundle.putString("title", "Mizoram Savate");
            // The view's context must be a BaseActivity, or this cast throws.
            BaseActivity activity = (BaseActivity) view.getContext();
            Fragment detailFragment = new DetailFragment();
            detailFragment.M(bundle);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            PlantListAdapter listAdapter = (PlantListAdapter) this.adapter;
            // A new BackStackRecord is built on every click and stored on the adapter, replacing the
            // previous one.
            listAdapter.transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
            listAdapter.transaction.doAddOp(R.id.fragment_container, detailFragment, null, 1);
            listAdapter.transaction.addToBackStack();
            listAdapter.transaction.commitInternal(false);
            return;
        }
        // Any kind other than 0 treats the adapter as a CatalogAdapter in mode 1, whose items are
        // SavataItems.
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
        // The title comes from the item's family: family "Rosaceae" gives "Rosaceae family", and a
        // null family gives "null family".
        bundle2.putString("title", ((SavataItem) ((CatalogAdapter) this.adapter).items.get(position2)).family + " family");
        // Same requirement as the first branch: a context that is not a BaseActivity throws here.
        BaseActivity activity2 = (BaseActivity) view.getContext();
        Fragment detailFragment2 = new DetailFragment();
        detailFragment2.M(bundle2);
        FragmentManager fragmentManager2 = activity2.getSupportFragmentManager();
        CatalogAdapter catalogAdapter = (CatalogAdapter) this.adapter;
        catalogAdapter.transaction = new androidx.fragment.app.BackStackRecord(fragmentManager2);
        catalogAdapter.transaction.doAddOp(R.id.fragment_container, detailFragment2, null, 1);
        catalogAdapter.transaction.addToBackStack();
        catalogAdapter.transaction.commitInternal(false);
    }
}
