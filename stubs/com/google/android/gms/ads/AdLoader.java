package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: the native ad loader; a load
 * hands its listener a placeholder ad.
 */
public class AdLoader extends n4.d_2 {
    AdLoader(n4.d_2 loader) { super(loader.b, loader.c, loader.a); }

    public void loadAd(AdRequest request) {
        try {
            c.A0(a.a(b, request));
        } catch (RemoteException e) {
            v5.w70.e("Failed to load ad.", e);
        }
    }

    public static class Builder extends n4.d_2.a_2 {
        public Builder(Context context, String adUnitId) { super(context, adUnitId); }

        public Builder forNativeAd(b5.b_2.c_2 listener) { b(listener); return this; }
        public Builder withAdListener(n4.c_2 listener) { c(listener); return this; }
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        public AdLoader build() { return new AdLoader(a()); }
    }
}
