// Stand-in for AndroidX's Fragment (served only as an AAR): a part of a screen with a view of its own,
// placed in a container of its activity by the FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import compat.BaseActivity;

public class Fragment {
    /** The arguments. */
    public Bundle f;
    /** Set by onDestroyView(). */
    public boolean mCalled;
    BaseActivity host;
    int containerId;
    View view;
    /** The view's lifecycle: it follows the activity's while the view lives, and ends with it. */
    LifecycleRegistry viewLifecycle;
    final LifecycleOwner viewOwner = () -> viewLifecycle;
    final LifecycleEventObserver hostObserver = (owner, event) -> viewLifecycle.setCurrentState(event.getTargetState());

    /** Makes the view. */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return null;
    }

    /** Runs once the view is made. */
    public void onViewCreated() {
    }

    /** Runs when the view is destroyed. */
    public void onDestroyView() {
        this.mCalled = true;
    }

    /** Sets the arguments. */
    public final void M(Bundle arguments) {
        this.f = arguments;
    }

    /** The activity it is added to, or null. */
    public final BaseActivity g() {
        return host;
    }

    public final BaseActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    /** Its context, the activity. */
    public final Context i() {
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    /** The owner of the view's lifecycle. */
    public final LifecycleOwner getViewLifecycleOwner() {
        // Never throws here; AndroidX throws IllegalStateException when the fragment has no view.
        return viewOwner;
    }
}
