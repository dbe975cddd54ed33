package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: the view that holds a native
 * ad's views.
 */
public class NativeAdView extends FrameLayout {
    private View iconView;

    public NativeAdView(Context context) { super(context); }
    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setHeadlineView(View view) { }
    public void setCallToActionView(View view) { }
    public void setBodyView(View view) { }
    public void setIconView(View view) { iconView = view; }
    public View getIconView() { return iconView; }
    public void setMediaView(MediaView view) { }
    public void setNativeAd(NativeAd ad) { }
}
