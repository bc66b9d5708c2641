// Stand-in for Material's NavigationView.OnNavigationItemSelectedListener (served only as an AAR).
package navigation;

import android.view.MenuItem;

/** Told which item of a navigation menu was tapped. */
public interface ItemSelectedListener {
    boolean onNavigationItemSelected(MenuItem item);
}
