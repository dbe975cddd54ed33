package interstitial;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: an interstitial ad. */
public class InterstitialAd extends x4.a_2 {
}
