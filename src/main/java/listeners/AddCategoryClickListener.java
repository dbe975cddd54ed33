/*
 * Shows the main screen's single new-category dialog on click, unless that dialog is already
 * attached.
 */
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
        // Both checks keep a quick second tap from showing the same fragment twice, which would
        // throw because it is already added.
        if (!activity.newCategoryDialog.isAdded() && !activity.newCategoryDialog.isVisible())
            activity.newCategoryDialog.show(activity.getSupportFragmentManager(), "");
    }
}
