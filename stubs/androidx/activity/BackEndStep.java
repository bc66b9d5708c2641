// Stand-in for one of androidx.activity's dispatcher lambdas (served only as an AAR).
package androidx.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A back gesture's end: 0 and 2 (API 33) invoked, which dispatches the press; 1 cancelled. */
public final class BackEndStep implements Function0 {
    public final int step;
    public final OnBackPressedDispatcher dispatcher;

    public BackEndStep(int step, OnBackPressedDispatcher dispatcher) {
        this.step = step;
        this.dispatcher = dispatcher;
    }

    @Override
    public Object invoke() {
        if (step == 1) {
            dispatcher.c = null;
        } else {
            dispatcher.b();
        }
        return Unit.INSTANCE;
    }
}
