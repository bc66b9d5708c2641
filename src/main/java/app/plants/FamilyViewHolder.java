package app.plants;

import android.view.View;
import android.widget.TextView;

import k0.Y_2;

/**
 * CatalogAdapter in mode 0 assigns familyText after construction. It is null until then.
 */
public final class FamilyViewHolder extends Y_2 {
    public TextView familyText;

    public FamilyViewHolder(View view) {
        super(view);
    }
}
