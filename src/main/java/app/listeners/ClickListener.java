/*
 * Click handler whose kind chooses the action. Kind 6 sends the click through the BaseActivity's
 * back dispatcher, so the up button follows the same callback order as the back key; any other
 * kind treats target as a DetailFragment and speaks its name text.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;

import app.screens.DetailFragment;
import compat.BaseActivity;

/**
 * 6: the toolbar's up button while screens are open, which goes back one as the back key does.
 * 7: DetailFragment's speak button, which says the Mizo name.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6:
                ((BaseActivity) target).getOnBackPressedDispatcher().b();
                return;
            default:
                DetailFragment fragment = (DetailFragment) target;
                // QUEUE_FLUSH drops whatever is still being spoken, so repeated taps restart the
                // speech instead of queueing it.
                fragment.tts.speak(fragment.nameText.getText(), TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }
}
