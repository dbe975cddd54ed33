package interstitial;

import ads.LoadAdError;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: an interstitial load callback.
 */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(Object ad) { }
    public void onAdFailedToLoad(LoadAdError error) { }
}
