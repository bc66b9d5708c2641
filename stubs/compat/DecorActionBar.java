// Stand-in for AppCompat's WindowDecorActionBar (served only as an AAR): the action bar that the window decor
// supplies when the theme asks for one.
package compat;

import androidx.appcompat.app.ActionBar;

public final class DecorActionBar extends ActionBar {
    public DecorActionBar(android.app.ActionBar bar) {
        // Unlike AppCompat's decor bar, this only wraps the platform bar.
        this.bar = bar;
    }
}
