// Stand-in for Google Play's in-app update service (an app store, not rebuilt here). It answers that no update
// is available until a test's own call to setUpdateInfo says otherwise; like the store, it answers for the whole
// app. startUpdate starts the store's update screen for a result, which comes back to the activity under
// REQUEST_CODE.
package app.update;

import android.content.Intent;

import compat.BaseActivity;

public final class UpdateManager {
    public static final int REQUEST_CODE = 530;
    private static ActivityResultInfo updateInfo = new ActivityResultInfo(1, null);

    /** What the store says of this app now. */
    public ActivityResultInfo getUpdateInfo() {
        return updateInfo;
    }

    public static void setUpdateInfo(ActivityResultInfo updateInfo) {
        UpdateManager.updateInfo = updateInfo;
    }

    /** Starts the update screen that the store offers for these options, if it offers one. */
    public void startUpdate(ActivityResultInfo info, BaseActivity activity, UpdateOptions options) {
        // When no screen is offered, nothing happens and nothing is returned; Play's call returns
        // false then.
        Intent flow = info.flowFor(options);
        if (flow != null) {
            activity.startActivityForResult(flow, REQUEST_CODE);
        }
    }
}
