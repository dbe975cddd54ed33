package com.google.android.gms.ads.nativead;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: native ad options. */
public class NativeAdOptions {
    public static class Builder {
        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
