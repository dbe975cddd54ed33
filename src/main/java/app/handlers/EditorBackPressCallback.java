package app.handlers;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import blaze.fast.notepad.notes.notas.ui.TrashFragment;

public class EditorBackPressCallback extends OnBackPressedCallback{

    public final TrashFragment activity;

    public EditorBackPressCallback(TrashFragment activity, boolean enabled){
        super(enabled);
        this.activity  = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // While the context bar is showing, back clears the selection. Only when the bar is GONE
        // does back finish the host activity.
        if(activity.topBarContext.getVisibility() != View.GONE){
            activity.clearSelection();
        }
        else {
            activity.requireActivity().finish();
        }
    }
}
