/*
 * Feeds a RecyclerView from one list whose element type is fixed by the mode given at
 * construction: family names, plant cards with decoded photos, or favorites. onCreateViewHolder
 * inflates the layout and builds the holder that matches the mode. onBindViewHolder then casts the
 * holder back to that same type, which holds because mode never changes. Click listeners built
 * during binding keep a reference to this adapter and store each fragment transaction they create
 * in its transaction field.
 */
package app.plants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FamilyItem;
import app.model.FavoriteItem;
import app.model.SavataItem;

// mode 0: families, 1: plants of a family, otherwise favorites
public final class CatalogAdapter extends RecyclerView.Adapter {

    /**
     * Final, so creating and binding a holder both take the same branch for the adapter's whole
     * life.
     */
    public final int mode;
    /**
     * Elements must match the mode: FamilyItem for 0, SavataItem for 1, FavoriteItem for any other
     * value. A mismatch throws ClassCastException when a row binds or is clicked.
     */
    public final ArrayList items;
    public final Context context;
    /**
     * Written by FamilyClickListener and PlantClickListener on each click, replacing the record
     * from the previous click.
     */
    public androidx.fragment.app.BackStackRecord transaction;

    public CatalogAdapter(ArrayList items, Context fragmentActivity, int mode) {
        super();
        this.mode = mode;
        this.items = items;
        this.context = fragmentActivity;
    }

    @Override
    public final int getItemCount() {
        // Every mode counts the same items list, so the row count is its size whatever the mode.
        ArrayList list;
        switch (this.mode) {
            case 0:
                list = this.items;
                break;
            case 1:
                list = this.items;
                break;
            default:
                list = this.items;
                break;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (this.mode) {
            case 0:
                FamilyViewHolder familyViewHolder = (FamilyViewHolder) holder;
                familyViewHolder.familyText.setText(((FamilyItem) this.items.get(position)).name);
                // Unlike the other modes, the listener goes on itemView rather than on a details button.
                familyViewHolder.itemView.setOnClickListener(new FamilyClickListener(this, position, 0));
                break;
            case 1:
                PlantCardViewHolder plantCardViewHolder = (PlantCardViewHolder) holder;
                plantCardViewHolder.mizoNameText.setText(((SavataItem) this.items.get(position)).mizoName);
                plantCardViewHolder.englishNameText.setText(((SavataItem) this.items.get(position)).englishName);
                // Decodes the stored bytes on each bind. A null image array throws
                // NullPointerException at .length, and bytes that cannot be decoded give a null
                // bitmap, which is shown and passed on as is.
                final Bitmap bitmapDec = BitmapFactory.decodeByteArray(((SavataItem) this.items.get(position)).image, 0, ((SavataItem) this.items.get(position)).image.length);
                plantCardViewHolder.photoView.setImageBitmap(bitmapDec);
                // The decoded bitmap goes to the listener so the detail screen reuses it. Kind 1
                // makes PlantClickListener read this adapter as a CatalogAdapter and title the
                // screen after the item's family.
                plantCardViewHolder.detailsButton.setOnClickListener(new PlantClickListener(this, position, bitmapDec, 1));
                break;
            default:
                FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) holder;
                favoriteViewHolder.mizoNameText.setText(((FavoriteItem) this.items.get(position)).mizoName);
                favoriteViewHolder.englishNameText.setText(((FavoriteItem) this.items.get(position)).englishName);
                // Favorites already hold a Bitmap, so nothing is decoded for these rows.
                favoriteViewHolder.photoView.setImageBitmap(((FavoriteItem) this.items.get(position)).image);
                // Kind 1 sends FamilyClickListener down its favorite branch, which opens the plant
                // detail screen rather than a family screen.
                favoriteViewHolder.detailsButton.setOnClickListener(new FamilyClickListener(this, position, 1));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate;
        switch (this.mode) {
            case 0:
                // attachToRoot is false because RecyclerView attaches the row view itself; the
                // parent only supplies layout parameters.
                inflate = LayoutInflater.from(this.context).inflate(2131558451, viewGroup, false);
                FamilyViewHolder pltViewHolder = new FamilyViewHolder(inflate);
                pltViewHolder.familyText = (TextView) inflate.findViewById(2131361798);
                return pltViewHolder;
            case 1:
                inflate = LayoutInflater.from(this.context).inflate(2131558452, viewGroup, false);
                PlantCardViewHolder pltcViewHolder = new PlantCardViewHolder(inflate);
                // The plant-card and favorite layouts are queried with the same view IDs, so both
                // holders are filled the same way.
                pltcViewHolder.mizoNameText = (TextView) inflate.findViewById(2131362090);
                pltcViewHolder.englishNameText = (TextView) inflate.findViewById(2131361985);
                pltcViewHolder.photoView = (ImageView) inflate.findViewById(2131362128);
                pltcViewHolder.detailsButton = (Button) inflate.findViewById(2131362123);
                return pltcViewHolder;
            default:
                inflate = LayoutInflater.from(this.context).inflate(2131558453, viewGroup, false);
                FavoriteViewHolder favoriteViewHolder = new FavoriteViewHolder(inflate);
                favoriteViewHolder.mizoNameText = (TextView) inflate.findViewById(2131362090);
                favoriteViewHolder.englishNameText = (TextView) inflate.findViewById(2131361985);
                favoriteViewHolder.photoView = (ImageView) inflate.findViewById(2131362128);
                favoriteViewHolder.detailsButton = (Button) inflate.findViewById(2131362123);
                return favoriteViewHolder;
        }
    }
}
