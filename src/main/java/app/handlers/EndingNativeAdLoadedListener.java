package app.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import blaze.fast.notepad.notes.notas.R;
import blaze.fast.notepad.notes.notas.ui.EndingActivity;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import v5.u10;

/**
 * Builds a native ad view for EndingActivity each time an ad arrives and swaps it into the
 * container.
 */
public class EndingNativeAdLoadedListener implements b5.b_2.c_2{

    public final EndingActivity activity;

    public EndingNativeAdLoadedListener(EndingActivity activity){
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
        if(activity.pendingCall != null) {
            activity.pendingCall.a();
        }
        // The ad is stored in pendingCall before binding, so the activity keeps a handle to the ad
        // it shows.
        activity.pendingCall = nativeAd;
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
        ViewGroup viewGroup = activity.nativeAdContainer;
        b5.b_2 nativeAd1 = (b5.b_2) activity.pendingCall;
        LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.my_customised_ad, null);
        TextView tv1 = ((TextView) adView.findViewById(R.id.ad_headline));
        tv1.setText(nativeAd1.d());
        adView.setHeadlineView(tv1);
        TextView tv2 = (TextView) adView.findViewById(R.id.ad_call_to_action);
        tv2.setText(nativeAd1.c());
        adView.setCallToActionView(tv2);
        TextView tv3 = (TextView) adView.findViewById(R.id.ad_detail);
        tv3.setText(nativeAd1.b());
        adView.setBodyView(tv3);
        adView.setIconView(((ImageView) adView.findViewById(R.id.ad_icon)));
        // With no icon the icon view is set to GONE, so it takes no layout space.
        if (nativeAd1.e() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((u10) nativeAd1.e()).b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        MediaView mediaView = ((MediaView) adView.findViewById(R.id.ad_media));
        adView.setMediaView(((MediaView) mediaView));
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        // Images placed in the media view get adjustViewBounds, so they keep their aspect ratio.
        mediaView.setOnHierarchyChangeListener(new EndingHierarchyChangeListener(activity));
        adView.setNativeAd(nativeAd1);
        // Any earlier ad view is removed first, so the container holds one ad at a time.
        viewGroup.removeAllViews();
        viewGroup.addView(adView);

    }
}
