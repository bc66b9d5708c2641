// Stand-in for AppCompat's ActionBarDrawerToggle (served only as an AAR): the toolbar's navigation button opens
// and closes the drawer; with the indicator off it is an up button that calls navigationClickListener.
package compat;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.R;

public final class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    public final Toolbar toolbar;
    /** The drawer button's icon; its level follows how far the drawer is open. */
    public final Drawable indicatorDrawable;
    /** The up arrow that the toolbar showed before the toggle took its button. */
    public final Drawable upIndicator;
    /** Read while the drawer is open: the button offers to close it. */
    public final int openDescription = R.string.navigation_drawer_close;
    /** Read while the drawer is closed: the button offers to open it. */
    public final int closedDescription = R.string.navigation_drawer_open;
    public boolean indicatorEnabled = true;
    public View.OnClickListener navigationClickListener;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.upIndicator = toolbar.getNavigationIcon();
        // AppCompat draws a DrawerArrowDrawable here; this stub uses a fixed platform icon
        // instead.
        this.indicatorDrawable = activity.getDrawable(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(view -> {
            if (indicatorEnabled) {
                // This ignores the drawer's lock mode, unlike AppCompat, which won't close a
                // drawer locked open or open one locked closed.
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
            } else if (navigationClickListener != null) {
                navigationClickListener.onClick(view);
            }
        });
    }

    /** 0 closed to 1 open. */
    public void setPosition(float position) {
        // AppCompat sets the arrow's progress instead; here the level runs 0 to 10000, so 0.5
        // gives 5000.
        indicatorDrawable.setLevel(Math.round(position * 10000));
    }

    public void updateIndicator(Drawable icon, int contentDescription) {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(contentDescription);
    }

    /** Off, the button is the up arrow; on, the drawer button again. */
    public void setIndicatorEnabled(boolean enabled) {
        if (enabled != indicatorEnabled) {
            if (enabled) {
                updateIndicator(indicatorDrawable, drawerLayout.isDrawerOpen(Gravity.START) ? openDescription : closedDescription);
            } else {
                updateIndicator(upIndicator, 0);
            }
            indicatorEnabled = enabled;
        }
    }

    @Override
    public void onDrawerOpened(View drawer) {
        setPosition(1.0F);
        if (indicatorEnabled) {
            toolbar.setNavigationContentDescription(openDescription);
        }
    }

    @Override
    public void onDrawerClosed(View drawer) {
        setPosition(0.0F);
        if (indicatorEnabled) {
            toolbar.setNavigationContentDescription(closedDescription);
        }
    }
}
