// Stand-in for AndroidX's RecyclerView (served only as an AAR): a scrolling list that, when laid out, makes a
// row for each item of its adapter (e()) and binds it (d()), in the order the items have then.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import k0.Y_2;
import k0.z_2;

public class RecyclerView extends ScrollView {
    public final LinearLayout rows;
    public z_2 adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        addView(rows, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        rows.setOrientation(layoutManager.orientation);
    }

    public void setAdapter(z_2 adapter) {
        this.adapter = adapter;
        rows.removeAllViews();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adapter != null && rows.getChildCount() == 0) {
            for (int position = 0; position < adapter.a(); position++) {
                Y_2 holder = adapter.e(rows, 0);
                adapter.d(holder, position);
                rows.addView(holder.a);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
