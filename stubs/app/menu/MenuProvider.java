// Stand-in for androidx.core's MenuProvider (served only as an AAR).
package app.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/** Adds to the options menu of the activity that hosts it, while its owner lives. */
public interface MenuProvider {
    void onCreateMenu(Menu menu, MenuInflater menuInflater);

    /**
     * Abstract here; androidx.core gives it an empty default body.
     */
    void onPrepareMenu(Menu menu);

    boolean onMenuItemSelected(MenuItem menuItem);

    void onMenuClosed(Menu menu);
}
