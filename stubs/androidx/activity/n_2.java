// Stand-in for one of androidx.activity's dispatcher lambdas (served only as an AAR).
package androidx.activity;

import androidx.fragment.app.D_2;

import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A back gesture's start (0) or progress (1): the newest enabled callback becomes the one handling the
 * press in progress. A start always picks it again; progress keeps the one already picked.
 */
public final class n_2 implements Function1 {
    public final u_2 dispatcher;
    public final int step;

    public n_2(u_2 dispatcher, int step) {
        this.dispatcher = dispatcher;
        this.step = step;
    }

    @Override
    public Object invoke(Object backEvent) {
        if (step == 0 || dispatcher.c == null) {
            dispatcher.c = null;
            ListIterator iterator = dispatcher.b.listIterator(dispatcher.b.size());
            while (iterator.hasPrevious() && dispatcher.c == null) {
                D_2 callback = (D_2) iterator.previous();
                if (callback.a) {
                    dispatcher.c = callback;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
