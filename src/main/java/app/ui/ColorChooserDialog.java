package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.handlers.EditorActivityRef;

import blaze.fast.notepad.notes.notas.R;
import blaze.fast.notepad.notes.notas.ui.EditorActivity;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import v5.u10;

/**
 * Offers three color picker modes and, when nativeAd was assigned before the dialog is built,
 * shows that ad. Every click handler and onDismiss cast listener to EditorActivityRef, so any
 * other DismissListener throws ClassCastException.
 */
public class ColorChooserDialog extends DialogFragment {

    public b5.b_2 nativeAd;
    public Context context;
    public DismissListener listener;
    public AlertDialog dialog;
    public FrameLayout adContainer;

    public ColorChooserDialog(Context context, DismissListener listener) {
        this.context = context;
        this.listener = listener;

    }

    @Override
    public void onPause() {
        super.onPause();
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = View.inflate(getContext(), R.layout.dialog_color_choose, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        dialog = builder.create();
        // The three options open the picker on the listener's activity with mode 1 (normal), 2
        // (premium) or 0 (custom), then dismiss the dialog.
        view.findViewById(R.id.normal_color_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorActivity.showColorPicker(((EditorActivityRef) listener).activity, 1);
                dismiss();

            }
        });

        view.findViewById(R.id.premium_color_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorActivity.showColorPicker(((EditorActivityRef) listener).activity, 2);
                dismiss();

            }
        });

        view.findViewById(R.id.custom_color_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorActivity.showColorPicker(((EditorActivityRef) listener).activity, 0);
                dismiss();

            }
        });


        adContainer = view.findViewById(R.id.native_ad_container);
        // The ad only appears if nativeAd was set before onCreateDialog ran. An ad assigned later
        // is never shown in this dialog.
        if (nativeAd != null) {
            adContainer.setVisibility(View.VISIBLE);
            populateNativeAdView(nativeAd, adContainer);
        }


        // The transparent window background leaves only the inflated layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    /**
     * Runs on every dismissal. A new ad loads only when the editor's colorDialogAdLoader exists
     * and its a() returns false. The log records which branch ran.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        n4.d_2 adLoader = ((EditorActivityRef)listener).activity.colorDialogAdLoader;
        if (adLoader != null && !adLoader.a()) {
            ((EditorActivityRef) listener).activity.loadColorDialogAd();
            Log.d("Check Native", "Loading");
        } else {
            Log.d("Check Native", "Not loading");
        }
    }


    /**
     * Inflates the ad layout, fills its text fields from nativeAd and registers each view with the
     * NativeAdView. It then attaches the ad, replacing anything the container already held.
     */
    private void populateNativeAdView(b5.b_2 nativeAd, FrameLayout adContainer) {
        ViewGroup viewGroup = adContainer;
        // Inflate a layout and add it to the parent ViewGroup.
        LayoutInflater inflater = (LayoutInflater)
                viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.my_customised_ad, null);

        // Locate the view that will hold the headline, set its text, and call the
        // NativeAdView's setHeadlineView method to register it.
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setText(nativeAd.d());
        adView.setHeadlineView(headlineView);

        // Repeat the above process to find the other views.

        TextView callToActionView = adView.findViewById(R.id.ad_call_to_action);
        callToActionView.setText(nativeAd.c());
        adView.setCallToActionView(callToActionView);

        TextView bodyView = adView.findViewById(R.id.ad_detail);
        bodyView.setText(nativeAd.b());
        adView.setBodyView(bodyView);

        ImageView iconView = adView.findViewById(R.id.ad_icon);
        adView.setIconView(iconView);
        // A null icon hides the icon view. Otherwise the drawable is read through a u10 cast, so
        // e() must return a u10.
        if (nativeAd.e() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((u10) nativeAd.e()).b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        // Makes images that the media view adds later keep their aspect ratio.
        mediaView.setOnHierarchyChangeListener(new ImageAdjustListener(this));


        // Call the NativeAdView's setNativeAd method to register the
        // NativeAdObject.
        adView.setNativeAd(nativeAd);

        // Ensure that the parent view doesn't already contain an ad view.
        viewGroup.removeAllViews();

        // Place the AdView into the parent.
        viewGroup.addView(adView);
    }


    /**
     * Has no methods. The dialog reaches the activity only by casting an instance to
     * EditorActivityRef.
     */
    public interface DismissListener {
    }


}
