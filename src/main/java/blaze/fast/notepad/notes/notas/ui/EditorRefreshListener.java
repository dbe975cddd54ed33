/*
 * Gives the eye comfort dialog the editor to refresh after slider moves.
 */
package blaze.fast.notepad.notes.notas.ui;

public class EditorRefreshListener implements EyeComfortDialog.Listener {
    public final EditorActivity editor;
    public EditorRefreshListener(EditorActivity editor) {
        this.editor = editor;
    }
}
