/*
 * Shows one row per element of items, but binding reads none of the elements: each row gets the
 * same string resource and image resource. Only the list's size matters, through getItemCount.
 */
package app.plants;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Only its size is read; the elements themselves are never accessed.
     */
    public final ArrayList items;

    public PlaceholderAdapter(ArrayList items, Context fragmentActivity) {
        this.items = items;
        this.context = fragmentActivity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(this.context).inflate(2131558449, viewGroup, false);
        PlaceholderViewHolder pltViewHolder = new PlaceholderViewHolder(inflate);
        pltViewHolder.titleText = (TextView) inflate.findViewById(2131362354);
        pltViewHolder.imageView = (ImageView) inflate.findViewById(2131362036);
        return pltViewHolder;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // every row shows the same fixed text and image
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaceholderViewHolder pltViewHolder = (PlaceholderViewHolder) holder;
        pltViewHolder.titleText.setText(2131886133);
        pltViewHolder.imageView.setImageResource(2131230872);
    }
}
