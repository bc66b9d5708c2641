// Stand-in for AndroidX's RecyclerView.ViewHolder (served only as an AAR).
package k0;

import android.view.View;

/** One row of a RecyclerView; a is its view. */
public abstract class Y_2 {
    public final View a;

    public Y_2(View itemView) {
        this.a = itemView;
    }
}
