// Stand-in for Play's AppUpdateInfo (an app store's answer, not rebuilt here).
package app.update;

import android.content.Intent;

/** What the store says of this app: status 1 no update, 2 an update available, 3 an update in progress. */
public final class ActivityResultInfo {
    public final int status;
    /** The store's screen for an immediate update, or null when it offers none. */
    public final Intent immediateFlow;

    public ActivityResultInfo(int status, Intent immediateFlow) {
        this.status = status;
        this.immediateFlow = immediateFlow;
    }

    /** The update screen for those options, or null when the store offers none for them. */
    public Intent flowFor(UpdateOptions options) {
        // A flexible update (type 0) never gets a screen here, unlike Play.
        return options.type == 1 ? immediateFlow : null;
    }
}
