package com.google.android.gms.ads.nativead;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a loaded native ad, a plain
 * placeholder with words and no icon.
 */
public class NativeAd {
    public String getHeadline() { return "Ad headline"; }
    public String getBody() { return "Ad body text"; }
    public String getCallToAction() { return "Open"; }
    public Object getIcon() { return null; }
    public void destroy() { }
    public void a() { destroy(); }
}
