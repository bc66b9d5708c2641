// Stand-in for AppCompat's ActionBar (served only as an AAR): the activity's compat action bar, handing on
// to the platform action bar beneath it.
package android.support.v4.media.session;

import android.app.ActionBar;

public abstract class a_2 {
    public ActionBar bar;

    /** Tears the action bar down before another takes its place. */
    public void L() {
        bar.onDestroy();
    }

    /** Shows the home button as an up arrow, or not. */
    public void b0(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
