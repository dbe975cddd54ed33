package callbacks;

import app.handlers.NativeAdDialogFragment;
import blaze.fast.notepad.notes.notas.MainActivity;

/**
 * The new-category dialog's link back to the main screen.
 */
public class CategoryDialogListener implements NativeAdDialogFragment.DismissListener {
    public final MainActivity host;

    public CategoryDialogListener(MainActivity host) {
        this.host = host;
    }
}
