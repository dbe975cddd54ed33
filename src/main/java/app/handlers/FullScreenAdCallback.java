package app.handlers;

import android.support.v4.media.b_2;
import android.util.Log;

import ads.AdError;
import blaze.fast.notepad.notes.notas.ui.NotesListFragment;

/**
 * Full-screen callback for one interstitial loaded through owner; it reaches the fragment only
 * through owner.fragment.
 */
public class FullScreenAdCallback extends b_2 {
    public final InterstitialLoadCallback owner;

    public FullScreenAdCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void t() {
        // Called when the ad was clicked.
        Log.d("TAG", "Ad was clicked.");
    }

    @Override
    public void u() {
        // Called when fullscreen content was dismissed.
        Log.d("TAG", "Ad dismissed fullscreen content.");
        // Drop the shown ad before onInterstitialClosed runs, so the fragment no longer holds a
        // spent interstitial.
        owner.fragment.ad = null;
        NotesListFragment.openEditor(owner.fragment);
    }

    @Override
    public void w(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.e("TAG", "Ad failed to show fullscreen content.");
        // A failed show ends the same way as a dismissal: the ad is dropped and the fragment is
        // told it closed.
        owner.fragment.ad = null;
        NotesListFragment.openEditor(owner.fragment);
    }

    @Override
    public void x() {
        // Called when an impression is recorded for an ad.
        Log.d("TAG", "Ad recorded an impression.");
    }

    @Override
    public void z() {
        // Called when fullscreen content is shown.
        Log.d("TAG", "Ad showed fullscreen content.");
    }
}
