package ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: a failed load listener. */
public interface OnAdFailedListener {
    void onAdFailedToLoad(AdError error);
}
