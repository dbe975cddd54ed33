/*
 * On click, starts HolderActivity with the int extra "code" set to 10. This value must stay
 * distinct from the 20 and 30 that the favourites and settings listeners send, since all three
 * start the same activity.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import blaze.fast.notepad.notes.notas.MainActivity;
import blaze.fast.notepad.notes.notas.ui.HolderActivity;

/**
 * Opens the recycle bin screen in HolderActivity (code 10).
 */
public class RecycleBinClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RecycleBinClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, HolderActivity.class).putExtra("code", 10));
    }
}
