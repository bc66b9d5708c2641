/*
 * Adjusts the activity's menu for one screen, chosen by the page number each fragment passes in.
 * The numbers are 0 from AboutFragment, 1 from DetailFragment, 2 from FamilyListFragment, 3 from
 * FamilyDetailFragment and 4 from FavoritesFragment. Only onCreateMenu() changes anything, hiding
 * or showing items by id. onPrepareMenu() and onMenuClosed() switch on the page with no cases, and
 * onMenuItemSelected() returns false for every page.
 */
package app.screens;

import app.menu.MenuProvider;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.R;

public final class PageMenuProvider implements MenuProvider {
    /**
     * Fixed at construction. Any value other than 0 to 3 takes the default branch.
     */
    public final int page;

    public PageMenuProvider(int i) {
        this.page = i;
    }

    private final void prepareAboutMenu(Menu menu) {
    }

    private final void prepareDetailMenu(Menu menu) {
    }

    private final void prepareFamilyListMenu(Menu menu) {
    }

    private final void prepareFamilyMenu(Menu menu) {
    }

    private final void prepareFavoritesMenu(Menu menu) {
    }

    private final void closeAboutMenu(Menu menu) {
    }

    private final void closeDetailMenu(Menu menu) {
    }

    private final void closeFamilyListMenu(Menu menu) {
    }

    private final void closeFamilyMenu(Menu menu) {
    }

    private final void closeFavoritesMenu(Menu menu) {
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        switch (this.page) {
            case 0:
                // findItem() looks items up by id, so these ids must be present in the menu when
                // this runs.
                menu.findItem(R.id.options_menu).setVisible(false);
                menu.findItem(R.id.action_close).setVisible(false);
                menu.findItem(R.id.action_update).setVisible(false);
                menu.findItem(R.id.action_share).setVisible(false);
                // Page 0 leaves action_download as it was, unlike pages 2 and 3.
                return;
            case 1:
                // The detail screen drops every item rather than hiding them one by one.
                menu.clear();
                return;
            case 2:
                // Pages 2 and 3 get identical treatment: all five items are hidden.
                menu.findItem(R.id.options_menu).setVisible(false);
                menu.findItem(R.id.action_close).setVisible(false);
                menu.findItem(R.id.action_update).setVisible(false);
                menu.findItem(R.id.action_share).setVisible(false);
                menu.findItem(R.id.action_download).setVisible(false);
                return;
            case 3:
                menu.findItem(R.id.options_menu).setVisible(false);
                menu.findItem(R.id.action_close).setVisible(false);
                menu.findItem(R.id.action_update).setVisible(false);
                menu.findItem(R.id.action_share).setVisible(false);
                menu.findItem(R.id.action_download).setVisible(false);
                return;
            default:
                // This branch is the only one that makes an item visible, options_menu.
                // FavoritesFragment reaches it with page 4.
                menu.findItem(R.id.action_update).setVisible(false);
                menu.findItem(R.id.options_menu).setVisible(true);
                menu.findItem(R.id.action_share).setVisible(false);
                menu.findItem(R.id.action_close).setVisible(false);
                return;
        }
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        switch (this.page) {
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        switch (this.page) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onMenuClosed(Menu menu) {
        switch (this.page) {
        }
    }
}
