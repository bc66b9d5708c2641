// Stand-in for one of androidx.activity's dispatcher lambdas (served only as an AAR).
package androidx.activity;

import androidx.fragment.app.OnBackPressedCallback;

import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A back gesture's start (0) or progress (1): the newest enabled callback becomes the one handling the
 * press in progress. A start always picks it again; progress keeps the one already picked.
 */
public final class BackProgressStep implements Function1 {
    public final OnBackPressedDispatcher dispatcher;
    public final int step;

    public BackProgressStep(OnBackPressedDispatcher dispatcher, int step) {
        this.dispatcher = dispatcher;
        this.step = step;
    }

    /**
     * The back event is never passed on, whereas androidx hands it to the chosen callback's
     * handleOnBackStarted or handleOnBackProgressed.
     */
    @Override
    public Object invoke(Object backEvent) {
        if (step == 0 || dispatcher.c == null) {
            dispatcher.c = null;
            ListIterator iterator = dispatcher.b.listIterator(dispatcher.b.size());
            while (iterator.hasPrevious() && dispatcher.c == null) {
                OnBackPressedCallback callback = (OnBackPressedCallback) iterator.previous();
                if (callback.a) {
                    dispatcher.c = callback;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
