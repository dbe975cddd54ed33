/*
 * Redoes the next recorded edit when tapped. The UndoRedoHelper's EditHistory keeps a list of
 * edits and a position. Redo takes the entry at the position, advances the position and swaps that
 * entry's before text for its after text in the helper's text view.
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

public class EditorRedoClickListener implements View.OnClickListener{

    public final EditorActivity activity;

    public EditorRedoClickListener(EditorActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppState.vibrate(activity, 80);
        Snackbar.make(activity.findViewById(android.R.id.content), R.string.redo, Snackbar.LENGTH_SHORT).show();
        UndoRedoHelper undoRedoHelper = activity.undoRedoHelper;
        UndoRedoHelper.EditHistory undoStack = undoRedoHelper.editHistory;
        // At position == size there is nothing to redo, and only the vibration and snackbar above
        // take effect.
        UndoRedoHelper.EditItem item = undoStack.position >= undoStack.history.size() ? null : undoStack.history.get(undoStack.position++);
        if(item != null) {
            Editable mText = undoRedoHelper.textView.getEditableText();
            int start = item.start;
            // Example: start 5, before "ab", after "xyz" replaces chars 5 to 7 with "xyz", and the
            // caret lands at 8.
            int end = start + (item.before != null ? item.before.length() : 0);
            undoRedoHelper.isUndoOrRedo = true;
            mText.replace(start, end, item.after);
            undoRedoHelper.isUndoOrRedo = false;

            UnderlineSpan[] spans = mText.getSpans(0, mText.length(),UnderlineSpan.class);
            for (UnderlineSpan o : spans) { mText.removeSpan(o); }

            Selection.setSelection(mText, start + (item.after != null ? item.after.length() : 0));
        }
    }
}
