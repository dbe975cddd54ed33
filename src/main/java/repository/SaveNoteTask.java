package repository;

import model.Note;

/**
 * Action 0 removes the note (the editor hands over a note left empty); any other action stores it.
 */
public class SaveNoteTask implements Runnable {

    public final NoteRepository repository;
    public final Note note;
    public final int action;

    public SaveNoteTask(NoteRepository repository, Note note, int action) {
        this.repository = repository;
        this.note = note;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 0) {
            repository.noteDao.delete(note);
        } else {
            repository.noteDao.update(note);
        }
    }
}
