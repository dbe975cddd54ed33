/*
 * Shows a popup of editor actions as a DialogFragment, optionally pinned to where an anchor view
 * sits on screen. onCreateView inflates the popup layout and gives every row a click handler. When
 * an anchor is present, it also moves the dialog window to that anchor; onStart then sets the dim
 * and a transparent window background. Each handler reaches the editor through the listener and
 * may gate its action on the note text or the AppState premium flag; it then closes the popup.
 * Rows call EditorActivity.proceedToEnding with a row code, act on the note editor, open a dialog
 * the editor holds, or start an activity.
 */
package blaze.fast.notepad.notes.notas.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import blaze.fast.notepad.notes.notas.R;

import com.google.android.material.snackbar.Snackbar;

import state.AppState;
import toast.ToastUtils;
import util.ApkSignatureReader;

/**
 * Popup of editor actions pinned at anchorView. Every row casts listener to
 * EditorReferenceListener and reaches the editor through it, so listener must hold such an object
 * before any row is tapped. Every row ends with dismiss(), whether or not its action ran.
 */
public class OptionsPopupFragment extends DialogFragment {

    /**
     * Null unless set through the three-argument constructor; it is read only in onCreateView, to
     * place the window.
     */
    public View anchorView;
    /**
     * Typed as the empty OptionsListener, but every row handler casts it to
     * EditorReferenceListener, so any other object fails with a ClassCastException on the first
     * tap.
     */
    public OptionsListener listener;

    /**
     * Declares no methods; it only gives the listener field a type.
     */
    public interface OptionsListener {

    }

    /**
     * Leaves anchorView and listener null. Without an anchor the positioning block in onCreateView
     * is skipped and the window keeps its default placement.
     */
    public OptionsPopupFragment() {
    }

    public OptionsPopupFragment(Context context, View anchorView, OptionsListener listener) {
        this.anchorView = anchorView;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View root = layoutInflater.inflate(R.layout.popup_options, container, false);

        root.findViewById(R.id.nmf_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Passes code 30; the ncf, ocf and option-nine rows make the same call and differ
                 // only in their code (20, 10 and 40).
                 EditorActivity.proceedToEnding(((EditorReferenceListener) listener).editor, 30);
                 dismiss();
            }
        });

        root.findViewById(R.id.omf_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorReferenceListener listener = (EditorReferenceListener) OptionsPopupFragment.this.listener;
                // Focus moves to the note editor before selectAll, so the whole text is selected
                // in the field that holds input focus.
                listener.editor.noteEditor.requestFocus();
                listener.editor.noteEditor.selectAll();
                dismiss();
            }
        });

        root.findViewById(R.id.ala_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorReferenceListener listener = (EditorReferenceListener) OptionsPopupFragment.this.listener;
                // For a note with no text nothing happens: no vibration, no copy and no snackbar.
                // dismiss() still runs.
                if (ApkSignatureReader.hasText(listener.editor.noteEditor.getText().toString())) {
                    AppState.vibrate(listener.editor, 80);
                    ClipboardManager clipboard = (ClipboardManager) listener.editor.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip holds the note text after AppState.toPlainText, not the raw editor
                    // text, under a fixed label.
                    ClipData clip = ClipData.newPlainText("label", AppState.toPlainText(listener.editor.noteEditor.getText().toString()));
                    clipboard.setPrimaryClip(clip);
                    // The snackbar is attached to the editor's content root, not to this popup, so
                    // it stays on screen after dismiss() closes the popup.
                    Snackbar.make(listener.editor.findViewById(android.R.id.content), listener.editor.getString(R.string.copied_plain), Snackbar.LENGTH_LONG).show();
                }
                dismiss();
            }
        });

        root.findViewById(R.id.alz_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorReferenceListener listener = (EditorReferenceListener) OptionsPopupFragment.this.listener;
                // Uses the same hasText gate as the copy row, but a note that fails it gets a
                // short toast instead of nothing.
                if (ApkSignatureReader.hasText(listener.editor.noteEditor.getText().toString())) {
                    Intent viewIntent = new Intent(listener.editor, StatsActivity.class);
                    // StatsActivity is given only the note id, under the "id" extra, not the note
                    // text.
                    viewIntent.putExtra("id", listener.editor.note.id);
                    listener.editor.startActivity(viewIntent);
                } else {
                    ToastUtils.showToast(listener.editor, "No Content !", Toast.LENGTH_SHORT);
                }
                dismiss();
            }
        });

        root.findViewById(R.id.ncf_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 EditorActivity.proceedToEnding(((EditorReferenceListener) listener).editor, 20);
                 dismiss();
            }
        });

        root.findViewById(R.id.ocf_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorActivity.proceedToEnding(((EditorReferenceListener) listener).editor, 10);
                dismiss();
            }
        });

        root.findViewById(R.id.option_seven_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorReferenceListener listener = (EditorReferenceListener) OptionsPopupFragment.this.listener;
                // The dialog is shown only when it exists and is neither added nor visible, so a
                // repeated tap cannot show an already added fragment, which FragmentManager
                // rejects with an IllegalStateException.
                if (listener.editor.textStyleDialog != null && !listener.editor.textStyleDialog.isAdded() && !listener.editor.textStyleDialog.isVisible()) {
                    listener.editor.textStyleDialog.show(listener.editor.getSupportFragmentManager(), "");
                }
                dismiss();
            }
        });

        root.findViewById(R.id.option_eight_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorReferenceListener listener = (EditorReferenceListener) OptionsPopupFragment.this.listener;
                // Non-premium users are sent to PurchaseActivity instead; the option-nine row
                // below uses the same split.
                if (AppState.isPremium) {
                    if (listener.editor.eyeComfortDialog != null && !listener.editor.eyeComfortDialog.isAdded() && !listener.editor.eyeComfortDialog.isVisible()) {
                        listener.editor.eyeComfortDialog.show(listener.editor.getSupportFragmentManager(), "");
                    }
                } else {
                    listener.editor.startActivity(new Intent(listener.editor, PurchaseActivity.class));
                }
                dismiss();
            }
        });

        root.findViewById(R.id.option_nine_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorReferenceListener listener = (EditorReferenceListener) OptionsPopupFragment.this.listener;
                if (AppState.isPremium) {
                    EditorActivity.proceedToEnding(listener.editor, 40);
                } else {
                    listener.editor.startActivity(new Intent(listener.editor, PurchaseActivity.class));
                }
                dismiss();
            }
        });

        // Place the popup window at the anchor's position on screen
        if (anchorView != null) {
            // getLocationOnScreen fills location with the anchor's screen x and y. With gravity
            // TOP|LEFT, params.x and params.y act as offsets from the top-left corner, so an
            // anchor at (540, 120) gives the window offsets x=540 and y=120.
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.TOP | Gravity.LEFT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = x;
            params.y = y;
            window.setAttributes(params);
        }

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // dimAmount 0.7 darkens whatever lies behind the popup by 70 percent. The transparent
        // background leaves only the inflated layout visible.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.7f;
        window.setAttributes(windowParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }
}
