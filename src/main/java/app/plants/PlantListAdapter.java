/*
 * Lists SavataItems from visiblePlants, decoding each photo from bytes on every bind and handing
 * the bitmap to the row's click listener. Row count and binding both read visiblePlants, which
 * starts as the very list passed in. The plants field keeps that original reference.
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

import app.model.SavataItem;

/**
 * Adapter over SavataItem rows. Each row's details button opens the detail screen through
 * PlantClickListener with kind 0.
 */
public final class PlantListAdapter extends RecyclerView.Adapter {

    
    /**
     * Holds the last transaction PlantClickListener built; each click overwrites it.
     */
    public androidx.fragment.app.BackStackRecord transaction;
    public final ArrayList plants;
    public final Context context;
    /**
     * Not final, unlike plants. PlantClickListener indexes it with the bound position, so it must
     * still hold the elements the rows were bound from.
     */
    public ArrayList visiblePlants;

    public PlantListAdapter(ArrayList items, Context context) {
        this.plants = items;
        this.context = context;
        // The same list object as plants, not a copy, so until this field is reassigned both
        // fields see the same changes.
        this.visiblePlants = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(2131558545, viewGroup, false);
        PlantViewHolder ctlgViewHolder = new PlantViewHolder(inflate);
        ctlgViewHolder.mizoNameText = (TextView) inflate.findViewById(2131362090);
        ctlgViewHolder.englishNameText = (TextView) inflate.findViewById(2131361985);
        ctlgViewHolder.photoView = (ImageView) inflate.findViewById(2131362128);
        ctlgViewHolder.detailsButton = (Button) inflate.findViewById(2131362123);
        return ctlgViewHolder;
    }

    @Override
    public final int getItemCount() {
        return this.visiblePlants.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PlantViewHolder ctlgViewHolder = (PlantViewHolder) holder;
        ctlgViewHolder.mizoNameText.setText(((SavataItem) this.visiblePlants.get(position)).mizoName);
        ctlgViewHolder.englishNameText.setText(((SavataItem) this.visiblePlants.get(position)).englishName);
        byte[] image = ((SavataItem) this.visiblePlants.get(position)).image;
        // Runs on every bind, including rebinds of recycled rows. A null image throws
        // NullPointerException at .length, and undecodable bytes yield a null bitmap.
        final Bitmap bitmapDec = BitmapFactory.decodeByteArray(image, 0, image.length);
        ctlgViewHolder.photoView.setImageBitmap(bitmapDec);

        // Kind 0 makes the listener cast this adapter back to PlantListAdapter and read
        // visiblePlants.
        ctlgViewHolder.detailsButton.setOnClickListener(new PlantClickListener(this, position, bitmapDec, 0));
    }
}
