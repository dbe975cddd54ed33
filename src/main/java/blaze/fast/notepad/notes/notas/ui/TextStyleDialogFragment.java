/*
 * Builds the editor's text style dialog from three line-spacing buttons, smaller and larger text
 * buttons, a font label that opens a FontSelectDialog, and an optional native ad. onCreateDialog
 * inflates the layout and reads the stored spacing and font to set up the controls. Each spacing
 * and size control writes its preference and calls the editor's applyPreferences, so the change
 * shows at once. Spacing taps call refreshLineTints to clear every highlight before one button is
 * tinted. Each dismissal, including the one onPause forces, runs onDismiss, which may ask the
 * editor to load another ad.
 */
package blaze.fast.notepad.notes.notas.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import blaze.fast.notepad.notes.notas.ApplicationClass;
import blaze.fast.notepad.notes.notas.R;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.material.color.MaterialColors;
import com.google.android.gms.ads.nativead.NativeAdView;

import fontpicker.FontItem;
import fontpicker.FontSelectDialog;

import app.handlers.ImageScaleHierarchyListener;

import v5.u10;

/**
 * Text style dialog. Line spacing ("u_ls"), text size ("u_ts") and font ("u_f") are read from and
 * written to prefs, and every change reaches the editor through applyPreferences. listener must be
 * an EditorReferenceCallback, because it is cast on dismiss and on every tap.
 */
public class TextStyleDialogFragment extends DialogFragment {
    /**
     * Used for the AlertDialog builder, prefs and theme colours; the no-argument constructor
     * leaves it null.
     */
    public Context context;
    public ImageView lineOneIv;
    public ImageView lineTwoIv;
    public ImageView lineThreeIv;
    public ImageView textSmallIv;
    public ImageView textLargeIv;
    /**
     * A new picker is made on each onCreateDialog, with a SelectionImpl that points back at this
     * fragment.
     */
    public FontSelectDialog fontPicker;
    public TextView fontChooseTv;
    public AlertDialog dialog;
    public TextStyleListener listener;
    public FrameLayout nativeAdContainer;
    /**
     * Must be assigned before onCreateDialog runs, because the ad section is built only if it is
     * non-null at that moment.
     */
    public b5.b_2 nativeAd;

    public interface TextStyleListener {
    }

    public TextStyleDialogFragment() {
    }

    public TextStyleDialogFragment(Context context, TextStyleListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Sets all three spacing buttons to the theme's edit_box colour, or gray when that attribute
     * does not resolve. It needs the views onCreateDialog assigns. Click handlers call it before
     * tinting the chosen button; without it, the earlier choice would stay highlighted.
     */
    public static void refreshLineTints(TextStyleDialogFragment dialog) {

        dialog.lineOneIv.setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(dialog.context, R.attr.edit_box, Color.GRAY)));
        dialog.lineTwoIv.setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(dialog.context, R.attr.edit_box, Color.GRAY)));
        dialog.lineThreeIv.setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(dialog.context, R.attr.edit_box, Color.GRAY)));

    }

    /**
     * Any pause of the host closes the dialog, and that dismissal also runs onDismiss.
     */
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
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The editor is asked to load an ad only when its loader exists and the loader's a()
        // returns false; otherwise the method just logs.
        EditorReferenceCallback listener = (EditorReferenceCallback) this.listener;
        if (listener.editor.textStyleDialogAdLoader != null && !listener.editor.textStyleDialogAdLoader.a()) {
            listener.editor.loadTextStyleDialogAd();
            Log.d("Check Native", "Loading");
        } else {
            Log.d("Check Native", "Not loading");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View dialogLayout = View.inflate(getContext(), R.layout.dialog_text_style, null);
        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        adb.setView(dialogLayout);

        dialog = adb.create();

        fontPicker = new FontSelectDialog(context, new SelectionImpl(this));

        lineOneIv = dialogLayout.findViewById(R.id.line_one);
        lineTwoIv = dialogLayout.findViewById(R.id.line_two);
        lineThreeIv = dialogLayout.findViewById(R.id.line_three);

        LinearLayout fontTypeLayout = dialogLayout.findViewById(R.id.font_type_layout);

        textSmallIv = dialogLayout.findViewById(R.id.text_small_iv);
        textLargeIv = dialogLayout.findViewById(R.id.text_large_iv);
        fontChooseTv = dialogLayout.findViewById(R.id.font_choose_tv);

        // Shows the stored font's name and typeface; with no "u_f" stored, id 0 is looked up.
        fontChooseTv.setText(FontItem.findById(ApplicationClass.getPrefs(context).preferences.getInt("u_f", 0)).name);
        fontChooseTv.setTypeface(FontItem.findById(ApplicationClass.getPrefs(context).preferences.getInt("u_f", 0)).loadTypeface(context));

        fontChooseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The added and visible checks keep a second tap from showing the picker while it
                // is already shown, which FragmentManager would reject.
                if (fontPicker != null && !fontPicker.isAdded() && !fontPicker.isVisible()) {
                    fontPicker.show(getParentFragmentManager(), "");
                }
            }
        });

        // Highlights the stored spacing. 1.6 tints the third button; 1.3 tints the second. No
        // stored value also tints the second, because the second read defaults to 1.3. Any other
        // value, such as 1.0, tints the first. Exact float comparison holds because the buttons
        // below store these same literals.
        if (ApplicationClass.getPrefs(context).preferences.getFloat("u_ls", 0.0f) == 1.6f) {
            lineThreeIv.setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorSecondary, Color.BLUE)));
        } else if (ApplicationClass.getPrefs(context).preferences.getFloat("u_ls", 1.3f) == 1.3f) {
            lineTwoIv.setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorSecondary, Color.BLUE)));
        } else {
            lineOneIv.setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorSecondary, Color.BLUE)));
        }

        lineOneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores 1.0, applies it to the editor, then clears every highlight before tinting
                // this button. The other two buttons follow the same steps with 1.3 and 1.6.
                ApplicationClass.getPrefs(context).putFloat("u_ls", 1.0f);
                EditorReferenceCallback listener = (EditorReferenceCallback) TextStyleDialogFragment.this.listener;
                listener.editor.applyPreferences();
                TextStyleDialogFragment.refreshLineTints(TextStyleDialogFragment.this);

                lineOneIv.setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorSecondary, Color.BLUE)));
            }
        });

        lineTwoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ApplicationClass.getPrefs(context).putFloat("u_ls", 1.3f);

                EditorReferenceCallback listener = (EditorReferenceCallback) TextStyleDialogFragment.this.listener;
                listener.editor.applyPreferences();
                TextStyleDialogFragment.refreshLineTints(TextStyleDialogFragment.this);

                lineTwoIv.setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorSecondary, Color.BLUE)));
            }
        });

        lineThreeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ApplicationClass.getPrefs(context).putFloat("u_ls", 1.6f);

                EditorReferenceCallback listener = (EditorReferenceCallback) TextStyleDialogFragment.this.listener;
                listener.editor.applyPreferences();
                TextStyleDialogFragment.refreshLineTints(TextStyleDialogFragment.this);

                lineThreeIv.setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorSecondary, Color.BLUE)));
            }
        });

        textSmallIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size starts at 16 when unset and drops by one to a floor of 7. At 7 the
                // unchanged value is still written and applied again.
                int fontSize = ApplicationClass.getPrefs(context).preferences.getInt("u_ts", 16);
                if (fontSize > 7) {
                    fontSize--;
                }
                ApplicationClass.getPrefs(context).putInt("u_ts", fontSize);

                EditorReferenceCallback listener = (EditorReferenceCallback) TextStyleDialogFragment.this.listener;
                listener.editor.applyPreferences();
            }
        });

        textLargeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int fontSize = ApplicationClass.getPrefs(context).preferences.getInt("u_ts", 16);
                // Raises the size by one up to a ceiling of 26: 25 becomes 26, and 26 stays 26 but
                // is still written.
                if (fontSize < 26) {
                    fontSize++;
                }
                ApplicationClass.getPrefs(context).putInt("u_ts", fontSize);

                EditorReferenceCallback listener = (EditorReferenceCallback) TextStyleDialogFragment.this.listener;
                listener.editor.applyPreferences();
            }
        });

        nativeAdContainer = dialogLayout.findViewById(R.id.native_ad_container);
        // The container is made visible only here; without an ad, its visibility stays as the
        // layout sets it.
        if (nativeAd != null) {
            nativeAdContainer.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) nativeAdContainer.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

            ImageView iconView = adView.findViewById(R.id.ad_icon);
            adView.setIconView(iconView);

            // The icon view is hidden when e() returns null; otherwise its drawable comes from the
            // u10 cast of e().
            if (nativeAd.e() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        ((u10) nativeAd.e()).b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            MediaView mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

            mediaView.setOnHierarchyChangeListener(new ImageScaleHierarchyListener(this));

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            adView.setNativeAd(nativeAd);

            // Ensure that the parent view doesn't already contain an ad view.
            nativeAdContainer.removeAllViews();

            // Place the AdView into the parent.
            nativeAdContainer.addView(adView);
        }

        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    /**
     * Hands FontSelectDialog the text style dialog whose font label and editor a tap refreshes.
     */
    public static class SelectionImpl implements FontSelectDialog.SelectionCallback {
        /**
         * The text style dialog this callback belongs to; it is set once, at construction.
         */
        public final TextStyleDialogFragment fragment;

        public SelectionImpl(TextStyleDialogFragment fragment) {
            this.fragment = fragment;
        }

        public TextStyleDialogFragment getFragment() {
            return fragment;
        }
    }
}
