/*
 * Holds the state an OnBackPressedDispatcher reads (the flag a, the cancellables b, the hook c),
 * together with the MainActivity whose navigation a() drives. It closes the drawer first, then the
 * back stack, then the activity.
 */
package androidx.fragment.app;

import androidx.activity.Cancellable;
import androidx.drawerlayout.widget.DrawerLayout;

import application1.example.firstoffapp.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

/**
 * MainActivity's back callback: back closes an open drawer, else goes back one screen, else finishes.
 */
public final class OnBackPressedCallback {
    // Enabled: only enabled callbacks get a press.
    public boolean a = true;
    // What takes this callback out of its dispatcher again.
    public final CopyOnWriteArrayList<Cancellable> b = new CopyOnWriteArrayList<>();
    // Told when enabled changes.
    public Function0 c;
    public final MainActivity activity;

    public OnBackPressedCallback(MainActivity activity) {
        this.activity = activity;
    }

    public final void a() {
        DrawerLayout drawerLayout = activity.drawerLayout;
        // The same 8388611 is passed to both calls, so the drawer that is checked is the one that
        // gets closed.
        if (drawerLayout.isDrawerOpen(8388611)) {
            drawerLayout.closeDrawer(8388611);
        } else if (!activity.getSupportFragmentManager().popBackStack()) {
            activity.finish();
        }
    }
}
