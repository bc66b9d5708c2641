/*
 * Shows a fixed list of bird family names. onCreateView() builds FamilyItem objects from literal
 * strings and wraps the list in a CatalogAdapter on a RecyclerView. It then sorts that same list
 * in place by FamilyItem.SORT_ORDER. Nothing is read from the database. The title reads "Family
 * List" while the view exists and returns to "Mizoram Savate" when it is destroyed.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import app.R;
import app.plants.CatalogAdapter;
import app.model.FamilyItem;

public class FamilyListFragment extends Fragment {
    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated() {
        // Page 2 hides the options, close, update, share and download items. The provider is
        // dropped together with the view lifecycle.
        requireActivity().addMenuProvider(new PageMenuProvider(2), getViewLifecycleOwner());
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The title is set on each view creation, and onDestroyView() replaces it with the app
        // title.
        g().setTitle("Family List");
        View inflate = layoutInflater.inflate(R.layout.family_list_layout, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.familyRecyclerView);
        // Fifty-three families are added, one per line, with the strings kept exactly as written.
        // Their order here does not decide the final order of the list, because of the in-place
        // sort below.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new FamilyItem("Accipitridae"));
        arrayList.add(new FamilyItem("Falconidae"));
        arrayList.add(new FamilyItem("Strigidae"));
        arrayList.add(new FamilyItem("Phasianidae"));
        arrayList.add(new FamilyItem("Bucerotidea"));
        arrayList.add(new FamilyItem("Picidae"));
        arrayList.add(new FamilyItem("Magalaimidae"));
        arrayList.add(new FamilyItem("Columbidae"));
        arrayList.add(new FamilyItem("Pycnonotidae"));
        arrayList.add(new FamilyItem("Dicruridae"));
        arrayList.add(new FamilyItem("Laniidae"));
        arrayList.add(new FamilyItem("Psittacidae"));
        arrayList.add(new FamilyItem("Meropidae"));
        arrayList.add(new FamilyItem("Cuculidae"));
        arrayList.add(new FamilyItem("Corvidae"));
        arrayList.add(new FamilyItem("Sturnidae"));
        arrayList.add(new FamilyItem("Estrildidae"));
        arrayList.add(new FamilyItem("Fringillidae"));
        arrayList.add(new FamilyItem("Emberizidae"));
        arrayList.add(new FamilyItem("Passeridae"));
        arrayList.add(new FamilyItem("Ploceidae"));
        arrayList.add(new FamilyItem("Nectariniidae"));
        arrayList.add(new FamilyItem("Dicaeidae"));
        arrayList.add(new FamilyItem("Zosteropidae"));
        arrayList.add(new FamilyItem("Montacillidae"));
        arrayList.add(new FamilyItem("Chloropseidae"));
        arrayList.add(new FamilyItem("Timaliidae"));
        arrayList.add(new FamilyItem("Leiothrichidae"));
        arrayList.add(new FamilyItem("Cisticolidae"));
        arrayList.add(new FamilyItem("Muscicapidae"));
        arrayList.add(new FamilyItem("Rhipiduridae"));
        arrayList.add(new FamilyItem("Stenostiridae"));
        arrayList.add(new FamilyItem("Paridae"));
        arrayList.add(new FamilyItem("Campephagidae"));
        arrayList.add(new FamilyItem("Sittidae"));
        arrayList.add(new FamilyItem("Irenidae"));
        arrayList.add(new FamilyItem("Aegithinidae"));
        arrayList.add(new FamilyItem("Pittidae"));
        arrayList.add(new FamilyItem("Oriolidae"));
        arrayList.add(new FamilyItem("Anhingidae"));
        arrayList.add(new FamilyItem("Ardeidae"));
        arrayList.add(new FamilyItem("Phalacrocoracidae"));
        arrayList.add(new FamilyItem("Rallidae"));
        arrayList.add(new FamilyItem("Podicipedidae"));
        arrayList.add(new FamilyItem("Scolopacidae"));
        arrayList.add(new FamilyItem("Charadriidae"));
        arrayList.add(new FamilyItem("Coraciidae"));
        arrayList.add(new FamilyItem("Upipidae"));
        arrayList.add(new FamilyItem("Sylviidae"));
        arrayList.add(new FamilyItem("Trogonidae"));
        arrayList.add(new FamilyItem("Eurylamidae"));
        arrayList.add(new FamilyItem("Turdidae"));
        arrayList.add(new FamilyItem("Alcedinidae"));
        // The third constructor argument here is 0. FamilyDetailFragment passes 1 and
        // FavoritesFragment passes 2.
        CatalogAdapter catalogAdapter = new CatalogAdapter(arrayList, i(), 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter(catalogAdapter);
        // This reorders the same ArrayList object that was passed to CatalogAdapter, after
        // setAdapter() has already run.
        Collections.sort(arrayList, FamilyItem.SORT_ORDER);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        this.mCalled = true;
        // Restores the app title replaced in onCreateView().
        g().setTitle("Mizoram Savate");
    }
}
