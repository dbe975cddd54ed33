package adformats;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: the native ad the editor
 * loads, and its load callback.
 */
public class InterstitialAd extends b5.b_2 {
    public interface LoadCallback {
        void onAdLoaded(InterstitialAd ad);
    }
}
