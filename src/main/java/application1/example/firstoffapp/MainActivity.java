/*
 * Hosts the app's screens in one fragment container beneath a toolbar and a navigation drawer.
 * onCreate installs the toolbar as the action bar, syncs the drawer toggle, registers the activity
 * as a back-stack listener and shows UpdateFragment as the base screen. Options-menu and drawer
 * choices then add further fragments onto the back stack. Each back-stack change runs
 * onBackStackChanged, which locks the drawer while anything is stacked and unlocks it when the
 * stack empties. Every transaction builds a new record and stores it in fragmentTransaction.
 */
package application1.example.firstoffapp;

import dialogs.DialogBuilder;

import app.listeners.ClickListener;

import navigation.ItemSelectedListener;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.BackStackRecord;

import com.google.android.material.navigation.NavigationView;

import compat.ActivityDelegate;
import compat.BaseActivity;
import compat.DecorActionBar;
import compat.DialogParams;
import compat.DrawerToggle;
import compat.ToolbarActionAdapter;

import java.util.ArrayList;

import app.R;
import app.screens.AboutFragment;
import app.screens.FamilyListFragment;
import app.screens.FavoritesFragment;
import app.screens.UpdateFragment;
import app.ui.CancelClickListener;
import app.ui.ClearFavoritesListener;
import app.database.DatabaseHelper;

public class MainActivity extends BaseActivity implements ItemSelectedListener, FragmentManager.OnBackStackChangedListener {
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public DrawerToggle drawerToggle;
    /**
     * Keeps a new navigation click listener from being installed on every change while the drawer
     * is already locked; it is reset to false when the stack empties.
     */
    public boolean backStackListenerAdded = false;
    /**
     * Holds only the latest transaction, because every add overwrites it with a fresh record; no
     * method uses it again after commit.
     */
    public BackStackRecord fragmentTransaction;

    // Locks the drawer while fragments are on the back stack
    public final void onBackStackChanged() {

        // A null list counts as size 0. For example, opening About pushes one entry, so the size
        // is 1 and the drawer is locked closed with the indicator off. Popping back to size 0
        // takes the else branch.
        ArrayList backStack = getSupportFragmentManager().mBackStack;
        if ((backStack != null? backStack.size() : 0) > 0) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerToggle.setIndicatorEnabled(false);

            if (!backStackListenerAdded) {
                // This listener is installed once for each locked period, and navigation-icon
                // clicks go to it while the stack is non-empty.
                drawerToggle.navigationClickListener = new ClickListener(6, this);

                backStackListenerAdded = true;
            }
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            drawerToggle.setIndicatorEnabled(true);
            // Clearing the listener and the flag together lets the next non-empty stack install a
            // fresh listener.
            drawerToggle.navigationClickListener = null;
            backStackListenerAdded = false;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558428);
        this.toolbar = (Toolbar) this.findViewById(2131362133);
        this.toolbar.setTitleTextColor(-1);
        this.drawerLayout = (DrawerLayout) this.findViewById(2131362139);

        NavigationView navigationView = this.findViewById(2131362131);
        navigationView.setNavigationItemSelectedListener(this);
        Toolbar toolbarView = this.toolbar;
        ActivityDelegate delegate = (ActivityDelegate) this.getCompatDelegate();
        // The toolbar swap below runs only when the delegate's host is an Activity; otherwise the
        // action bar is left unchanged.
        if (delegate.host instanceof Activity) {
            delegate.ensureDecor();
            androidx.appcompat.app.ActionBar actionBar1 = delegate.actionBar;
            // A bar supplied by the window decor cannot coexist with a toolbar bar, so the theme
            // must disable it or startup fails here.
            if (actionBar1 instanceof DecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            } else {
                // The old bar is destroyed and the cache is dropped before the toolbar adapter
                // takes their place, so no later call reaches the previous bar.
                delegate.actionBarCache = null;
                if (actionBar1 != null) {
                    actionBar1.onDestroy();
                }

                delegate.actionBar = null;
                if (toolbarView != null) {
                    Object host = delegate.host;
                    // The title comes from the host activity, or from the delegate's stored title
                    // otherwise. The adapter's menu callback is then set on the window callback,
                    // so menu events are forwarded to the toolbar adapter.
                    ToolbarActionAdapter actionBarAdapter = new ToolbarActionAdapter(toolbarView,
                            host instanceof Activity ? ((Activity) host).getTitle() : delegate.title,
                            delegate.windowCallback);
                    delegate.actionBar = actionBarAdapter;
                    delegate.windowCallback.actionBarCallback = actionBarAdapter.menuCallback;
                    toolbarView.setBackInvokedCallbackEnabled(true);
                } else {
                    delegate.windowCallback.actionBarCallback = null;
                }

                // Rebuilds the options menu so that it belongs to whichever bar is now installed.
                delegate.invalidateMenu();
            }
        }

        // The null check covers a delegate that ends up with no bar, for example when no toolbar
        // was given.
        if (this.getCompatActionBar() != null) {
            this.getCompatActionBar().setDisplayHomeAsUpEnabled(true);
        }

        this.drawerToggle = new DrawerToggle(this, this.drawerLayout, this.toolbar);
        this.drawerLayout.addDrawerListener(this.drawerToggle);
        DrawerToggle toggle = this.drawerToggle;
        DrawerLayout dr = toggle.drawerLayout;
        // Syncs the toggle with the drawer's current state. The position is 1.0 if the drawer
        // found here is open and 0.0 if it is closed or missing; when the indicator is enabled,
        // the matching open or closed description is also set.
        View view = dr.findDrawerWithGravity(8388611);
        boolean b = view != null ? dr.isDrawerOpen(view) : false;
        float slideOffset = b ? 1.0F : 0.0F;
        toggle.setPosition(slideOffset);
        if (toggle.indicatorEnabled) {
            View view1 = dr.findDrawerWithGravity(8388611);
            int description = view1 != null && dr.isDrawerOpen(view1) ? toggle.openDescription : toggle.closedDescription;
            toggle.updateIndicator(toggle.indicatorDrawable, description);
        }


            FragmentManager frgManager = this.getSupportFragmentManager();
            // The listener list is created lazily, so it may still be null on this manager.
            if (frgManager.mBackStackChangeListeners == null) {
                frgManager.mBackStackChangeListeners = new ArrayList();
            }

            frgManager.mBackStackChangeListeners.add(this);
        // This is called once by hand because the listener fires only on later changes; it sets
        // the starting lock state to match the current stack.
        this.onBackStackChanged();

            FragmentManager fragmentManager = this.getSupportFragmentManager();
            this.fragmentTransaction = new BackStackRecord(fragmentManager);

        // UpdateFragment is committed without addToBackStack, so it stays as the base screen and
        // does not count toward the drawer lock.
        UpdateFragment updateFragment = new UpdateFragment();
        this.fragmentTransaction.doAddOp(R.id.fragment_container, updateFragment, null, 2);
        this.fragmentTransaction.commitInternal(false);
        this.getOnBackPressedDispatcher().a(this, new OnBackPressedCallback(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // This item finishes the activity and reports the event as handled.
        if (id == 2131362125) {
            this.finish();
            boolean back = true;

            return back;
        } else {
            if (id == 2131362122) {
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                this.fragmentTransaction = new BackStackRecord(fragmentManager);

                AboutFragment aboutFragment = new AboutFragment();
                // Adding About to the back stack means back returns to the previous screen, and
                // onBackStackChanged locks the drawer while About is shown.
                this.fragmentTransaction.doAddOp(R.id.fragment_container, aboutFragment, null, 1);
                this.fragmentTransaction.addToBackStack();

                this.fragmentTransaction.commitInternal(false);
                return true;

            } else if (id == 2131362126) {


                //Метод который обрабатывает нажатие кнопки из меню
                //Вызываем диалог
                // Диалог показываем только если в бд что то есть
                boolean hasValue = false;
                // try-with-resources closes the helper even if the query throws; only the row
                // count of Favor is used.
                try (SQLiteOpenHelper DatabaseHelper = new DatabaseHelper(this, 0)) {
                    Cursor cursor = DatabaseHelper.getReadableDatabase().rawQuery("select * from " + "Favor" + " ", null);
                    int countOfRows = cursor.getCount();
                    cursor.close();
                    if (countOfRows != 0) {
                        hasValue = true;
                    }
                }
                if (hasValue) {
                    DialogBuilder dilog = new DialogBuilder(this);
                    //Обект полей условий диалогового меню
                    DialogParams conditionsDialog = (DialogParams) dilog.params;
                    conditionsDialog.message = "I delete vek duh a mi?";
                    // Confirming runs ClearFavoritesListener, which is given this activity;
                    // cancelling runs CancelClickListener.
                    ClearFavoritesListener clearFavoritesListener = new ClearFavoritesListener(this);
                    conditionsDialog.positiveText = "Aw";
                    //Здесь задаем на какую будет ссылаться кнопка
                    conditionsDialog.positiveListener = clearFavoritesListener;

                    //Тоже самое но для отрицательной кнопки
                    CancelClickListener NoConteinListener = new CancelClickListener();
                    conditionsDialog.negativeText = "Aih";
                    conditionsDialog.negativeListener = NoConteinListener;
                    dilog.create().show();
                }
                // The item counts as handled even when the table is empty and no dialog appears.
                return true;

            } else if (id == 2131362136) {
                // Any exception while starting the viewer, such as no app handling the intent, is
                // caught and shown as a toast instead of ending the activity.
                try {
                    Intent intedt = new Intent(Intent.ACTION_VIEW);
                    intedt.setData(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
                    this.startActivity(intedt);
                } catch (Exception exception) {
                    Toast.makeText(this, "Error occurred", 0).show();
                }
                return true;

            } else if (id == 2131362239) {
                // Opens the system text-to-speech settings screen through its action string.
                Intent textToSpeech = new Intent();
                textToSpeech.setAction("com.android.settings.TTS_SETTINGS");
                textToSpeech.setFlags(4194304);
                this.startActivity(textToSpeech);
                return true;
            }
            // Ids not matched above fall through to the superclass.
            return super.onOptionsItemSelected(item);
        }
    }

    // Opens Families or Favourites over the current screen, on the back stack as About is, and closes the drawer.
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        this.fragmentTransaction = new BackStackRecord(fragmentManager);
        Fragment screen = item.getItemId() == R.id.nav_families ? new FamilyListFragment() : new FavoritesFragment();
        this.fragmentTransaction.doAddOp(R.id.fragment_container, screen, null, 1);
        this.fragmentTransaction.addToBackStack();
        this.fragmentTransaction.commitInternal(false);
        this.drawerLayout.closeDrawer(8388611);
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated menu be displayed.
        this.getMenuInflater().inflate(2131689472, menu);
        return true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after the superclass has filled it drops everything written into it,
        // so none of that saved state is kept for recreation.
        outState.clear();

    }
}
