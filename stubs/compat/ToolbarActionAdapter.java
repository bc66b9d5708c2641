// Stand-in for AppCompat's ToolbarActionBar (served only as an AAR): makes the toolbar the activity's action bar
// through the platform, which then shows the title and the options menu in it.
package compat;

import android.app.Activity;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;

public final class ToolbarActionAdapter extends ActionBar {
    /** The window callback through which the toolbar's menu reaches the activity. */
    public final Window.Callback menuCallback;

    public ToolbarActionAdapter(Toolbar toolbar, CharSequence title, ActivityDelegate.WindowCallback windowCallback) {
        Activity activity = windowCallback.activity;
        // Unlike AppCompat, which drives the toolbar itself, this hands it to the platform's
        // action bar.
        activity.setActionBar(toolbar);
        toolbar.setTitle(title);
        this.bar = activity.getActionBar();
        this.menuCallback = activity.getWindow().getCallback();
    }
}
