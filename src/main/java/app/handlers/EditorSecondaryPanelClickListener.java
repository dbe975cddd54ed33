package app.handlers;

import android.view.View;

import blaze.fast.notepad.notes.notas.ui.EditorActivity;

public class EditorSecondaryPanelClickListener implements View.OnClickListener{

    public final EditorActivity activity;

    public EditorSecondaryPanelClickListener(EditorActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Shows the page panel only if it exists and both L() and I() are false. Otherwise the tap
        // does nothing.
        if(activity.pageHelper != null
                && !activity.pageHelper.isAdded()
                && !activity.pageHelper.isVisible()){
            activity.pageHelper.show(activity.getSupportFragmentManager(), "");
        }
    }
}
