/*
 * Handles the outcomes of an app update flow for an UpdateFragment. onActivityResult() shows a
 * long Toast when the returned result code is anything but -1 (Activity.RESULT_OK). handleResult()
 * picks its path by the requestType given at construction. With 0 it starts an update when the
 * status is 3; otherwise it starts one when the status is 2 and flowFor() returns non-null for
 * default options.
 */
package app.screens;

import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import compat.BaseActivity;

import app.update.ActivityResultInfo;
import app.update.UpdateManager;
import app.update.UpdateOptions;
import app.update.UpdateOptionsBuilder;

public final class UpdateResultCallback implements ActivityResultCallback {
    public final int requestType;
    public final UpdateFragment fragment;

    public UpdateResultCallback(UpdateFragment fragment, int requestType) {
        this.requestType = requestType;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        int intentResult = ((ActivityResult) result).a;
        final UpdateFragment fragment = this.fragment;
        // Only the result code is checked; a success shows nothing.
        if (intentResult != -1) {
            Toast.makeText(fragment.requireContext(), "Update Failed!! You can try again or update from play store.", 1).show();
        }
    }

    public void handleResult(Object updateInfo) {
        switch (requestType) {
            case 0:
                int updateResultCode = ((ActivityResultInfo) updateInfo).status;
                final UpdateFragment fragment = this.fragment;
                if (updateResultCode == 3) {
                    // updateManager and activity are read from the fragment at call time, so they
                    // must be set before this callback runs.
                    UpdateManager updateManager = fragment.updateManager;
                    BaseActivity activity = fragment.activity;
                    // These are default-built options, unlike the other branch, which sets
                    // enabled.
                    UpdateOptions options = UpdateOptions.builder().build();
                    updateManager.startUpdate((ActivityResultInfo) updateInfo, activity, options);
                }
                return;
            default:
                int installStatus = ((ActivityResultInfo) updateInfo).status;
                final UpdateFragment fragmentTwo = this.fragment;
                if (installStatus == 2) {
                    UpdateOptions options = UpdateOptions.builder().build();
                    // The default options are used only to test flowFor(). The update itself
                    // starts with a second builder that has enabled set to true and 2 ORed into
                    // setMask.
                    if (((ActivityResultInfo) updateInfo).flowFor(options) != null) {
                        UpdateManager updateManager = fragmentTwo.updateManager;
                        BaseActivity activity = fragmentTwo.activity;
                        UpdateOptionsBuilder builder = UpdateOptions.builder();
                        builder.enabled = true;
                        builder.setMask = (byte) (builder.setMask | 2);
                        UpdateOptions options2 = builder.build();
                        updateManager.startUpdate((ActivityResultInfo) updateInfo, activity, options2);
                    }
                }
                return;
        }
    }
}
