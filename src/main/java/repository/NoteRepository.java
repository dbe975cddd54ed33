/*
 * Builds the note DAO from the app's Room database once and hands out query LiveData; both list
 * methods ask sortMode first and pick the matching DAO query, so the full list and search results
 * follow the same mode.
 */
package repository;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.List;

import blaze.fast.notepad.notes.notas.db.MyRoomDatabase;
import blaze.fast.notepad.notes.notas.db.NoteDao;
import model.Note;
import settings.PrefsManager;

/**
 * Reaches the notes and categories through noteDao. The lists of all notes and of search results
 * follow the sort mode stored under "kus"; unknown modes use the default, newest modified first.
 */
public class NoteRepository {

    public NoteDao noteDao;
    public Context context;

    public NoteRepository(Application application) {
        context = application;
        noteDao = MyRoomDatabase.getDatabase(application).noteDao();
    }

    /**
     * Reads a fresh PrefsManager on each call, so a new sort mode counts from the next query; a
     * LiveData already returned keeps the query it was built with. With nothing stored it yields
     * 400, which falls to the default branch.
     */
    private int sortMode() {
        return new PrefsManager(context).preferences.getInt("kus", 400);
    }

    public LiveData<List<Note>> getAllNotes() {
        switch (sortMode()) {
            case 100: return noteDao.getAllNotesMode100();
            case 200: return noteDao.getAllNotesMode200();
            case 300: return noteDao.getAllNotesMode300();
            case 500: return noteDao.getAllNotesMode500();
            case 600: return noteDao.getAllNotesMode600();
            default: return noteDao.getAllNotes();
        }
    }

    public LiveData<List<Note>> search(String query) {
        switch (sortMode()) {
            case 100: return noteDao.searchMode100(query);
            case 200: return noteDao.searchMode200(query);
            case 300: return noteDao.searchMode300(query);
            case 500: return noteDao.searchMode500(query);
            case 600: return noteDao.searchMode600(query);
            default: return noteDao.search(query);
        }
    }
}
