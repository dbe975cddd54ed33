/*
 * Binds a newly loaded b5.b_2 ad into the StatsActivity's native ad container, using a freshly
 * inflated NativeAdView. The activity's nativeAd field holds the ad being shown and is swapped for
 * the new one unless the activity is already destroyed.
 */
package app.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import blaze.fast.notepad.notes.notas.R;
import blaze.fast.notepad.notes.notas.ui.StatsActivity;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import v5.u10;

public class StatsNativeAdLoadedListener implements b5.b_2.c_2{

    public final StatsActivity activity;

    public StatsNativeAdLoadedListener(StatsActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(b5.b_2 nativeAd) {
        // If the activity is destroyed, a() is called on the new ad and it is dropped. Otherwise
        // a() is called on the held ad, if any, before the new one replaces it.
        if (activity.isDestroyed()) {
            nativeAd.a();
            return;
        }
        if(activity.nativeAd != null){
            activity.nativeAd.a();
        }
        // The field is set before any binding, so the activity holds the new ad even if a later
        // step throws.
        activity.nativeAd = nativeAd;
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
        ViewGroup viewGroup = activity.nativeAdContainer;
        LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the container's default layout params apply when it is
        // added below.
        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.my_customised_ad, null);
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setText(nativeAd.d());
        adView.setHeadlineView(headlineView);
        TextView callToActionView = adView.findViewById(R.id.ad_call_to_action);
        callToActionView.setText(nativeAd.c());
        adView.setCallToActionView(callToActionView);
        TextView bodyView = adView.findViewById(R.id.ad_detail);
        bodyView.setText(nativeAd.b());
        adView.setBodyView(bodyView);
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        // Without an icon value, the icon view is GONE and takes no space; otherwise its drawable
        // is read from field b of the u10 cast.
        if (nativeAd.e() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((u10) nativeAd.e()).b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        // Images added inside the media view get adjustViewBounds through
        // StatsHierarchyChangeListener.
        mediaView.setOnHierarchyChangeListener(new StatsHierarchyChangeListener(activity));
        // setNativeAd comes after every asset view is registered, so the ad view knows all of them
        // when it is bound.
        adView.setNativeAd(nativeAd);
        // Clearing the container first leaves exactly one ad view in it.
        viewGroup.removeAllViews();
        viewGroup.addView(adView);

    }
}
