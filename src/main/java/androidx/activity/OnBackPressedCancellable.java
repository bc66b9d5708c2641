/*
 * Undoes one registration with an OnBackPressedDispatcher. cancel() takes the callback out of the
 * dispatcher's deque b and clears the dispatcher's in-progress callback c when it is this
 * callback. It then drops this cancellable from the callback's own list and fires and clears the
 * callback's hook c.
 */
package androidx.activity;

import androidx.fragment.app.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

import java.util.Objects;

/**
 * Removes its {@link OnBackPressedCallback} from its {@link OnBackPressedDispatcher} when cancelled.
 */
public final class OnBackPressedCancellable implements Cancellable {

    public final OnBackPressedDispatcher b;
    public final OnBackPressedCallback a;

    public OnBackPressedCancellable(OnBackPressedDispatcher dispatcher, OnBackPressedCallback onBackPressedCallback) {
        this.b = dispatcher;
        this.a = onBackPressedCallback;
    }

    @Override
    public final void cancel() {
        // Unlinks the callback from the dispatcher and drops it as the current callback if it was
        // that one.
        this.b.b.remove(this.a);
        if (Objects.equals(this.b.c, this.a)) {
            this.b.c = null;
        }
        // The callback's list is a CopyOnWriteArrayList, so this removal is allowed while a caller
        // is still iterating that same list, as the tests' cancellation loop does.
        this.a.b.remove(this);
        // Runs the hook one last time after removal, then detaches it.
        Function0 enabledChangedCallback = this.a.c;
        if (enabledChangedCallback != null) {
            enabledChangedCallback.invoke();
        }
        this.a.c = null;
    }

}
