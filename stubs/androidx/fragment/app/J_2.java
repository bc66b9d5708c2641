// Stand-in for AndroidX's FragmentManager.OnBackStackChangedListener (served only as an AAR).
package androidx.fragment.app;

/** Told after the fragment manager changes. */
public interface J_2 {
    void D();
}
