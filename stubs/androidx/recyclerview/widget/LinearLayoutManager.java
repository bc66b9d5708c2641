// Stand-in for AndroidX's LinearLayoutManager (served only as an AAR): rows one after another.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    /** 0 horizontal, 1 vertical, as LinearLayout counts them. */
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
