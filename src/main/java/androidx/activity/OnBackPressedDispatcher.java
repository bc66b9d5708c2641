/*
 * Keeps callbacks in a deque and routes each back press to the newest enabled one, or else to the
 * fallback runnable a. a() ties a callback to an owner's lifecycle through a cancellable stored on
 * the callback, then installs an EnabledChangedStep as the callback's hook. d() recomputes into g
 * whether any callback is enabled and, on API 33 and up, has c() register or unregister the
 * platform callback d with the window dispatcher e, with f tracking whether d is registered.
 * Nothing here assigns e; until something does, c() returns without effect.
 */
package androidx.activity;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.OnBackPressedCallback;

import kotlin.collections.ArrayDeque;

import java.util.Collection;
import java.util.ListIterator;

/**
 * Dispatches back presses to the enabled {@link OnBackPressedCallback} callbacks, newest first,
 * falling back to a {@link Runnable} when none is enabled.
 */
public final class OnBackPressedDispatcher {

    // Callbacks from the lowest priority to the highest priority
    public final ArrayDeque b;

    /**
     * Nullable; b() checks it before running it.
     */
    public final Runnable a;

    /**
     * The callback handling the press in progress; every press resets it to null.
     */
    public OnBackPressedCallback c;
    public OnBackInvokedDispatcher e;
    /**
     * Built once in the constructor; its handlers are step objects that each hold this dispatcher.
     */
    public OnBackInvokedCallback d;
    /**
     * Last computed answer to whether any callback is enabled; d() compares against it.
     */
    public boolean g;
    /**
     * Whether d is registered with e right now, so c() never registers or unregisters twice.
     */
    public boolean f;

    /**
     * @param fallbackOnBackPressed The runnable to call when there are no enabled
     *                              {@link OnBackPressedCallback}.
     */
    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.b = new ArrayDeque();
        this.a = fallbackOnBackPressed;
        // Below API 33 d stays null, so c() never registers anything. On 34 and up the callback is
        // built from four handlers, on 33 from one.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 33) {
            d = sdk >= 34
                    ? Api34Impl.INSTANCE.createOnBackAnimationCallback(new BackProgressStep(this, 0),
                            new BackProgressStep(this, 1), new BackEndStep(0, this), new BackEndStep(1, this))
                    : Api33Impl.INSTANCE.createOnBackInvokedCallback(new BackEndStep(2, this));
        }
    }

    /**
     * Adds a {@link OnBackPressedCallback} tied to the given owner's lifecycle.
     *
     * @param owner                 The owner whose lifecycle the callback follows.
     * @param onBackPressedCallback The callback to add
     */
    public final void a(
            androidx.lifecycle.LifecycleOwner owner, OnBackPressedCallback onBackPressedCallback
    ) {
        androidx.lifecycle.Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == androidx.lifecycle.Lifecycle.State.DESTROYED) {
            // Already destroyed, nothing to do here
            return;
        }

        // The cancellable is kept on the callback so that cancelling it later removes the callback
        // again.
        onBackPressedCallback.b.add(new LifecycleOnBackPressedCancellable(this, lifecycle, onBackPressedCallback));

        // Enabled state is recomputed before the hook for later enable changes is installed.
        d();
        // Plain assignment, so adding the same callback again replaces its hook rather than
        // stacking a second one.
        onBackPressedCallback.c = new EnabledChangedStep(0, this);
    }

    /**
     * Passes a back press to the newest enabled callback, or to the fallback runnable
     * if no callback is enabled.
     */
    public final void b() {
        OnBackPressedCallback callback = null;

        // Walks from the end because later entries have higher priority; the first enabled one
        // wins.
        ListIterator iterator = b.listIterator(b.size());
        // Example: with [first, second] both enabled, the walk meets second first and takes it;
        // once second.a is false it moves on and takes first.
        while (iterator.hasPrevious()) {
            OnBackPressedCallback previous = (OnBackPressedCallback) iterator.previous();
            if (previous.a) {
                callback = previous;
                break;
            }
        }

        // Cleared on every press, whether or not any callback handles it.
        c = null;
        
        // The chosen callback's a() runs instead of the fallback, never both.
        if (callback != null) {
            callback.a();
            return;
        }

        // With no enabled callback and no fallback, the press is dropped.
        if (a != null) {
            a.run();
        }
    }

    /**
     * Does nothing until both e and d are set; f makes repeated calls with the same value no-ops.
     */
    public final void c(boolean shouldBeRegistered) {
        // Read into locals once, so the null check and the calls below see the same pair.
        OnBackInvokedDispatcher invoker = e;
        OnBackInvokedCallback callback = d;
        if (invoker == null || callback == null) {
            return;
        }
        
        Api33Impl api33 = Api33Impl.INSTANCE;
        // Registration always passes priority 0.
        if (shouldBeRegistered && !f) {
            api33.registerOnBackInvokedCallback(invoker, 0, callback);
            f = true;
        } else if (!shouldBeRegistered && f) {
            api33.unregisterOnBackInvokedCallback(invoker, callback);
            f = false;
        }
    }

    /**
     * The system registration is touched only when the answer flips, and only on API 33 and up.
     */
    public final void d() {
        // Example: g is false and one callback has just become enabled, so isEnabled is true,
        // differs from old, and c(true) registers d; calling again with nothing changed compares
        // true with true and skips c().
        boolean old = g;
        Collection<OnBackPressedCallback> callbacks = b;
        boolean isEnabled = false;
        // An empty deque leaves isEnabled false, so losing the last callback while g was true
        // unregisters d.
        if (!callbacks.isEmpty()) {
            for (OnBackPressedCallback callback : callbacks) {
                if (callback.a) {
                    isEnabled = true;
                    break;
                }
            }
        }

        // g is updated on every call, even below API 33 where c() is skipped.
        g = isEnabled;
        if (isEnabled != old && Build.VERSION.SDK_INT >= 33) {
            c(isEnabled);
        }
    }
}
