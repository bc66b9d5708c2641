// Stand-in for AndroidX's RecyclerView with its Adapter and ViewHolder (served only as an AAR): a scrolling
// list that, when laid out, makes a row for each item of its adapter (onCreateViewHolder()) and binds it
// (onBindViewHolder()), in the order the items have then.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;


public class RecyclerView extends ScrollView {
    /** One row of a RecyclerView. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Gives a RecyclerView its rows: how many, making one, and filling it for a position. */
    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType);
    }

    public final LinearLayout rows;
    public Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        addView(rows, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        rows.setOrientation(layoutManager.orientation);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        rows.removeAllViews();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are made only while there are none, so later changes to the items show only after
        // another setAdapter().
        if (adapter != null && rows.getChildCount() == 0) {
            for (int position = 0; position < adapter.getItemCount(); position++) {
                // The view type is always 0 here; RecyclerView asks getItemViewType(), makes rows
                // only for visible items and reuses them.
                ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
                adapter.onBindViewHolder(holder, position);
                rows.addView(holder.itemView);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
