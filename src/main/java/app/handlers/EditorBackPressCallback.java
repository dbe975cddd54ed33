/*
 * Handles back presses for a TrashFragment. While its context top bar is not GONE, a press clears
 * the selection; otherwise the hosting activity finishes.
 */
package app.handlers;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import blaze.fast.notepad.notes.notas.ui.TrashFragment;

public class EditorBackPressCallback extends OnBackPressedCallback{

    public final TrashFragment fragment;

    public EditorBackPressCallback(TrashFragment fragment, boolean enabled){
        super(enabled);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        // Only GONE lets the press finish the activity, so an INVISIBLE bar still leads to
        // clearing the selection.
        if(fragment.topBarContext.getVisibility() != View.GONE){
            fragment.clearSelection();
        }
        else {
            fragment.requireActivity().finish();
        }
    }
}
