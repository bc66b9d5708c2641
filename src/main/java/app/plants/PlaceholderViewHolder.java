package app.plants;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import k0.Y_2;

/**
 * PlaceholderAdapter assigns both views right after construction. They stay null until then.
 */
public final class PlaceholderViewHolder extends Y_2 {
    public ImageView imageView;

    public TextView titleText;

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
