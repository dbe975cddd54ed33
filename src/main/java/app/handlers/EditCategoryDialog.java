/*
 * Shows a dialog that lets the user rename a category, with the field prefilled from its current
 * name. Tapping the done view checks that the text is not blank. It then writes a changed name
 * into the shared Category object, queues a CategoryUpdateTask on the Room write executor and
 * closes. A blank entry only shows a toast and leaves the dialog open. The repository is reached
 * through the listener, which must be a CategoryEditedHandler.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import blaze.fast.notepad.notes.notas.R;
import blaze.fast.notepad.notes.notas.db.MyRoomDatabase;

import listeners.CategoryEditedHandler;
import model.Category;
import repository.CategoryUpdateTask;
import repository.NoteRepository;

public class EditCategoryDialog extends DialogFragment {

    public Context context;
    public Category category;
    public OnCategoryEditedListener listener;

    public EditCategoryDialog(Context context, Category category, OnCategoryEditedListener listener){
        this.context = context;
        this.category = category;
        this.listener = listener;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog whenever the fragment pauses, for example when the app goes to the
        // background.
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View promptView = View.inflate(getContext(), R.layout.dialog_edit_category, null);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setView(promptView);
        Dialog dialog = alertBuilder.create();
        // Clears the window background so that only the inflated layout's own drawing shows around
        // the content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final TextView addTv = promptView.findViewById(R.id.done_tv);
        final EditText titleEt = promptView.findViewById(R.id.title_edit_text);
        titleEt.setText(category.name);
        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this check trims the text: "  " is rejected, but " Work " passes and is
                // saved with its spaces.
                if (!titleEt.getText().toString().trim().isEmpty()){
                    String name = titleEt.getText().toString();
                    // The cast throws ClassCastException unless the listener given to the
                    // constructor is a CategoryEditedHandler.
                    CategoryEditedHandler handler = (CategoryEditedHandler) listener;
                    // only store the category when its name really changed
                    if (!name.equals(category.name)) {
                        // The caller's Category instance is changed in place, so anything holding
                        // the same object sees the new name before the database write runs.
                        category.name = name;
                        NoteRepository repository = handler.owner.viewModel.repository;
                        // The update runs on the database write executor, off the main thread, and
                        // the dialog dismisses without waiting for it.
                        MyRoomDatabase.databaseWriteExecutor.execute(new CategoryUpdateTask(repository, category));
                    }
                    dismiss();
                } else {
                    Toast.makeText(context, R.string.enter_valid_title, Toast.LENGTH_SHORT).show();
                }
            }
        });
        return dialog;
    }

    public interface OnCategoryEditedListener{
    }
}
