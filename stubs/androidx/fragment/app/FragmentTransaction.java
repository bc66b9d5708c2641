// Stand-in for AndroidX's FragmentTransaction (served only as an AAR): operations on fragments, run together.
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class FragmentTransaction {
    public final ArrayList<Op> ops = new ArrayList<>();

    public final void addOp(Op op) {
        ops.add(op);
    }

    /** An operation (1 add, 2 replace) on a fragment shown in that container; the tag is not kept. */
    public final void doAddOp(int containerViewId, Fragment fragment, String tag, int cmd) {
        // No check of the fragment's earlier container; AndroidX throws IllegalStateException when
        // a fragment's container ID changes.
        fragment.containerId = containerViewId;
        addOp(new Op(cmd, fragment));
    }

    /** Detaches the fragment: its view goes, the fragment stays. */
    public final void detach(Fragment fragment) {
        addOp(new Op(6, fragment));
    }

    public static final class Op {
        public final int cmd;
        public final Fragment fragment;
        /** What a replace took out of the container, put back when it is undone. */
        final ArrayList<Fragment> removed = new ArrayList<>();

        public Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }
}
