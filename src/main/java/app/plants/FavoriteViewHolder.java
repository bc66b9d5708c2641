/*
 * Caches the two name views, photo and details button of a favorite row, which CatalogAdapter
 * fills for modes other than 0 and 1.
 */
package app.plants;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
    public Button detailsButton;
    public TextView englishNameText;
    public ImageView photoView;
    public TextView mizoNameText;

    public FavoriteViewHolder(View view) {
        super(view);
    }
}
