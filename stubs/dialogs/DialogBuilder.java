// Stand-in for AppCompat's AlertDialog.Builder (served only as an AAR): builds the platform's AlertDialog.
package dialogs;

import android.app.AlertDialog;
import android.content.Context;

import compat.DialogParams;

public final class DialogBuilder {
    public final DialogParams params = new DialogParams();
    public final Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /** A dialog with the message and the two buttons, each calling its listener. */
    public AlertDialog create() {
        // This returns the platform AlertDialog, not AppCompat's, and sets only the message and
        // the two buttons.
        return new AlertDialog.Builder(context)
                .setMessage(params.message)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .create();
    }
}
