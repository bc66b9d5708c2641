// Stand-in for AppCompat's WindowDecorActionBar (served only as an AAR): the action bar that the window decor
// supplies when the theme asks for one.
package compat;

import android.app.ActionBar;

import android.support.v4.media.session.a_2;

public final class DecorActionBar extends a_2 {
    public DecorActionBar(ActionBar bar) {
        this.bar = bar;
    }
}
