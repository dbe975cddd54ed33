package app.handlers;

import android.view.View;

import blaze.fast.notepad.notes.notas.ui.EditorActivity;

public class EditorPrimaryPanelClickListener implements View.OnClickListener{

    public final EditorActivity activity;

    public EditorPrimaryPanelClickListener(EditorActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Shows the panel only if it exists and both L() and I() are false. Otherwise the tap does
        // nothing.
        if(activity.popupMenuHelper != null
                && !activity.popupMenuHelper.isAdded()
                && !activity.popupMenuHelper.isVisible()){
            activity.popupMenuHelper.show(activity.getSupportFragmentManager(), "");
        }
    }
}
