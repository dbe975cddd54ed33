/*
 * Gives the text style dialog's listener type a reference to an editor activity.
 */
package blaze.fast.notepad.notes.notas.ui;

public class EditorReferenceCallback implements TextStyleDialogFragment.TextStyleListener {
    public final EditorActivity editor;
    public EditorReferenceCallback(EditorActivity editor) {
        this.editor = editor;
    }


}
