/*
 * On click, starts HolderActivity with the int extra "code" set to 30. This value must stay
 * distinct from the 10 and 20 that the recycle bin and favourites listeners send, since all three
 * start the same activity.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import blaze.fast.notepad.notes.notas.MainActivity;
import blaze.fast.notepad.notes.notas.ui.HolderActivity;

/**
 * Opens the settings screen in HolderActivity (code 30).
 */
public class SettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, HolderActivity.class).putExtra("code", 30));
    }
}
