/*
 * Caches the name, photo and details-button views of a plant card so CatalogAdapter in mode 1
 * binds them without looking them up again.
 */
package app.plants;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PlantCardViewHolder extends RecyclerView.ViewHolder {

    public Button detailsButton;
    public TextView englishNameText;
    public ImageView photoView;
    public TextView mizoNameText;

    public PlantCardViewHolder(View view) {
        super(view);
    }
}
