package repository;

import model.Note;

/**
 * Inserts a new note and gives it the new row's id.
 */
public class InsertNoteTask implements Runnable {

    public final NoteRepository repository;
    public final Note note;

    public InsertNoteTask(NoteRepository repository, Note note) {
        this.repository = repository;
        this.note = note;
    }

    @Override
    public void run() {
        note.id = repository.noteDao.insert(note);
    }
}
