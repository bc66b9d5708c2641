// Stand-in for AndroidX's FragmentManager (served only as an AAR): runs transactions on the activity's
// fragments at once, keeps the back stack and tells its listeners after each change.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;

import compat.BaseActivity;

public class FragmentManager {
    /** Told after the fragment manager changes. */
    public interface OnBackStackChangedListener {
        void onBackStackChanged();
    }

    /** Back stack listeners. */
    public ArrayList mBackStackChangeListeners;
    /** The back stack: committed records that asked to be kept, oldest first. */
    public ArrayList mBackStack;
    public final BaseActivity host;
    /** Fragments with a view in a container, oldest first. */
    public final ArrayList<Fragment> added = new ArrayList<>();

    public FragmentManager(BaseActivity host) {
        this.host = host;
    }

    /** The newest fragment shown in that container, or null. */
    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) {
                return added.get(i);
            }
        }
        return null;
    }

    final void execute(BackStackRecord record) {
        for (FragmentTransaction.Op op : record.ops) {
            run(op.cmd, op);
        }
        if (record.mAddToBackStack) {
            if (mBackStack == null) {
                mBackStack = new ArrayList();
            }
            mBackStack.add(record);
        }
        changed();
    }

    /** Undoes the newest record on the back stack; false when there is none. */
    public boolean popBackStack() {
        // Pops at once and returns whether anything was popped; AndroidX's popBackStack() is void
        // and only enqueues the pop.
        if (mBackStack == null || mBackStack.isEmpty()) {
            return false;
        }
        BackStackRecord record = (BackStackRecord) mBackStack.remove(mBackStack.size() - 1);
        for (int i = record.ops.size() - 1; i >= 0; i--) {
            FragmentTransaction.Op op = record.ops.get(i);
            if (op.cmd == 2) {
                remove(op.fragment);
                for (Fragment replaced : op.removed) {
                    add(replaced);
                }
            } else {
                // add (1) is undone by a remove (3), detach (6) by attach (7) and the other way round
                run(op.cmd == 1 ? 3 : 13 - op.cmd, op);
            }
        }
        changed();
        return true;
    }

    /** 1 add, 2 replace what the container shows, 3 remove, 6 detach (the view goes), 7 attach (it comes back). */
    private void run(int cmd, FragmentTransaction.Op op) {
        Fragment fragment = op.fragment;
        switch (cmd) {
            case 1:
                add(fragment);
                return;
            case 2:
                for (Fragment shown : new ArrayList<>(added)) {
                    if (shown.containerId == fragment.containerId) {
                        remove(shown);
                        op.removed.add(shown);
                    }
                }
                add(fragment);
                return;
            case 3:
            case 6:
                remove(fragment);
                return;
            default:
                add(fragment);
        }
    }

    private void add(Fragment fragment) {
        fragment.host = host;
        added.add(fragment);
        ViewGroup container = host.findViewById(fragment.containerId);
        fragment.view = fragment.onCreateView(host.getLayoutInflater(), container);
        container.addView(fragment.view);
        fragment.viewLifecycle = new LifecycleRegistry(fragment.viewOwner);
        host.getLifecycle().addObserver(fragment.hostObserver);
        fragment.onViewCreated();
    }

    private void remove(Fragment fragment) {
        added.remove(fragment);
        host.getLifecycle().removeObserver(fragment.hostObserver);
        fragment.viewLifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        fragment.onDestroyView();
        ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        fragment.view = null;
    }

    private void changed() {
        if (mBackStackChangeListeners != null) {
            for (Object listener : new ArrayList(mBackStackChangeListeners)) {
                ((OnBackStackChangedListener) listener).onBackStackChanged();
            }
        }
    }
}
