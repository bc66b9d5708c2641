/*
 * Shows the static about layout and registers the page-0 menu provider. While the view exists the
 * title is "About", and it is set back to "Mizoram Savate" when the view is destroyed.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.R;

public class AboutFragment extends Fragment {
    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated() {
        // The provider is bound to the view lifecycle owner, so it goes away with this view. Page
        // 0 hides four menu items.
        requireActivity().addMenuProvider(new PageMenuProvider(0), getViewLifecycleOwner());
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (g() != null) {
            g().setTitle("About");
        }
        return layoutInflater.inflate(R.layout.about_layout, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        this.mCalled = true;
        if (g() != null) {
            // Restores the app title that onCreateView() replaced with "About".
            g().setTitle("Mizoram Savate");
        }
    }
}
