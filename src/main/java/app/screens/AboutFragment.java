package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.R;

public class AboutFragment extends Fragment {
    @Override // androidx.fragment.app.Fragment
    public final void E() {
        // Page 0 hides options, close, update and share in PageMenuProvider.
        H().h(new PageMenuProvider(0), l());
    }

    @Override // androidx.fragment.app.Fragment
    public final View v(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (g() != null) {
            g().setTitle("About");
        }
        return layoutInflater.inflate(R.layout.about_layout, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void w() {
        this.C = true;
        if (g() != null) {
            // Restores the app title that v() replaced with "About".
            g().setTitle("Mizoram Savate");
        }
    }
}
