/*
 * Tests back handling through MainActivity and directly against OnBackPressedDispatcher and
 * OnBackPressedCallback. The cases cover the order in which back and the up button close screens,
 * then the drawer, then the activity, and the newest-first choice among enabled callbacks with a
 * counting fallback. They also cover cancellation, a destroyed owner, and registration of the
 * platform callback with a recording window dispatcher as enabled state changes.
 */
package application1.example.firstoffapp;

import static application1.example.firstoffapp.AppHarness.back;
import static application1.example.firstoffapp.AppHarness.navigationButton;
import static application1.example.firstoffapp.AppHarness.openFromDrawer;
import static application1.example.firstoffapp.AppHarness.rows;
import static application1.example.firstoffapp.AppHarness.startMain;
import static application1.example.firstoffapp.AppHarness.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCancellable;
import androidx.activity.OnBackPressedDispatcher;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.OnBackPressedCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class BackNavigationTest {
    /** A window's back dispatcher that keeps what is registered with it. */
    private static final class RecordingDispatcher implements OnBackInvokedDispatcher {
        /**
         * Kept in registration order, and unregistering removes by equality, so tests can assert
         * the exact list.
         */
        final List<OnBackInvokedCallback> registered = new ArrayList<>();

        @Override
        public void registerOnBackInvokedCallback(int priority, OnBackInvokedCallback callback) {
            registered.add(callback);
        }

        @Override
        public void unregisterOnBackInvokedCallback(OnBackInvokedCallback callback) {
            registered.remove(callback);
        }
    }

    @Test
    public void backAndTheUpButtonCloseScreensThenTheDrawerThenTheApp() {
        MainActivity activity = startMain();
        openFromDrawer(activity, "Families");
        // While a screen is open the drawer stays locked closed and the toolbar shows the up
        // indicator.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.drawerLayout.lockMode);
        assertSame(activity.drawerToggle.upIndicator, activity.toolbar.getNavigationIcon());
        // Tapping the first family opens its birds, and the title names that family.
        rows(activity, R.id.familyRecyclerView).get(0).performClick();
        assertEquals("Accipitridae family", title(activity));

        // Back closes one screen, returning to the family list.
        back(activity);
        assertEquals("Family List", title(activity));
        // The up button goes back once more, to the home screen, where the drawer unlocks and its
        // own indicator returns.
        navigationButton(activity).performClick();
        assertEquals("Mizoram Savate", title(activity));
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.drawerLayout.lockMode);
        assertSame(activity.drawerToggle.indicatorDrawable, activity.toolbar.getNavigationIcon());

        // Opens the drawer; the first back only closes it, and the second finds nothing to pop and
        // finishes.
        navigationButton(activity).performClick();
        back(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(8388611));
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theNewestEnabledCallbackTakesThePressAndTheFallbackRunsWhenNoneIsEnabled() {
        // Two activities serve as lifecycle owners, and whether each is finishing shows which
        // callback ran.
        MainActivity older = startMain();
        MainActivity newer = startMain();
        int[] fallbacks = {0};
        OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(() -> fallbacks[0]++);
        OnBackPressedCallback first = new OnBackPressedCallback(older);
        OnBackPressedCallback second = new OnBackPressedCallback(newer);
        // Added in this order, second is the newer callback and takes priority.
        dispatcher.a(older, first);
        dispatcher.a(newer, second);

        // Both callbacks are enabled, so second's a() runs and finishes the newer activity, which
        // has nothing to pop.
        dispatcher.b();
        assertTrue(newer.isFinishing());
        assertFalse(older.isFinishing());
        // Setting a directly does not fire the hook, but b() reads a on every press, so the older
        // callback takes the next press.
        second.a = false;
        dispatcher.b();
        assertTrue(older.isFinishing());
        first.a = false;
        // With neither callback enabled, the fallback counter goes from 0 to 1.
        dispatcher.b();
        assertEquals(1, fallbacks[0]);
    }

    @Test
    public void cancellingRemovesTheCallbackAndADestroyedOwnerAddsNone() {
        MainActivity activity = startMain();
        int[] fallbacks = {0};
        OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(() -> fallbacks[0]++);
        OnBackPressedCallback callback = new OnBackPressedCallback(activity);
        // a() only stores a cancellable on the callback; it puts nothing into the dispatcher's
        // deque itself.
        dispatcher.a(activity, callback);
        for (Object cancellable : callback.b) {
            if (cancellable instanceof OnBackPressedCancellable) {
                ((OnBackPressedCancellable) cancellable).cancel();
            }
        }
        // With the deque empty, the press goes to the fallback and the activity keeps running.
        dispatcher.b();
        assertTrue(dispatcher.b.isEmpty());
        assertEquals(1, fallbacks[0]);
        assertFalse(activity.isFinishing());

        // An activity driven through destroy reports DESTROYED, so a() returns early: no
        // cancellable is stored and the deque stays empty.
        MainActivity destroyed = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().destroy().get();
        OnBackPressedCallback late = new OnBackPressedCallback(destroyed);
        dispatcher.a(destroyed, late);
        assertTrue(late.b.isEmpty());
        assertTrue(dispatcher.b.isEmpty());
    }

    @Test
    public void thePlatformCallbackIsRegisteredOnlyWhileACallbackIsEnabledAndDispatchesTheGesture() {
        MainActivity activity = startMain();
        // No fallback is given; only registration and gesture dispatch are checked.
        OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(null);
        RecordingDispatcher window = new RecordingDispatcher();
        // Setting e by hand lets c() reach the recording dispatcher; the cast below needs d to be
        // the animation callback, which the constructor builds on API 34 and up.
        dispatcher.e = window;
        OnBackPressedCallback callback = new OnBackPressedCallback(activity);
        // The callback is disabled before it is added, so d() finds nothing enabled and registers
        // nothing.
        callback.a = false;
        dispatcher.a(activity, callback);
        assertTrue(window.registered.isEmpty());

        // The hook is invoked by hand after each change to a, and the assertions show registration
        // following a.
        callback.a = true;
        callback.c.invoke();
        assertEquals(List.of(dispatcher.d), window.registered);
        callback.a = false;
        callback.c.invoke();
        assertTrue(window.registered.isEmpty());

        callback.a = true;
        callback.c.invoke();
        // Takes the registered callback back out so a gesture can be played against it.
        OnBackAnimationCallback gesture = (OnBackAnimationCallback) window.registered.get(0);
        // Starting the gesture makes the enabled callback the one in progress, c.
        gesture.onBackStarted(null);
        assertSame(callback, dispatcher.c);
        // Cancelling the gesture leaves the activity open; invoking it completes the back, which
        // finishes the activity because there is nothing to pop.
        gesture.onBackCancelled();
        assertFalse(activity.isFinishing());
        gesture.onBackInvoked();
        assertTrue(activity.isFinishing());
    }
}
