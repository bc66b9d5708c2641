/*
 * Handles clicks on CatalogAdapter rows by opening a detail fragment for the clicked item. Kind 0
 * sends only the family name to a FamilyDetailFragment. Any other kind copies every field of a
 * FavoriteItem into the arguments of a DetailFragment. Both branches get the fragment manager from
 * the view's activity, build a transaction, store it on the adapter, and put it on the back stack
 * before committing.
 */
package app.plants;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.R;
import app.screens.DetailFragment;
import app.screens.FamilyDetailFragment;

import compat.BaseActivity;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FamilyItem;
import app.model.FavoriteItem;

public final class FamilyClickListener implements View.OnClickListener {
    /**
     * Cast to CatalogAdapter in both branches, so any other adapter type throws ClassCastException
     * on click.
     */
    public final RecyclerView.Adapter adapter;
    /**
     * Index captured at bind time. The item is read from items only when clicked, so it is
     * whatever the list holds at that index then.
     */
    public final int position;
    // 0: a family row was clicked, otherwise a favorite's details button
    public final int kind;

    public FamilyClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            Bundle bundle = new Bundle();
            // Kind 0 passes just the family name plus a fixed screen title.
            bundle.putString("family", ((FamilyItem) ((CatalogAdapter) this.adapter).items.get(this.position)).name);
            bundle.putString("title", "Family List");
            // The view's context must be a BaseActivity, or this cast throws.
            BaseActivity factTempActivity = (BaseActivity) view.getContext();
            Fragment detailFragment2 = new FamilyDetailFragment();
            detailFragment2.M(bundle);
            FragmentManager fragmentManager = factTempActivity.getSupportFragmentManager();
            CatalogAdapter catalogAdapter = (CatalogAdapter) this.adapter;
            catalogAdapter.transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
            catalogAdapter.transaction.doAddOp(R.id.fragment_container, detailFragment2, null, 1);
            // The back-stack entry lets back navigation undo this transaction and return to the
            // list.
            catalogAdapter.transaction.addToBackStack();
            catalogAdapter.transaction.commitInternal(false);
            return;
        }
        Bundle bundle2 = new Bundle();
        int position = this.position;
        bundle2.putInt("Id", ((FavoriteItem) ((CatalogAdapter) this.adapter).items.get(position)).id);
        bundle2.putString("family", ((FavoriteItem) ((CatalogAdapter) this.adapter).items.get(position)).family);
        bundle2.putString("mizo_name", ((FavoriteItem) ((CatalogAdapter) this.adapter).items.get(position)).mizoName);
        bundle2.putString("english_name", ((FavoriteItem) ((CatalogAdapter) this.adapter).items.get(position)).englishName);
        bundle2.putString("scientific", ((FavoriteItem) ((CatalogAdapter) this.adapter).items.get(position)).scientific);
        bundle2.putString("size", ((FavoriteItem) ((CatalogAdapter) this.adapter).items.get(position)).size);
        // The favorite's image is already a Bitmap and is passed as a Parcelable under "Img", the
        // same key PlantClickListener uses for its decoded bitmap.
        bundle2.putParcelable("Img", ((FavoriteItem) ((CatalogAdapter) this.adapter).items.get(position)).image);
        bundle2.putString("credit", ((FavoriteItem) ((CatalogAdapter) this.adapter).items.get(position)).credit);
        bundle2.putString("favStatus", ((FavoriteItem) ((CatalogAdapter) this.adapter).items.get(position)).favStatus);
        bundle2.putString("title", "Favorites");
        // Like the family branch, this requires the view's context to be a BaseActivity.
        BaseActivity activity = (BaseActivity) view.getContext();
        Fragment detailFragment3 = new DetailFragment();
        detailFragment3.M(bundle2);
        FragmentManager fragmentManager2 = activity.getSupportFragmentManager();
        CatalogAdapter catalogAdapter2 = (CatalogAdapter) this.adapter;
        catalogAdapter2.transaction = new androidx.fragment.app.BackStackRecord(fragmentManager2);
        catalogAdapter2.transaction.doAddOp(R.id.fragment_container, detailFragment3, null, 1);
        catalogAdapter2.transaction.addToBackStack();
        catalogAdapter2.transaction.commitInternal(false);
    }
}
