// Stand-in for androidx.activity's OnBackPressedDispatcher.LifecycleOnBackPressedCancellable (served only as an AAR).
package androidx.activity;

import androidx.fragment.app.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Keeps a back callback in its dispatcher while the owner is started: added on start, cancelled on stop,
 * let go for good when the owner is destroyed.
 */
public final class LifecycleOnBackPressedCancellable implements Cancellable, LifecycleEventObserver {
    public final OnBackPressedDispatcher dispatcher;
    public final Lifecycle lifecycle;
    public final OnBackPressedCallback callback;
    public Cancellable current;

    public LifecycleOnBackPressedCancellable(OnBackPressedDispatcher dispatcher, Lifecycle lifecycle, OnBackPressedCallback callback) {
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
        this.callback = callback;
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            dispatcher.b.add(callback);
            current = new OnBackPressedCancellable(dispatcher, callback);
            callback.b.add(current);
            dispatcher.d();
            callback.c = new EnabledChangedStep(0, dispatcher);
        } else if (event == Lifecycle.Event.ON_STOP) {
            if (current != null) {
                current.cancel();
                current = null;
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            cancel();
        }
    }

    @Override
    public void cancel() {
        lifecycle.removeObserver(this);
        callback.b.remove(this);
        if (current != null) {
            current.cancel();
        }
        current = null;
    }
}
