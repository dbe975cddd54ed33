package adimage;

import android.graphics.drawable.Drawable;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: an ad image. */
public class NativeAdImage {
    public Drawable drawable;
}
