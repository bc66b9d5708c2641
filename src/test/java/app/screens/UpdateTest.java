/*
 * Runs MainActivity under Robolectric with UpdateManager's static update info set for each test,
 * then reads the activities it started and the toasts it showed. ActivityResultInfo takes a status
 * number and the intent that would be launched. The tests use 1 with no intent, and 2 or 3 with
 * the flow intent.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.update.ActivityResultInfo;
import app.update.UpdateManager;
import application1.example.firstoffapp.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * Only its action is compared with what the activity starts.
     */
    private final Intent flow = new Intent("store.UPDATE_FLOW");

    @After
    public void storeSaysNoUpdate() {
        // Resets the shared static info after each test so that it does not carry into the next
        // one.
        UpdateManager.setUpdateInfo(new ActivityResultInfo(1, null));
    }

    private static ActivityController<MainActivity> create() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).create();
    }

    @Test
    public void anAvailableUpdateStartsOnceAndACancelShowsTheToastAndLeavesTheUserInTheApp() {
        UpdateManager.setUpdateInfo(new ActivityResultInfo(2, flow));
        // Creation checks once and the first resume checks again, yet only one start may be
        // recorded for status 2.
        ActivityController<MainActivity> controller = create().start().resume().visible();
        ShadowActivity activity = shadowOf(controller.get());
        ShadowActivity.IntentForResult started = activity.getNextStartedActivityForResult();
        assertEquals(flow.getAction(), started.intent.getAction());
        assertNull(activity.getNextStartedActivityForResult());

        // RESULT_OK shows no toast; RESULT_CANCELED shows one once the main looper has run.
        activity.receiveResult(started.intent, Activity.RESULT_OK, null);
        assertNull(ShadowToast.getTextOfLatestToast());
        activity.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Update Failed!! You can try again or update from play store.", ShadowToast.getTextOfLatestToast());
        // A later resume must start nothing more for status 2.
        controller.pause().stop().restart().resume();
        assertNull(activity.getNextStartedActivityForResult());
    }

    @Test
    public void withNoUpdateNothingStartsAndOneInProgressResumesWhenTheAppComesBack() {
        ActivityController<MainActivity> controller = create().start().resume().visible();
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());

        // The info changes while the activity is running, and the check on the next resume starts
        // the flow.
        UpdateManager.setUpdateInfo(new ActivityResultInfo(3, flow));
        controller.pause().stop().restart().resume();
        assertEquals(flow.getAction(), shadowOf(controller.get()).getNextStartedActivityForResult().intent.getAction());
    }
}
