package androidx.activity;

import androidx.fragment.app.D_2;

import kotlin.jvm.functions.Function0;

import java.util.Objects;

/**
 * Removes its {@link D_2} from the {@link u_2} dispatcher when cancelled.
 */
public final class s_2 implements Cancellable {

    public final u_2 b;
    public final D_2 a;

    public s_2(u_2 dispatcher, D_2 onBackPressedCallback) {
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
        this.a.b.remove(this);
        // Runs the hook one last time after removal, then detaches it.
        Function0 enabledChangedCallback = this.a.c;
        if (enabledChangedCallback != null) {
            enabledChangedCallback.invoke();
        }
        this.a.c = null;
    }

}
