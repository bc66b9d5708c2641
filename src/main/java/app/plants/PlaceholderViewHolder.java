/*
 * Holds the title and image views of a placeholder row, looked up once by PlaceholderAdapter when
 * the row is created.
 */
package app.plants;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public TextView titleText;

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
