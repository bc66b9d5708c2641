/*
 * Robolectric tests that walk the app's screens as a user would: the splash hand-off, the home
 * bird list, the drawer, the family lists, a bird's details and the favourites list. Each test
 * starts MainActivity through AppHarness and moves by row clicks, drawer entries and back presses.
 * It checks the toolbar title after each move, so the titles also prove that the back stack
 * unwinds in order. Favourite state is checked both on screen and in the Favor and savatable
 * tables through AppHarness.query.
 */
package application1.example.firstoffapp;

import static application1.example.firstoffapp.AppHarness.CONTAINER;
import static application1.example.firstoffapp.AppHarness.back;
import static application1.example.firstoffapp.AppHarness.openDetail;
import static application1.example.firstoffapp.AppHarness.openFromDrawer;
import static application1.example.firstoffapp.AppHarness.query;
import static application1.example.firstoffapp.AppHarness.navigationButton;
import static application1.example.firstoffapp.AppHarness.rows;
import static application1.example.firstoffapp.AppHarness.sorted;
import static application1.example.firstoffapp.AppHarness.startMain;
import static application1.example.firstoffapp.AppHarness.text;
import static application1.example.firstoffapp.AppHarness.texts;
import static application1.example.firstoffapp.AppHarness.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.BackStackRecord;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.R;
import app.screens.DetailFragment;
import app.screens.FamilyDetailFragment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void splashShowsItsLayoutThenStartsMainActivityAboutASecondLaterAndFinishes() throws Exception {
        // setup() takes the splash through create, start and resume, and nothing may have been
        // started yet.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertNotNull(splash.findViewById(android.R.id.content));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Polls on the real clock every 100 ms for at most 50 tries (5 s), which leaves slack over
        // the roughly one-second wait. If the splash never finishes, started stays null and the
        // component check throws.
        for (int waited = 0; !splash.isFinishing() && waited < 50; waited++) {
            Thread.sleep(100);
        }
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void homeListsEveryBirdSortedAndDetailsOpensTheBird() {
        MainActivity activity = startMain();
        assertEquals("Mizoram Savate", title(activity));
        List<String> names = texts(rows(activity, R.id.birdRecyclerView), R.id.nameText);
        assertEquals(57, names.size());
        // sorted gives an ordered copy, so equality means the 57 names already came in order.
        assertEquals(sorted(names), names);

        DetailFragment detail = openDetail(activity, "Great Hornbill");
        assertEquals("Details", title(activity));
        assertEquals("Bucerotidea", detail.familyText.getText().toString());
        back(activity);
        assertEquals("Mizoram Savate", title(activity));
    }

    @Test
    public void drawerButtonOpensTheDrawerAndItsItemsOpenFamiliesAndFavourites() {
        MainActivity activity = startMain();
        // Found by a literal id; it is hidden at start, and each navigation button press flips it.
        View drawer = activity.findViewById(2131362131);
        assertFalse(drawer.isShown());
        navigationButton(activity).performClick();
        assertTrue(drawer.isShown());
        navigationButton(activity).performClick();
        assertFalse(drawer.isShown());

        // A drawer entry must also close the drawer and push one back-stack entry, which the back
        // below pops to reach home.
        openFromDrawer(activity, "Families");
        assertEquals("Family List", title(activity));
        assertFalse(drawer.isShown());
        assertEquals(1, activity.getSupportFragmentManager().mBackStack.size());
        back(activity);
        openFromDrawer(activity, "Favourites");
        assertEquals("Favorites", title(activity));
        assertFalse(drawer.isShown());
    }

    @Test
    public void familiesOpenTheirBirdsSortedAndTitlesComeBackOnTheWayOut() {
        MainActivity activity = startMain();
        openFromDrawer(activity, "Families");
        List<View> families = rows(activity, R.id.familyRecyclerView);
        List<String> names = texts(families, R.id.familyText);
        assertEquals(53, names.size());
        assertEquals(sorted(names), names);

        // names and rows share indexes, so the Phasianidae row is found by its name's position.
        families.get(names.indexOf("Phasianidae")).performClick();
        assertEquals("Phasianidae family", title(activity));
        List<View> birds = rows(activity, R.id.savataRecyclerView);
        assertEquals(List.of("Kalij Pheasant", "Red Junglefowl"), texts(birds, R.id.nameText));
        // Row 1 is Red Junglefowl, the second of the two sorted names.
        birds.get(1).findViewById(R.id.detailsButton).performClick();
        DetailFragment detail = (DetailFragment) activity.getSupportFragmentManager().findFragmentById(CONTAINER);
        assertEquals("Gallus gallus", detail.scientificNameText.getText().toString());

        // Each back must restore the title of the screen beneath, in the order family, family
        // list, home.
        back(activity);
        assertEquals("Phasianidae family", title(activity));
        back(activity);
        assertEquals("Family List", title(activity));
        back(activity);
        assertEquals("Mizoram Savate", title(activity));
    }

    @Test
    public void aFamilyWithNoBirdsShowsAnEmptyList() {
        MainActivity activity = startMain();
        Bundle bundle = new Bundle();
        bundle.putString("family", "Unknown");
        FamilyDetailFragment family = new FamilyDetailFragment();
        family.M(bundle);
        // Added with a hand-built transaction on the activity's fragment manager instead of
        // through a family row, so a family name that no row offers can be shown; nothing is put
        // on the back stack.
        BackStackRecord transaction = new BackStackRecord(activity.getSupportFragmentManager());
        transaction.doAddOp(CONTAINER, family, null, 1);
        transaction.commitInternal(false);
        assertEquals("Unknown family", title(activity));
        // A family with no birds gives zero rows, with no placeholder.
        assertEquals(0, rows(activity, R.id.savataRecyclerView).size());
    }

    @Test
    public void detailShowsTheBirdSpeaksItsMizoNameAndTogglesItAsFavourite() {
        MainActivity activity = startMain();
        DetailFragment detail = openDetail(activity, "Red Junglefowl");
        assertEquals("Red Junglefowl", detail.englishNameText.getText().toString());
        assertEquals("Gallus gallus", detail.scientificNameText.getText().toString());
        assertEquals("Phasianidae", detail.familyText.getText().toString());
        assertEquals("42-75 cm", detail.sizeText.getText().toString());
        assertEquals("Placeholder image", detail.creditText.getText().toString());
        assertNotNull(detail.photoView.getDrawable());

        detail.speakButton.performClick();
        // The spoken text, read from Robolectric's shadow of the detail's tts, must equal the
        // English name.
        assertEquals("Red Junglefowl", shadowOf(detail.tts).getLastSpokenText());

        // Read first so that both tables are checked for this one bird.
        String id = query(activity, 1, "select id from savatable where english_name = ?", "Red Junglefowl");
        // The first press saves: the active background, a Favor row with fav_status 1, and
        // favstatus 1 in savatable.
        detail.favoriteButton.performClick();
        assertEquals(R.drawable.favorite_button_active, shadowOf(detail.favoriteButton.getBackground()).getCreatedFromResId());
        assertEquals("1", query(activity, 0, "select fav_status from Favor where id = ?", id));
        assertEquals("1", query(activity, 1, "select favstatus from savatable where id = ?", id));

        // The second press undoes it: the plain background, the Favor row gone so query gives
        // null, and favstatus back to 0.
        detail.favoriteButton.performClick();
        assertEquals(R.drawable.favorite_button, shadowOf(detail.favoriteButton.getBackground()).getCreatedFromResId());
        assertNull(query(activity, 0, "select fav_status from Favor where id = ?", id));
        assertEquals("0", query(activity, 1, "select favstatus from savatable where id = ?", id));

        back(activity);
        // Leaving the detail screen must shut its speech engine down.
        assertTrue(shadowOf(detail.tts).isShutdown());
    }

    @Test
    public void favouritesShowTheSavedBirdsSortedOrThePlaceholderWhenNoneAre() {
        MainActivity activity = startMain();
        openFromDrawer(activity, "Favourites");
        List<View> placeholder = rows(activity, R.id.favCatalogListView);
        // With nothing saved, the list holds exactly one row, the placeholder, whose text is found
        // by a literal id.
        assertEquals(1, placeholder.size());
        assertEquals("No favourites yet", text(placeholder.get(0), 2131362354));
        back(activity);

        // Spotted Dove is saved first, yet the list below orders the birds by name.
        for (String bird : List.of("Spotted Dove", "Indian Roller")) {
            openDetail(activity, bird).favoriteButton.performClick();
            back(activity);
        }
        openFromDrawer(activity, "Favourites");
        List<View> favourites = rows(activity, R.id.favCatalogListView);
        assertEquals(List.of("Indian Roller", "Spotted Dove"), texts(favourites, R.id.nameText));
        // Row 1 is Spotted Dove, so its details must show Spilopelia chinensis.
        favourites.get(1).findViewById(R.id.detailsButton).performClick();
        assertEquals("Spilopelia chinensis",
                ((DetailFragment) activity.getSupportFragmentManager().findFragmentById(CONTAINER)).scientificNameText.getText().toString());
        back(activity);
        assertEquals("Favorites", title(activity));
    }
}
