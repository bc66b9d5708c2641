// Stand-in for AppCompat's AlertController.AlertParams (served only as an AAR): what an alert dialog shows.
package compat;

import android.content.DialogInterface;

/**
 * Unlike AlertParams, this holds no title, list items or neutral button.
 */
public final class DialogParams {
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
