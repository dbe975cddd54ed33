/*
 * Holds an EditorActivity as a ColorChooserDialog.DismissListener and adds no behavior of its own.
 */
package app.handlers;

import blaze.fast.notepad.notes.notas.ui.EditorActivity;

public class EditorActivityRef implements app.ui.ColorChooserDialog.DismissListener{

    public final EditorActivity activity;

    public EditorActivityRef(EditorActivity activity){
        this.activity = activity;
    }
}
