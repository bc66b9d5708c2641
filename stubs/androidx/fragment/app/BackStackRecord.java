// Stand-in for AndroidX's BackStackRecord (served only as an AAR): a transaction that its manager runs when
// committed and, if asked, keeps on the back stack.
package androidx.fragment.app;

public final class BackStackRecord extends FragmentTransaction {
    public final FragmentManager manager;
    public boolean mAddToBackStack;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Keeps the record on the back stack, so back undoes it. */
    public final void addToBackStack() {
        this.mAddToBackStack = true;
    }

    /** Commits: the manager runs the operations now. */
    public final void commitInternal(boolean allowStateLoss) {
        // Runs the operations at once and ignores allowStateLoss; AndroidX's commit only enqueues
        // the transaction.
        manager.execute(this);
    }
}
