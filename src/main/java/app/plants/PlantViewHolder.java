/*
 * Caches the name, photo and details-button views of a PlantListAdapter row. They are filled once
 * in onCreateViewHolder and reused on each bind.
 */
package app.plants;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PlantViewHolder extends RecyclerView.ViewHolder {
    public Button detailsButton;
    public TextView englishNameText;
    public ImageView photoView;
    public TextView mizoNameText;

    public PlantViewHolder(View view) {
        super(view);
    }
}
