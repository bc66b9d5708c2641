// Stand-in for AppCompat's AppCompatDelegate (served only as an AAR): keeps the activity's compat action bar.
package compat;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

import androidx.appcompat.app.ActionBar;

public final class ActivityDelegate {
    public final Object host;
    public final WindowCallback windowCallback;
    public ActionBar actionBar;
    /** The menu inflater made for the action bar; dropped when the action bar changes. */
    public MenuInflater actionBarCache;
    public CharSequence title;

    public ActivityDelegate(Activity host) {
        this.host = host;
        this.title = host.getTitle();
        this.windowCallback = new WindowCallback(host);
    }

    /** Takes up the action bar of the window decor, if the theme gives one. */
    public void ensureDecor() {
        Activity activity = (Activity) host;
        // Wraps the platform action bar; AppCompat builds its own from the theme and does not use
        // the platform one.
        if (actionBar == null && activity.getActionBar() != null) {
            actionBar = new DecorActionBar(activity.getActionBar());
        }
    }

    public void invalidateMenu() {
        ((Activity) host).invalidateOptionsMenu();
    }

    /** The activity's window callback, with the action bar's menu callback that goes before it. */
    public static final class WindowCallback {
        public final Activity activity;
        public Window.Callback actionBarCallback;

        public WindowCallback(Activity activity) {
            this.activity = activity;
        }
    }
}
