/*
 * On click, starts HolderActivity with the int extra "code" set to 20. This value must stay
 * distinct from the 10 and 30 that the recycle bin and settings listeners send, since all three
 * start the same activity.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import blaze.fast.notepad.notes.notas.MainActivity;
import blaze.fast.notepad.notes.notas.ui.HolderActivity;

/**
 * Opens the favourites screen in HolderActivity (code 20).
 */
public class FavoritesClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FavoritesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, HolderActivity.class).putExtra("code", 20));
    }
}
