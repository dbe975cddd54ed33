/*
 * Receives the result of an interstitial ad load and records it on the notes list fragment, where
 * a non-null ad field means an ad is ready.
 */
package app.handlers;

import android.util.Log;

import ads.LoadAdError;
import blaze.fast.notepad.notes.notas.ui.NotesListFragment;
import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final NotesListFragment fragment;

    public InterstitialLoadCallback(NotesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("TAG", loadAdError.toString());
        fragment.ad = null;
    }

    @Override
    public void onAdLoaded(Object ad) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        fragment.ad = interstitialAd;
        Log.i("TAG", "onAdLoaded");
        // On dismissal or a failure to show, that callback clears the field and opens the editor.
        fragment.ad.setFullScreenContentCallback(new FullScreenAdCallback(this));
    }
}
