package app.handlers;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import blaze.fast.notepad.notes.notas.ui.NotesListFragment;

/**
 * While the context bar is showing, back clears the list selection. Otherwise back finishes the
 * host activity.
 */
public class ReaderBackPressCallback extends OnBackPressedCallback{

    public final NotesListFragment activity;

    public ReaderBackPressCallback(NotesListFragment activity, boolean enabled){
        super(enabled);
        this.activity  = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // Handle the back button event
        if(activity.topBarContext.getVisibility() != View.GONE){
            activity.clearSelection();
        }
        else {
            activity.requireActivity().finish();
        }
    }
}
