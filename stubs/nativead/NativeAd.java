package nativead;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: the native ad under another
 * name.
 */
public class NativeAd extends com.google.android.gms.ads.nativead.NativeAd {
}
