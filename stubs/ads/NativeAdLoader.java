package ads;

import adformats.InterstitialAd;

import android.content.Context;

import u4.f0_2;
import u4.u3_2;
import u4.v2_2;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: the editor's native ad loader;
 * a load hands its callback a placeholder ad.
 */
public class NativeAdLoader extends n4.d_2 {
    public final Context context = b;
    public final v2_2 service = c;
    public final u3_2 requestMapper = a;

    NativeAdLoader(n4.d_2 loader) { super(loader.b, loader.c, loader.a); }

    public static class NativeAdLoaderBuilder extends n4.d_2.a_2 {
        public final f0_2 loaderBuilder = b;

        public NativeAdLoaderBuilder(Context context, String adUnitId) { super(context, adUnitId); }

        public void withLoadCallback(InterstitialAd.LoadCallback callback) {
            b(ad -> callback.onAdLoaded(new InterstitialAd()));
        }

        public void withFailedListener(OnAdFailedListener listener) { }

        public NativeAdLoader build() { return new NativeAdLoader(a()); }
    }
}
