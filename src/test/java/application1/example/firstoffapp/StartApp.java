/*
 * Polls for the intent that Splash hands on, builds MainActivity from it, idles the main looper
 * and then walks the views with print. Nothing is asserted, so the run fails only on an exception.
 */
package application1.example.firstoffapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, in its host (Robolectric): Splash, then the MainActivity it asks for; prints what the main
 * screen shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent intent = null;
        // At most 50 sleeps of 100 ms (5 s), stopping as soon as Splash has started something.
        for (int waited = 0; intent == null && waited < 50; waited++) {
            Thread.sleep(100);
            intent = shadowOf(splash).getNextStartedActivity();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Lets work posted during startup run before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Title: " + main.toolbar.getTitle());
        System.out.println("Drawer:");
        print(main.findViewById(2131362131), "  ");
        System.out.println("Home:");
        // Rows are read as children of birdRecyclerView's first child; at most five are printed,
        // then the count.
        ViewGroup rows = (ViewGroup) ((ViewGroup) main.findViewById(app.R.id.birdRecyclerView)).getChildAt(0);
        for (int i = 0; i < Math.min(5, rows.getChildCount()); i++) {
            print(rows.getChildAt(i), "  ");
        }
        System.out.println("  ... " + rows.getChildCount() + " birds");
    }

    private static void print(View view, String indent) {
        // Depth-first: every TextView prints, buttons included as subclasses, at the same indent
        // at any depth; other leaf views print nothing.
        if (view instanceof TextView) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
