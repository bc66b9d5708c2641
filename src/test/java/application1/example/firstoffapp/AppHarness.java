/*
 * Static helpers for Robolectric tests that drive MainActivity through its views. They start the
 * activity fully set up, find list rows by their displayed name, read toolbar titles and menu
 * items, click the navigation button and drawer entries, and query either database directly. Most
 * helpers call idle() so that posted work has run before views are read.
 */
package application1.example.firstoffapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.R;
import app.database.DatabaseHelper;
import app.screens.DetailFragment;

/** Works the app as a user does: starts MainActivity as Splash asks for it, taps, reads what shows. */
final class AppHarness {
    /**
     * Id of the view that holds the current screen's fragment; openDetail reads the fragment from
     * it.
     */
    static final int CONTAINER = 2131362124;

    private AppHarness() {
    }

    /**
     * Compares the exact nameText string; the first matching row wins, and no match throws an
     * AssertionError.
     */
    static View row(List<View> rows, String mizoName) {
        for (View row : rows) {
            if (text(row, R.id.nameText).equals(mizoName)) {
                return row;
            }
        }
        throw new AssertionError("no row " + mizoName);
    }

    static DetailFragment openDetail(MainActivity activity, String mizoName) {
        // Clicks the row's details button and returns whatever fragment the container then holds,
        // cast to DetailFragment.
        row(rows(activity, R.id.birdRecyclerView), mizoName).findViewById(R.id.detailsButton).performClick();
        return (DetailFragment) activity.getSupportFragmentManager().findFragmentById(CONTAINER);
    }

    static List<String> sorted(List<String> texts) {
        List<String> sorted = new ArrayList<>(texts);
        // A null comparator sorts by natural order; the caller's list is left unchanged.
        sorted.sort(null);
        return sorted;
    }

    static String query(MainActivity activity, int database, String sql, String... args) {
        // Opens a fresh helper for 0 or 1 on every call and closes it with the cursor; the result
        // is column 0 of the first row as a string, or null when there are no rows.
        try (DatabaseHelper helper = new DatabaseHelper(activity, database);
             Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    static MainActivity startMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // setup() takes the activity through create, start, post-create, resume and visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows that the list with that id shows, once laid out. */
    static List<View> rows(MainActivity activity, int listId) {
        idle();
        // The rows are taken to be the children of the first child of the view with that id.
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(listId)).getChildAt(0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static List<String> texts(List<View> rows, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            texts.add(text(row, id));
        }
        return texts;
    }

    static String title(MainActivity activity) {
        // String.valueOf turns a null title into "null" instead of throwing.
        return String.valueOf(activity.toolbar.getTitle());
    }

    /** Whether the toolbar's options menu shows that item. */
    static boolean shows(MainActivity activity, int itemId) {
        idle();
        // An item missing from the menu counts as not shown.
        MenuItem item = activity.toolbar.getMenu().findItem(itemId);
        return item != null && item.isVisible();
    }

    static void tapMenu(MainActivity activity, int itemId) {
        idle();
        // Runs the item's action as a tap would, with flags 0, and flushes the looper before and
        // after.
        activity.toolbar.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /** The toolbar's navigation button: the drawer button, or the up arrow while screens are open. */
    static ImageButton navigationButton(MainActivity activity) {
        // Returns the first ImageButton child of the toolbar, which the tests treat as the
        // navigation button.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                return (ImageButton) activity.toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    static void openFromDrawer(MainActivity activity, String item) {
        // Opens the drawer first, then clicks the child of view 2131362131 whose text matches
        // exactly; every child it checks must be a TextView.
        navigationButton(activity).performClick();
        ViewGroup drawer = activity.findViewById(2131362131);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if (((TextView) drawer.getChildAt(i)).getText().toString().equals(item)) {
                drawer.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no drawer item " + item);
    }

    static void back(MainActivity activity) {
        // Goes through the activity's own back handling, then flushes the looper so that queued
        // work such as fragment pops completes.
        activity.onBackPressed();
        idle();
    }
}
