/*
 * Sets the DetailFragment's TextToSpeech engine to US English once it starts with status 0, which
 * is TextToSpeech.SUCCESS. Any other status leaves the language unchanged.
 */
package app.screens;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final DetailFragment detailFragment;

    public TtsInitListener(DetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public final void onInit(int i) {
        if (i == 0) {
            this.detailFragment.tts.setLanguage(Locale.US);
        }
    }
}
