// Stand-in for AndroidX's BackStackRecord (served only as an AAR): a transaction that its manager runs when
// committed and, if asked, keeps on the back stack.
package androidx.fragment.app;

public final class BackStackRecord extends FragmentTransaction {
    public final FragmentManager manager;
    public boolean addToBackStack;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Keeps the record on the back stack, so back undoes it. */
    public final void c() {
        this.addToBackStack = true;
    }

    /** Commits: the manager runs the operations now. */
    public final void e(boolean allowStateLoss) {
        manager.execute(this);
    }
}
