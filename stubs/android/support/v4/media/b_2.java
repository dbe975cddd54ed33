package android.support.v4.media;

import ads.AdError;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: the full-screen content
 * callback.
 */
public abstract class b_2 {
    public void t() { }
    public void u() { }
    public void w(AdError error) { }
    public void x() { }
    public void z() { }
}
