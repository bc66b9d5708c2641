// Stand-in for androidx.activity's OnBackPressedDispatcher.Api34Impl (served only as an AAR).
package androidx.activity;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Builds the API 34 platform callback that hands a back gesture's four steps to the dispatcher. */
public final class Api34Impl {
    public static final Api34Impl INSTANCE = new Api34Impl();

    public final OnBackInvokedCallback createOnBackAnimationCallback(Function1 onBackStarted, Function1 onBackProgressed,
            Function0 onBackInvoked, Function0 onBackCancelled) {
        return new OnBackAnimationCallback() {
            @Override
            public void onBackStarted(BackEvent backEvent) {
                onBackStarted.invoke(backEvent);
            }

            @Override
            public void onBackProgressed(BackEvent backEvent) {
                onBackProgressed.invoke(backEvent);
            }

            @Override
            public void onBackInvoked() {
                onBackInvoked.invoke();
            }

            @Override
            public void onBackCancelled() {
                onBackCancelled.invoke();
            }
        };
    }
}
