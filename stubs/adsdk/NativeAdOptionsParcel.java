package adsdk;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: native ad options. */
public class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int a, boolean b, int c, boolean d, int e, Object f, boolean g, int h) { }
}
