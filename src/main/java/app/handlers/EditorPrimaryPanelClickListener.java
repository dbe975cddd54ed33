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
        // Shows the panel only if it exists and is neither added nor visible. Otherwise the tap
        // does nothing.
        if(activity.optionsPopup != null
                && !activity.optionsPopup.isAdded()
                && !activity.optionsPopup.isVisible()){
            activity.optionsPopup.show(activity.getSupportFragmentManager(), "");
        }
    }
}
