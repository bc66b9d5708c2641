// Stand-in for androidx.activity's OnBackPressedDispatcher.Api33Impl (served only as an AAR).
package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import kotlin.jvm.functions.Function0;

/** Builds the API 33 platform callback, and registers it with the window's dispatcher and off again. */
public final class Api33Impl {
    public static final Api33Impl INSTANCE = new Api33Impl();

    public final OnBackInvokedCallback createOnBackInvokedCallback(Function0 onBackInvoked) {
        return () -> onBackInvoked.invoke();
    }

    public final void registerOnBackInvokedCallback(OnBackInvokedDispatcher dispatcher, int priority, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    public final void unregisterOnBackInvokedCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
