/*
 * Click listener that finishes the given EditorActivity on any tap of its view, with no check or
 * confirmation.
 */
package app.handlers;

import android.view.View;

import blaze.fast.notepad.notes.notas.ui.EditorActivity;

public class EditorCloseClickListener implements View.OnClickListener{

    public final EditorActivity activity;

    public EditorCloseClickListener(EditorActivity activity){
        this.activity  = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
