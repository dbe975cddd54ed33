/*
 * Shows a dialog that asks for a new category title, saves the category in the background, and
 * shows a native ad beneath it when one was supplied. The caller sets nativeAd before the dialog
 * is created, because onCreateDialog reads it only once. The dismiss listener must be a
 * CategoryDialogListener, since its host provides the view model, the current parent category and
 * the native ad loader. Each dismissal, including the one forced in onPause, asks that host to
 * load a fresh native ad when no load is already running.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ads.AdLoader;
import adimage.NativeAdImage;
import blaze.fast.notepad.notes.notas.R;
import blaze.fast.notepad.notes.notas.db.MyRoomDatabase;
import callbacks.CategoryDialogListener;
import repository.NoteRepository;
import data.InsertCategoryTask;
import model.Category;
import nativead.NativeAd;
import viewmodel.NoteViewModel;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdDialogFragment extends DialogFragment {
    public DismissListener dismissListener;
    public FrameLayout nativeAdContainer;
    /**
     * Set by the caller before the dialog is shown; when null the ad container keeps the
     * visibility given in the layout.
     */
    public NativeAd nativeAd;
    public Context context;

    public NativeAdDialogFragment(Context context, DismissListener dismissListener) {
        this.context = context;
        this.dismissListener = dismissListener;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing on pause means the dialog never outlives a trip to the background, and the
        // dismissal also runs onDismiss and its ad reload check.
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Throws ClassCastException if the listener passed to the constructor is some other
        // DismissListener implementation.
        CategoryDialogListener listener = (CategoryDialogListener) dismissListener;
        AdLoader adLoader = listener.host.nativeAdLoader;
        // Start loading the next native ad only when no load is running.
        if (adLoader != null && !adLoader.isLoading()) {
            listener.host.loadNativeAd();
            Log.d("Check Native", "Loading");
        } else {
            Log.d("Check Native", "Not loading");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = View.inflate(getContext(), R.layout.dialog_new_category, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        // A transparent window background lets the inflated layout's own background be the
        // dialog's visible shape.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView doneTv = dialogView.findViewById(R.id.done_tv);
        EditText titleEditText = dialogView.findViewById(R.id.title_edit_text);

        doneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The blank check uses the trimmed text but the stored title is untrimmed: "  Work
                // " is saved with its spaces, while "   " shows the toast and keeps the dialog
                // open.
                if (!titleEditText.getText().toString().trim().isEmpty()) {
                    String title = titleEditText.getText().toString();
                    CategoryDialogListener listener = (CategoryDialogListener) dismissListener;
                    NoteViewModel viewModel = listener.host.viewModel;
                    Category category = new Category("", title, System.currentTimeMillis(), false,
                            listener.host.currentParent);
                    NoteRepository repository = viewModel.repository;
                    // The insert runs on the database write executor, off the main thread; the
                    // dialog closes without waiting for it.
                    MyRoomDatabase.databaseWriteExecutor.execute(new InsertCategoryTask(repository, category));
                    dismiss();
                } else
                    Toast.makeText(context, R.string.enter_valid_title, Toast.LENGTH_SHORT).show();

            }
        });

        nativeAdContainer = dialogView.findViewById(R.id.native_ad_container);
        if (nativeAd != null) {
            nativeAdContainer.setVisibility(View.VISIBLE);

            ViewGroup parent = nativeAdContainer;

            // Inflate a layout and add it to the parent ViewGroup.
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.my_customised_ad, null);

            // Locate the view that will hold the headline, set its text, and use the view to
            // display the headline.
            TextView headlineView = adView.findViewById(R.id.ad_headline);
            headlineView.setText(nativeAd.getHeadline());
            adView.setHeadlineView(headlineView);
            TextView callToActionView = adView.findViewById(R.id.ad_call_to_action);
            callToActionView.setText(nativeAd.getCallToAction());
            adView.setCallToActionView(callToActionView);
            TextView bodyView = adView.findViewById(R.id.ad_detail);
            bodyView.setText(nativeAd.getBody());
            adView.setBodyView(bodyView);
            ImageView iconView = adView.findViewById(R.id.ad_icon);
            adView.setIconView(iconView);

            // Without an icon the icon view is hidden; otherwise the icon is read as NativeAdImage
            // and its drawable is shown.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        ((NativeAdImage) nativeAd.getIcon()).drawable);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            MediaView mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);

            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

            // Each ImageView the media view adds as a child gets adjustViewBounds turned on by
            // this listener.
            mediaView.setOnHierarchyChangeListener(new ImageAdjustHierarchyListener(this));

            // Bound last, after every asset view has been assigned to the ad view.
            adView.setNativeAd(nativeAd);

            // Clearing first keeps exactly one ad view in the container.
            parent.removeAllViews();
            parent.addView(adView);
        }

        return dialog;
    }

    public interface DismissListener {
    }
}
