/*
 * Holds the single text view of a family row, set by CatalogAdapter in mode 0.
 */
package app.plants;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FamilyViewHolder extends RecyclerView.ViewHolder {
    public TextView familyText;

    public FamilyViewHolder(View view) {
        super(view);
    }
}
