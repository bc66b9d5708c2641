// Stand-in for AppCompat's Toolbar (served only as an AAR): the platform Toolbar, which shows the title and,
// once it is the activity's action bar, the options menu.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    /** Whether back should first collapse an expanded action view; this app's menu has none to collapse. */
    public boolean backInvokedCallbackEnabled;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackInvokedCallbackEnabled(boolean enabled) {
        // Only stores the flag; AppCompat's Toolbar also updates its back-callback registration at
        // once.
        this.backInvokedCallbackEnabled = enabled;
    }
}
