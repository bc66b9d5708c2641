/*
 * Shows one bird record passed in a Bundle. onCreateView() fills the text fields and the photo
 * from the Bundle, builds a TextToSpeech engine whose TtsInitListener may set its language, and
 * wires the speak button and a FavoriteClickListener that toggles the favorite state. The favorite
 * flag lives in a one-element String array shared between this method and the listener, so both
 * work on the same value. onDestroyView() shuts the engine down and sets the title back to the one
 * carried in the Bundle.
 */
package app.screens;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.R;
import app.listeners.ClickListener;

public class DetailFragment extends Fragment {
    public TextView nameText;
    public TextView englishNameText;
    public TextView familyText;
    public TextView scientificNameText;
    public TextView sizeText;
    public TextView creditText;
    public ImageView photoView;
    public Button favoriteButton;
    public Button speakButton;
    /**
     * TtsInitListener reads this once the engine has started. It is replaced on every
     * onCreateView().
     */
    public TextToSpeech tts;
    /**
     * This title is restored in onDestroyView(). It stays null when there is no Bundle, and null
     * is then passed to setTitle.
     */
    public String title;

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated() {
        requireActivity().addMenuProvider(new PageMenuProvider(1), getViewLifecycleOwner());
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        g().setTitle("Details");
        View inflate = layoutInflater.inflate(R.layout.detail_layout, viewGroup, false);
        this.nameText = (TextView) inflate.findViewById(R.id.nameText);
        this.englishNameText = (TextView) inflate.findViewById(R.id.englishNameText);
        this.scientificNameText = (TextView) inflate.findViewById(R.id.scientificNameText);
        this.sizeText = (TextView) inflate.findViewById(R.id.sizeText);
        this.familyText = (TextView) inflate.findViewById(R.id.familyText);
        this.creditText = (TextView) inflate.findViewById(R.id.creditText);
        this.photoView = (ImageView) inflate.findViewById(R.id.photoView);
        this.favoriteButton = (Button) inflate.findViewById(R.id.favoriteButton);
        this.speakButton = (Button) inflate.findViewById(R.id.speakButton);
        this.tts = new TextToSpeech(i().getApplicationContext(), new TtsInitListener(this));
        this.speakButton.setOnClickListener(new ClickListener(7, this));
        // Without a Bundle the views stay empty and the favorite button gets no listener.
        Bundle bundle = this.f;
        if (bundle != null) {
            int id = bundle.getInt("Id");
            String family = this.f.getString("family");
            String mizoName = this.f.getString("mizo_name");
            String englishName = this.f.getString("english_name");
            String scientificName = this.f.getString("scientific");
            String size = this.f.getString("size");
            Bitmap photo = (Bitmap) this.f.getParcelable("Img");
            String credit = this.f.getString("credit");
            // A one-element array, so that the value written below and the listener's later flips
            // act on one shared slot.
            String[] favStatus = {this.f.getString("favStatus")};
            this.title = this.f.getString("title");
            this.nameText.setText(mizoName);
            this.englishNameText.setText(englishName);
            this.scientificNameText.setText(scientificName);
            this.sizeText.setText(size);
            this.familyText.setText(family);
            this.photoView.setImageBitmap(photo);
            this.creditText.setText(credit);
            this.favoriteButton.setOnClickListener(new FavoriteClickListener(this, favStatus, id, family, mizoName, englishName, scientificName, size, photo, credit));
            // Only the exact string "0" shows the inactive button. Any other value, for example
            // "1" or "2", shows the active one and is rewritten as "1", so the listener later
            // finds only "0" or "1".
            if (favStatus[0].equals("0")) {
                this.favoriteButton.setBackgroundResource(R.drawable.favorite_button);
                favStatus[0] = "0";
            } else {
                this.favoriteButton.setBackgroundResource(R.drawable.favorite_button_active);
                favStatus[0] = "1";
            }
        }
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        this.mCalled = true;
        // The view's speech engine ends with it; onCreateView() makes a new one.
        this.tts.shutdown();
        g().setTitle(this.title);
    }
}
