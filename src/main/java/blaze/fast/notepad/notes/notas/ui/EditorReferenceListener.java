/*
 * Gives the options popup's listener type a reference to an editor activity.
 */
package blaze.fast.notepad.notes.notas.ui;

public class EditorReferenceListener implements OptionsPopupFragment.OptionsListener {
    public final EditorActivity editor;
    public EditorReferenceListener(EditorActivity editor) {
        this.editor = editor;
    }
}
