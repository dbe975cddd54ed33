package listeners;

import app.handlers.EditCategoryDialog;
import blaze.fast.notepad.notes.notas.MainActivity;

/**
 * The rename dialog's link back to the main screen.
 */
public class CategoryEditedHandler implements EditCategoryDialog.OnCategoryEditedListener {
    public final MainActivity owner;

    public CategoryEditedHandler(MainActivity owner) {
        this.owner = owner;
    }
}
