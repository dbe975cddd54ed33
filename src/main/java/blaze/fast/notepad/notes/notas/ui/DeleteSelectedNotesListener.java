/*
 * Confirms the delete dialog by queuing one background delete per selected note id on the database
 * write executor, then leaving selection mode in the fragment.
 */
package blaze.fast.notepad.notes.notas.ui;

import blaze.fast.notepad.notes.notas.db.MyRoomDatabase;

import storage.NoteDeleteTask;
import repository.NoteRepository;
import model.ConfirmResult;

public class DeleteSelectedNotesListener implements DeleteConfirmDialog.OnDeleteConfirmListener {
    public final NotesListFragment fragment;

    public DeleteSelectedNotesListener(NotesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(ConfirmResult result) {

        for (long entry : fragment.selectedIds) {
            NoteRepository repository = fragment.noteViewModel.repository;
            MyRoomDatabase.databaseWriteExecutor.execute(new NoteDeleteTask(repository, entry));
        }
        // This runs right after the tasks are queued, without waiting for any delete to finish.
        fragment.clearSelection();
    }
}
