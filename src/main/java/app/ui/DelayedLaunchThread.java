/*
 * Runs on its own thread so that the one-second delay does not block the caller; all of its logic
 * is in run.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;

import application1.example.firstoffapp.Splash;

// Waits a second, then starts the intent and closes the splash screen.
public final class DelayedLaunchThread extends Thread {
  public final Splash splash;
  public final Intent intent;

  public DelayedLaunchThread(Splash splash, Intent intent) {
    super();
    this.splash = splash;
    this.intent = intent;
  }

  @Override
  public final void run() {
    Intent intent = this.intent;
    Splash activity = this.splash;

    try {
      Thread.sleep((long) 1000);
    } catch (InterruptedException e) {
      Log.e("hpa", (e.getMessage() + " "));
    } finally {
      activity.startActivity(intent);
      activity.finish();
    }
  }
}
