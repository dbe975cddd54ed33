package listeners;

import android.view.View;

import blaze.fast.notepad.notes.notas.MainActivity;

/**
 * Shows the new-category dialog.
 */
public class AddCategoryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public AddCategoryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.adHelper.isAdded() && !activity.adHelper.isVisible())
            activity.adHelper.show(activity.getSupportFragmentManager(), "");
    }
}
