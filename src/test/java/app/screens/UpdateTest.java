package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.update.ActivityResultInfo;
import application1.example.firstoffapp.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private final Intent flow = new Intent("store.UPDATE_FLOW");

    private static ActivityController<MainActivity> create() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).create();
    }

    private static UpdateFragment home(ActivityController<MainActivity> controller) {
        return (UpdateFragment) controller.get().v().findFragmentById(2131362124);
    }

    @Test
    public void anAvailableUpdateStartsAtOnceAndOnlyAFailedFlowShowsTheToast() {
        ActivityController<MainActivity> controller = create();
        home(controller).updateManager.setUpdateInfo(new ActivityResultInfo(2, flow));
        controller.start().resume().visible();
        ShadowActivity activity = shadowOf(controller.get());
        ShadowActivity.IntentForResult started = activity.getNextStartedActivityForResult();
        assertEquals(flow.getAction(), started.intent.getAction());

        activity.receiveResult(started.intent, Activity.RESULT_OK, null);
        assertNull(ShadowToast.getTextOfLatestToast());
        activity.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Update Failed!! You can try again or update from play store.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoUpdateNothingStartsAndOneInProgressResumesWhenTheAppComesBack() {
        ActivityController<MainActivity> controller = create().start().resume().visible();
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());

        home(controller).updateManager.setUpdateInfo(new ActivityResultInfo(3, flow));
        controller.pause().resume();
        assertEquals(flow.getAction(), shadowOf(controller.get()).getNextStartedActivityForResult().intent.getAction());
    }
}
