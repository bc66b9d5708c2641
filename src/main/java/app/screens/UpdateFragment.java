/*
 * onCreateView creates the UpdateManager and puts a type 0 UpdateResultCallback into the
 * activity's resultCallbacks under UpdateManager.REQUEST_CODE. It then loads every savatable row
 * into a SavataItem and hands the sorted list to a PlantListAdapter. onViewCreated runs one type 1
 * update check and adds an observer that runs a type 0 check on every ON_RESUME of the view.
 * onCreateView must run before onViewCreated, because both checks use the manager it creates.
 */
package app.screens;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import app.R;
import app.database.AppDatabase;
import app.model.SavataItem;
import app.plants.PlantListAdapter;
import app.update.UpdateManager;
import compat.BaseActivity;

/**
 * The home screen: every bird of savatable, sorted by Mizo name. It also asks the store for an update of the
 * app when it is made, and again each time it comes back.
 */
public class UpdateFragment extends Fragment {
    public UpdateManager updateManager;
    public BaseActivity activity;

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated() {
        // Type 1 starts an available update, once; type 0 resumes one left in progress.
        new UpdateResultCallback(this, 1).handleResult(this.updateManager.getUpdateInfo());
        // The observer is attached to the view's lifecycle, so the first resume after creation
        // also triggers a type 0 check alongside the type 1 check above.
        getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                new UpdateResultCallback(this, 0).handleResult(this.updateManager.getUpdateInfo());
            }
        });
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Kept so the result callback can be placed in this activity's resultCallbacks.
        this.activity = requireActivity();
        this.activity.setTitle("Mizoram Savate");
        this.updateManager = new UpdateManager();
        // The update screen's result comes back to onActivityResult.
        this.activity.resultCallbacks.put(UpdateManager.REQUEST_CODE, new UpdateResultCallback(this, 0));
        View inflate = layoutInflater.inflate(R.layout.home_layout, viewGroup, false);
        ArrayList items = new ArrayList();
        // try-with-resources closes the cursor before the database; reading columns by position
        // relies on the column order that DatabaseHelper gives savatable.
        try (AppDatabase database = new AppDatabase(i());
             Cursor cursor = database.getReadableDatabase().rawQuery("select * from savatable", null)) {
            while (cursor.moveToNext()) {
                SavataItem item = new SavataItem();
                item.id = cursor.getInt(0);
                item.family = cursor.getString(1);
                item.mizoName = cursor.getString(2);
                item.englishName = cursor.getString(3);
                item.scientific = cursor.getString(4);
                item.size = cursor.getString(5);
                item.image = cursor.getBlob(6);
                item.credit = cursor.getString(7);
                item.favStatus = cursor.getString(8);
                items.add(item);
            }
        }
        // Sorting after loading means the list order never depends on the table's row order.
        Collections.sort(items, SavataItem.SORT_ORDER);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.birdRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter(new PlantListAdapter(items, i()));
        return inflate;
    }
}
