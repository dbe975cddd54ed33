package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: an ad request. */
public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String id) { return this; }
        public AdRequest build() { return new AdRequest(); }
    }
}
