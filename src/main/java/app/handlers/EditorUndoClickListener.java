/*
 * Undoes the most recently applied edit when tapped. It steps the EditHistory position back by
 * one, takes that entry and swaps its after text for its before text in the helper's text view.
 * Together with the redo listener, this keeps the position between zero and the history size.
 */
package app.handlers;

import android.text.Editable;
import android.text.Selection;
import android.text.style.UnderlineSpan;
import android.view.View;

import blaze.fast.notepad.notes.notas.R;
import blaze.fast.notepad.notes.notas.ui.EditorActivity;

import com.google.android.material.snackbar.Snackbar;

import state.AppState;
import utils.UndoRedoHelper;

public class EditorUndoClickListener implements View.OnClickListener{

    public final EditorActivity activity;

    public EditorUndoClickListener(EditorActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppState.vibrate(activity, 80);
        Snackbar.make(activity.findViewById(android.R.id.content), R.string.undo, Snackbar.LENGTH_SHORT).show();
        UndoRedoHelper undoRedoHelper = activity.undoRedoHelper;
        UndoRedoHelper.EditItem item;
        UndoRedoHelper.EditHistory undoStack = undoRedoHelper.editHistory;
        // At position 0 nothing is undone, but the vibration and snackbar above have already run.
        if(undoStack.position == 0) {
            item = null;
        }
        else {
            undoStack.position--;
            item = undoStack.history.get(undoStack.position);
        }
        if (item != null) {
            Editable mText = undoRedoHelper.textView.getEditableText();
            int start = item.start;
            // Example: start 5, before "ab", after "xyz" replaces chars 5 to 8 with "ab", and the
            // caret lands at 7.
            int end = start + (item.after != null ? item.after.length() : 0);
            undoRedoHelper.isUndoOrRedo = true;
            mText.replace(start, end, item.before);
            undoRedoHelper.isUndoOrRedo = false;

            UnderlineSpan[] spans = mText.getSpans(0, mText.length(),UnderlineSpan.class);
            for (UnderlineSpan o : spans) { mText.removeSpan(o); }

            Selection.setSelection(mText, start + (item.before != null ? item.before.length() : 0));
        }
    }
}
