// Stand-in for AppCompat's ActionBar (served only as an AAR): the activity's compat action bar, handing on
// to the platform action bar beneath it.
package androidx.appcompat.app;

public abstract class ActionBar {
    public android.app.ActionBar bar;

    /** Tears the action bar down before another takes its place. */
    public void onDestroy() {
        bar.onDestroy();
    }

    /** Shows the home button as an up arrow, or not. */
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
