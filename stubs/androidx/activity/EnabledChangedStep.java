// Stand-in for one of androidx.activity's dispatcher lambdas (served only as an AAR).
package androidx.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A callback's enabled-changed hook (kind 0): the dispatcher recounts its enabled callbacks. */
public final class EnabledChangedStep implements Function0 {
    public final int kind;
    public final OnBackPressedDispatcher dispatcher;

    public EnabledChangedStep(int kind, OnBackPressedDispatcher dispatcher) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public Object invoke() {
        dispatcher.d();
        return Unit.INSTANCE;
    }
}
