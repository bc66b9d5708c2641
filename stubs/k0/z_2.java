// Stand-in for AndroidX's RecyclerView.Adapter (served only as an AAR).
package k0;

import android.view.ViewGroup;

/** Gives a RecyclerView its rows: a() how many, e() makes one, d() fills it for a position. */
public abstract class z_2 {
    public abstract int a();

    public abstract void d(Y_2 holder, int position);

    public abstract Y_2 e(ViewGroup viewGroup, int viewType);
}
