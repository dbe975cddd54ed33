package utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a TextView and records each edit, so the editor's undo and redo buttons can replay the
 * history. Changes made while isUndoOrRedo is set are not recorded.
 */
public class UndoRedoHelper {

    public final TextView textView;
    public final EditHistory editHistory = new EditHistory();
    public boolean isUndoOrRedo = false;

    public UndoRedoHelper(TextView textView) {
        this.textView = textView;
        textView.addTextChangedListener(new EditWatcher());
    }

    /** The recorded edits; position is just past the last applied one. */
    public static class EditHistory {
        public int position = 0;
        public final List<EditItem> history = new ArrayList<>();

        /** A new edit drops every edit that was undone after the current position. */
        public void add(EditItem item) {
            while (history.size() > position) {
                history.remove(history.size() - 1);
            }
            history.add(item);
            position++;
        }
    }

    /** At start, the text before was replaced by the text after. */
    public static class EditItem {
        public final int start;
        public final CharSequence before;
        public final CharSequence after;

        public EditItem(int start, CharSequence before, CharSequence after) {
            this.start = start;
            this.before = before;
            this.after = after;
        }
    }

    private class EditWatcher implements TextWatcher {
        private CharSequence before;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (isUndoOrRedo) return;
            before = s.subSequence(start, start + count).toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int replaced, int count) {
            if (isUndoOrRedo) return;
            editHistory.add(new EditItem(start, before, s.subSequence(start, start + count).toString()));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
