/*
 * Back-press handler for NotesListFragment. While its context top bar is anything but GONE, a
 * press clears the selection. Once the bar is GONE, the press finishes the hosting activity.
 */
package app.handlers;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import blaze.fast.notepad.notes.notas.ui.NotesListFragment;

public class ReaderBackPressCallback extends OnBackPressedCallback{

    public final NotesListFragment fragment;

    public ReaderBackPressCallback(NotesListFragment fragment, boolean enabled){
        super(enabled);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        // Handle the back button event
        if(fragment.topBarContext.getVisibility() != View.GONE){
            fragment.clearSelection();
        }
        else {
            fragment.requireActivity().finish();
        }
    }
}
