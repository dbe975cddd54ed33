package storage;

import repository.NoteRepository;

/**
 * Moves the note with the given id into the recycle bin.
 */
public class NoteDeleteTask implements Runnable {

    public final NoteRepository repository;
    public final long noteId;

    public NoteDeleteTask(NoteRepository repository, long noteId) {
        this.repository = repository;
        this.noteId = noteId;
    }

    @Override
    public void run() {
        repository.noteDao.setInBin(noteId, true);
    }
}
