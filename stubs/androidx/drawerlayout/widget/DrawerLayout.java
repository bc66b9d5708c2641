// Stand-in for AndroidX's DrawerLayout (served only as an AAR): a FrameLayout whose child with a horizontal
// layout_gravity is a drawer, shown over the content only while it is open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;

    /** Told when a drawer opens or closes. */
    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    public int lockMode = LOCK_MODE_UNLOCKED;
    private final ArrayList<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = findDrawerWithGravity(Gravity.START);
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    /** The drawer at that edge, or null. */
    public View findDrawerWithGravity(int gravity) {
        int edge = gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
            if (childGravity != LayoutParams.UNSPECIFIED_GRAVITY
                    && (childGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == edge) {
                return child;
            }
        }
        return null;
    }

    /** Whether that drawer is open. */
    public boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        return drawer != null && isDrawerOpen(drawer);
    }

    /** Opens the drawer unless it is locked closed. */
    public void openDrawer(int gravity) {
        // A missing drawer is ignored here, while AndroidX's openDrawer and closeDrawer throw
        // IllegalArgumentException.
        View drawer = findDrawerWithGravity(gravity);
        // Being locked closed blocks this call here; AndroidX still honours openDrawer while
        // locked, since locking only stops gestures.
        if (drawer != null && !isDrawerOpen(drawer) && lockMode != LOCK_MODE_LOCKED_CLOSED) {
            drawer.setVisibility(VISIBLE);
            // Listeners are told at once here; AndroidX animates and reports the open only once
            // the drawer settles.
            for (DrawerListener listener : listeners) {
                listener.onDrawerOpened(drawer);
            }
        }
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        if (drawer != null && isDrawerOpen(drawer)) {
            drawer.setVisibility(GONE);
            for (DrawerListener listener : listeners) {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    /** Locking closed shuts an open drawer and keeps it shut until unlocked. */
    public void setDrawerLockMode(int lockMode) {
        this.lockMode = lockMode;
        if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
            closeDrawer(Gravity.START);
        }
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }
}
