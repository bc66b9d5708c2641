// Stand-in for AndroidX's AppCompatActivity, FragmentActivity and ComponentActivity (served only as AARs): an
// Activity with a lifecycle, fragments, a back dispatcher, a compat action bar, menu providers and a place
// for the results of activities it starts.
package compat;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;

import androidx.appcompat.app.ActionBar;
import app.menu.MenuProvider;

public class BaseActivity extends Activity implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final FragmentManager fragmentManager = new FragmentManager(this);
    private final ArrayList<MenuProvider> menuProviders = new ArrayList<>();
    private ActivityDelegate delegate;
    private OnBackPressedDispatcher backDispatcher;
    /** Who is told the result of an activity started for one, by request code. */
    public final SparseArray<ActivityResultCallback> resultCallbacks = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers get ON_CREATE, and likewise ON_START and ON_RESUME below, during this super
        // call, before the subclass's body finishes; in AndroidX they come after the method
        // returns.
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        super.onDestroy();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public final FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    /** The back dispatcher: with no callback enabled it finishes; on API 33 and up it uses the window's dispatcher. */
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        if (backDispatcher == null) {
            backDispatcher = new OnBackPressedDispatcher(this::finish);
            if (Build.VERSION.SDK_INT >= 33) {
                backDispatcher.e = getOnBackInvokedDispatcher();
                backDispatcher.c(backDispatcher.g);
            }
        }
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().b();
    }

    public final ActivityDelegate getCompatDelegate() {
        if (delegate == null) {
            delegate = new ActivityDelegate(this);
        }
        return delegate;
    }

    public final ActionBar getCompatActionBar() {
        getCompatDelegate().ensureDecor();
        return delegate.actionBar;
    }

    /** Menus are inflated in the action bar's themed context; the inflater is made again when the action bar changes. */
    @Override
    public MenuInflater getMenuInflater() {
        ActivityDelegate compatDelegate = getCompatDelegate();
        if (compatDelegate.actionBarCache == null) {
            ActionBar actionBar = getCompatActionBar();
            compatDelegate.actionBarCache = new MenuInflater(actionBar != null ? actionBar.bar.getThemedContext() : this);
        }
        return compatDelegate.actionBarCache;
    }

    /** The provider adds to the options menu until its owner is destroyed. */
    public final void addMenuProvider(MenuProvider provider, LifecycleOwner owner) {
        menuProviders.add(provider);
        invalidateOptionsMenu();
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                menuProviders.remove(provider);
                invalidateOptionsMenu();
            }
        });
    }

    /** The providers come after the activity's own onCreateOptionsMenu. */
    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean show = super.onCreatePanelMenu(featureId, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            // Only onCreateMenu is called; providers never get onPrepareMenu, onMenuItemSelected
            // or onMenuClosed, which ComponentActivity passes on to them.
            for (MenuProvider provider : menuProviders) {
                provider.onCreateMenu(menu, getMenuInflater());
            }
        }
        return show;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultCallback callback = resultCallbacks.get(requestCode);
        if (callback != null) {
            // The data Intent is dropped; AndroidX's ActivityResult carries both the result code
            // and the data.
            callback.onActivityResult(new ActivityResult(resultCode));
        }
    }
}
