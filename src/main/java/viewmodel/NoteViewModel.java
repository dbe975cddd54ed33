/*
 * Keeps one repository for the view model's lifetime; notesLiveData re-runs the repository search
 * for every value set on searchLiveData, and writes go to the database's write executor.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.List;

import blaze.fast.notepad.notes.notas.db.MyRoomDatabase;
import model.Note;
import repository.NoteRepository;

/**
 * Setting searchLiveData to a query makes notesLiveData hold the matching notes.
 */
public class NoteViewModel extends AndroidViewModel {

    public NoteRepository repository;
    public MutableLiveData<String> searchLiveData = new MutableLiveData<>();
    public LiveData<List<Note>> notesLiveData;

    public NoteViewModel(@NonNull Application application) {
        super(application);
        repository = new NoteRepository(application);
        // switchMap drops the previous query's LiveData when a new query arrives, and nothing is
        // emitted until searchLiveData has a value; each search also reads the sort mode anew.
        notesLiveData = Transformations.switchMap(searchLiveData, new Function<String, LiveData<List<Note>>>() {
            @Override
            public LiveData<List<Note>> apply(String query) {
                return repository.search(query);
            }
        });
    }

    /** Stores the note's changes on the write executor. */
    public void update(Note note) {
        // Returns at once; the update runs later on the executor's thread, off the caller's
        // thread.
        MyRoomDatabase.databaseWriteExecutor.execute(new Runnable() {
            @Override
            public void run() {
                repository.noteDao.update(note);
            }
        });
    }
}
