/*
 * When its dialog button is clicked, clears all favourites by emptying the Favor table and
 * resetting each savatable row whose favstatus is 1 to 0. It then closes both database helpers and
 * detaches and re-attaches the fragment found under a fixed id in the activity.
 */
package app.ui;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import application1.example.firstoffapp.MainActivity;

public final class ClearFavoritesListener implements DialogInterface.OnClickListener {
  public final MainActivity activity;

  public ClearFavoritesListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    MainActivity activity = this.activity;
    app.database.DatabaseHelper databaseHelper =
        new app.database.DatabaseHelper(activity, 0);
    app.database.DatabaseHelper databaseHelper2 =
        new app.database.DatabaseHelper(activity, 1);
    SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
    writableDatabase.execSQL("DELETE FROM Favor");
    SQLiteDatabase writableDatabase2 = databaseHelper2.getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put("favstatus", "0");
    // Only rows whose favstatus is "1" are rewritten; all other rows keep their value.
    writableDatabase2.update("savatable", values, " favstatus=?", new String[]{"1"});
    databaseHelper.close();
    databaseHelper2.close();
    // The fragment is looked up after both database writes, so the refresh happens only once the
    // data has changed.
    Fragment fragmentById = activity.getSupportFragmentManager().findFragmentById(2131362124);
    FragmentManager manager = activity.getSupportFragmentManager();
    BackStackRecord transaction = new BackStackRecord(manager);
    // Re-adds the fragment so that it shows the cleared favourites
    if (fragmentById != null) {
      transaction.detach(fragmentById);
      transaction.addOp(new FragmentTransaction.Op(7, fragmentById));
    }
    // The transaction is committed even when no fragment was found, in which case it holds no
    // operations.
    transaction.commitInternal(false);
  }
}
