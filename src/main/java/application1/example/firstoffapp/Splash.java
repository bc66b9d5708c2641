/*
 * Shows the splash layout, then starts a DelayedLaunchThread holding this activity and an explicit
 * MainActivity intent, so onCreate returns without waiting for it.
 */
package application1.example.firstoffapp;

import android.content.Intent;
import android.os.Bundle;

import compat.BaseActivity;

import app.ui.DelayedLaunchThread;

public class Splash extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558429);
        Intent intent = new Intent(this, MainActivity.class);
        DelayedLaunchThread thread = new DelayedLaunchThread(this, intent);
        thread.start();
    }
}
