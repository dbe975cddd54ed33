/*
 * Shows a yes/no dialog: yes passes the stored result to the listener and then closes, no only
 * closes.
 */
package blaze.fast.notepad.notes.notas.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import blaze.fast.notepad.notes.notas.R;
import model.ConfirmResult;

/**
 * Asks before deleting; Delete hands the result to the listener.
 */
public class DeleteConfirmDialog extends DialogFragment {

    public interface OnDeleteConfirmListener {
        void onConfirm(ConfirmResult result);
    }

    public Context context;
    public ConfirmResult result;
    public OnDeleteConfirmListener listener;

    public DeleteConfirmDialog(Context context, ConfirmResult result, OnDeleteConfirmListener listener) {
        this.context = context;
        this.result = result;
        this.listener = listener;
    }

    /**
     * The dialog closes whenever its fragment pauses, for example when the app goes to the
     * background, so the user must open it again to confirm.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_delete_confirm, null);
        Dialog dialog = new AlertDialog.Builder(context).setView(view).create();
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        view.findViewById(R.id.yes_tv).setOnClickListener(v -> {
            // The result may be null; it is handed to the listener unchanged.
            listener.onConfirm(result);
            dismiss();
        });
        view.findViewById(R.id.no_tv).setOnClickListener(v -> dismiss());
        return dialog;
    }
}
