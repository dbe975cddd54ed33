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
        // Shows the page panel only if it exists and is neither added nor visible. Otherwise the
        // tap does nothing.
        if(activity.colorChooserDialog != null
                && !activity.colorChooserDialog.isAdded()
                && !activity.colorChooserDialog.isVisible()){
            activity.colorChooserDialog.show(activity.getSupportFragmentManager(), "");
        }
    }
}
