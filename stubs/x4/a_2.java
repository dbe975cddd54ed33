package x4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.b_2;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;
import n4.e_2;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: an interstitial ad; a load
 * hands the callback one on the main looper, a show reports shown then dismissed.
 */
public class a_2 {
    public b_2 callback;

    public static void b(Context context, String adUnitId, e_2 request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(b_2 callback) { this.callback = callback; }

    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.z();
            callback.u();
        });
    }
}
