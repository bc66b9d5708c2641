/*
 * Robolectric tests of the options menu. Each test starts the main activity through AppHarness,
 * drives it with menu taps, drawer entries and back presses, and checks titles, started intents,
 * toasts, dialogs and what is left in the Favor and savatable tables. startWithFavourites is the
 * shared route onto the Favourites screen with the given birds saved. shown reduces the menu to
 * its visible ids in ITEMS order, and every expected list has to follow that order.
 */
package application1.example.firstoffapp;

import static application1.example.firstoffapp.AppHarness.back;
import static application1.example.firstoffapp.AppHarness.idle;
import static application1.example.firstoffapp.AppHarness.openDetail;
import static application1.example.firstoffapp.AppHarness.openFromDrawer;
import static application1.example.firstoffapp.AppHarness.query;
import static application1.example.firstoffapp.AppHarness.rows;
import static application1.example.firstoffapp.AppHarness.shows;
import static application1.example.firstoffapp.AppHarness.startMain;
import static application1.example.firstoffapp.AppHarness.tapMenu;
import static application1.example.firstoffapp.AppHarness.texts;
import static application1.example.firstoffapp.AppHarness.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    /**
     * The fixed order in which shown reports items; action_update is checked on every screen yet
     * expected on none.
     */
    private static final int[] ITEMS = {R.id.action_about, R.id.action_close, R.id.options_menu, R.id.action_share,
            R.id.action_download, R.id.action_update};

    /** The items of the options menu that show, in menu order. */
    private static List<Integer> shown(MainActivity activity) {
        List<Integer> shown = new ArrayList<>();
        for (int item : ITEMS) {
            if (shows(activity, item)) {
                shown.add(item);
            }
        }
        return shown;
    }

    /**
     * Each favourite button press toggles, so every name must be one not yet saved, and a name
     * listed twice ends up unsaved. back returns home before the next bird is opened, and with no
     * names the test lands on an empty Favourites screen.
     */
    private static MainActivity startWithFavourites(String... birds) {
        MainActivity activity = startMain();
        for (String bird : birds) {
            openDetail(activity, bird).favoriteButton.performClick();
            back(activity);
        }
        openFromDrawer(activity, "Favourites");
        return activity;
    }

    @Test
    public void aboutOpensItsScreenAndClosingItRestoresTheTitle() {
        MainActivity activity = startMain();
        tapMenu(activity, R.id.action_about);
        assertEquals("About", title(activity));
        // Leaving About must put the home title back.
        back(activity);
        assertEquals("Mizoram Savate", title(activity));
    }

    @Test
    public void closeMoreAppsAndSpeechSettingsDoWhatTheySay() {
        MainActivity activity = startMain();
        tapMenu(activity, R.id.action_share);
        // getNextStartedActivity hands out started intents one at a time, so each check reads the
        // intent from the tap just before it.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));

        tapMenu(activity, R.id.action_download);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.settings.TTS_SETTINGS", settings.getAction());

        // Tapped last because it finishes the activity.
        tapMenu(activity, R.id.action_close);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppsWithNothingToOpenTheLinkShowsAToast() {
        MainActivity activity = startMain();
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // nothing resolves, so the store link cannot open and the error toast must show instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapMenu(activity, R.id.action_share);
        assertEquals("Error occurred", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteFavouritesWithAwClearsThemAndShowsThePlaceholder() {
        MainActivity activity = startWithFavourites("Spotted Dove", "Indian Roller");
        tapMenu(activity, R.id.options_menu);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("I delete vek duh a mi?", shadowOf(dialog).getMessage().toString());
        assertEquals("Aw", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the click posted to the main looper before the tables are read.
        idle();

        // Both stores must be emptied: no id is left in Favor and no savatable row is flagged 1.
        // The list then holds only the placeholder row, and the title stays Favorites.
        assertNull(query(activity, 0, "select id from Favor"));
        assertEquals("0", query(activity, 1, "select count(*) from savatable where favstatus = ?", "1"));
        assertEquals(List.of("No favourites yet"), texts(rows(activity, R.id.favCatalogListView), 2131362354));
        assertEquals("Favorites", title(activity));
    }

    @Test
    public void deleteFavouritesShowsNoDialogWithNoneSavedAndAihKeepsThem() {
        MainActivity activity = startWithFavourites();
        tapMenu(activity, R.id.options_menu);
        // Robolectric forgets dialogs between tests, so null means the tap showed none while
        // nothing was saved.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        back(activity);
        openDetail(activity, "Spotted Dove").favoriteButton.performClick();
        back(activity);
        openFromDrawer(activity, "Favourites");
        tapMenu(activity, R.id.options_menu);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Aih", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The negative button only dismisses: Spotted Dove stays in Favor and stays flagged in
        // savatable.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("Spotted Dove", query(activity, 0, "select english_name from Favor"));
        assertEquals("1", query(activity, 1, "select count(*) from savatable where favstatus = ?", "1"));
    }

    @Test
    public void eachScreenShowsItsOwnMenuItemsUntilItCloses() {
        MainActivity activity = startMain();
        List<Integer> home = List.of(R.id.action_about, R.id.action_close, R.id.action_share, R.id.action_download);
        assertEquals(home, shown(activity));

        tapMenu(activity, R.id.action_about);
        // About hides close and share but keeps download.
        assertEquals(List.of(R.id.action_about, R.id.action_download), shown(activity));
        back(activity);
        openFromDrawer(activity, "Families");
        assertEquals(List.of(R.id.action_about), shown(activity));
        // The family detail keeps the family list's single item; the two backs below leave the
        // detail, then the list.
        rows(activity, R.id.familyRecyclerView).get(0).performClick();
        assertEquals(List.of(R.id.action_about), shown(activity));
        back(activity);
        back(activity);
        assertEquals(home, shown(activity));

        openDetail(activity, "Shikra");
        // A bird's detail screen shows no item at all.
        assertEquals(List.of(), shown(activity));
        back(activity);
        openFromDrawer(activity, "Favourites");
        assertEquals(List.of(R.id.action_about, R.id.options_menu, R.id.action_download), shown(activity));
        back(activity);
        assertEquals(home, shown(activity));
        // Leaving Favourites must hide the delete item again.
        assertFalse(shows(activity, R.id.options_menu));
    }
}
