/*
 * Handles drawer category rows for MainActivity: a tap narrows the notes fragment to that category
 * and closes the drawer, while a long press opens a fresh rename dialog.
 */
package listeners;

import androidx.core.view.GravityCompat;

import adapters.CategoryAdapter;
import app.handlers.EditCategoryDialog;
import blaze.fast.notepad.notes.notas.MainActivity;
import blaze.fast.notepad.notes.notas.ui.NotesListFragment;
import model.Category;

/**
 * A tapped category's notes are listed in the notes fragment; a long press renames it.
 */
public class CategoryClickHandler implements CategoryAdapter.Listener {
    public final MainActivity activity;

    public CategoryClickHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategoryClicked(Category category) {
        NotesListFragment fragment = activity.notesFragment;
        // The fragment's fields are changed first and reloadNotes is called afterwards, so the
        // reload runs with this category already in place.
        fragment.categoryId = category.id;
        fragment.titleTv.setText(category.name);
        fragment.reloadNotes();
        activity.drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onCategoryLongClicked(Category category) {
        // A new dialog is made on each long press and stored on the activity, replacing any
        // earlier one.
        activity.editCategoryDialog = new EditCategoryDialog(activity, category, new CategoryEditedHandler(activity));
        activity.editCategoryDialog.show(activity.getSupportFragmentManager(), "");
    }
}
