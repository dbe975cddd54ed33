/*
 * Runs the note repository and its DAO against the Room database under Robolectric. It covers list
 * order for each sort mode stored under the "kus" preference, the bin being left out of lists,
 * insert ids, saving a note with an empty title, and moving a note to the bin. Each test starts
 * from empty tables. Every write goes through the database write executor and is awaited. Reads
 * come back as LiveData, which await observes until a first value is delivered on the main looper.
 */
package repository;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import blaze.fast.notepad.notes.notas.db.MyRoomDatabase;
import blaze.fast.notepad.notes.notas.db.NoteDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.Note;
import settings.PrefsManager;
import storage.NoteDeleteTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoteRepositoryTest {

    private Application app;
    private NoteRepository repository;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        repository = new NoteRepository(app);
        // Room does not allow clearAllTables on the main thread, so it runs on the write executor.
        run(() -> MyRoomDatabase.getDatabase(app).clearAllTables());
    }

    /**
     * get() blocks until the task ends and rethrows any failure wrapped in ExecutionException, so
     * a failing write fails the test.
     */
    private static void run(Runnable task) throws Exception {
        MyRoomDatabase.databaseWriteExecutor.submit(task).get();
    }

    /**
     * Takes the first value delivered, even a null one (as for a missing row), then removes the
     * observer. If nothing arrives within 500 rounds of 5 ms, got.get(0) throws.
     */
    private static <T> T await(LiveData<T> data) throws Exception {
        List<T> got = new ArrayList<>();
        Observer<T> observer = got::add;
        data.observeForever(observer);
        for (int i = 0; i < 500 && got.isEmpty(); i++) {
            Thread.sleep(5);
            shadowOf(getMainLooper()).idle();
        }
        data.removeObserver(observer);
        return got.get(0);
    }

    /**
     * Joins the titles in list order, so an order compares as one string such as "abc".
     */
    private static String titles(LiveData<List<Note>> data) throws Exception {
        StringBuilder out = new StringBuilder();
        for (Note note : await(data)) out.append(note.title);
        return out.toString();
    }

    /**
     * The leading 7 matches the category the tests query. The content "x " plus the title makes
     * search("x") match every note.
     */
    private Note insert(String title, long created, long modified, boolean inBin) throws Exception {
        Note note = new Note(7, created, modified, title, "x " + title, true, inBin, false, "", "", "", "");
        run(new InsertNoteTask(repository, note));
        return note;
    }

    @Test
    public void listsFollowEachSortModeAndLeaveOutTheBin() throws Exception {
        // Worked orders: titles give a,b,c; modified gives a=10, c=20, b=30; created gives b=1,
        // a=2, c=3. So mode 100 is "abc", 200 "cba", 300 "acb", 400 "bca", 500 "bac" and 600
        // "cab". The binned d, with created 0 and modified 99, never appears in them.
        insert("a", 2, 10, false);
        insert("b", 1, 30, false);
        insert("c", 3, 20, false);
        insert("d", 0, 99, true);
        NoteDao dao = repository.noteDao;
        int[] modes = {100, 200, 300, 400, 500, 600};
        String[] orders = {"abc", "cba", "acb", "bca", "bac", "cab"};
        List<LiveData<List<Note>>> category = Arrays.asList(dao.getCategoryNotesMode100(7),
                dao.getCategoryNotesMode200(7), dao.getCategoryNotesMode300(7), dao.getCategoryNotes(7),
                dao.getCategoryNotesMode500(7), dao.getCategoryNotesMode600(7));
        List<LiveData<List<Note>>> favorites = Arrays.asList(dao.getFavoritesBySort100(),
                dao.getFavoritesBySort200(), dao.getFavoritesBySort300(), dao.getFavorites(),
                dao.getFavoritesBySort500(), dao.getFavoritesBySort600());
        for (int i = 0; i < modes.length; i++) {
            // The preference affects only the repository calls, which run after it is written; the
            // DAO lists were built with fixed orders before the loop.
            new PrefsManager(app).putInt("kus", modes[i]);
            assertEquals("category " + modes[i], orders[i], titles(category.get(i)));
            assertEquals("favorites " + modes[i], orders[i], titles(favorites.get(i)));
            assertEquals("all " + modes[i], orders[i], titles(repository.getAllNotes()));
            assertEquals("search " + modes[i], orders[i], titles(repository.search("x")));
        }
        // Modes 0 and 700 match no known mode and fall back to the mode 400 order.
        for (int unknown : new int[] {0, 700}) {
            new PrefsManager(app).putInt("kus", unknown);
            assertEquals("bca", titles(repository.getAllNotes()));
            assertEquals("bca", titles(repository.search("x")));
        }
        assertEquals("d", titles(dao.getRecycleBin()));
    }

    @Test
    public void insertNoteTaskGivesTheNoteItsRowId() throws Exception {
        Note note = insert("a", 1, 1, false);
        // InsertNoteTask writes the new row id back into the same Note object.
        assertTrue(note.id > 0);
        assertEquals("x a", await(repository.noteDao.getNoteById(note.id)).content);
    }

    @Test
    public void saveNoteTaskWithZeroRemovesTheEmptyNote() throws Exception {
        Note note = insert("", 1, 1, false);
        // A note with an empty title saved with 0 is deleted, so the id lookup then delivers null.
        run(new SaveNoteTask(repository, note, 0));
        assertNull(await(repository.noteDao.getNoteById(note.id)));
    }

    @Test
    public void noteDeleteTaskMovesTheNoteToTheBin() throws Exception {
        Note note = insert("a", 1, 1, false);
        // Deleting by id moves the note into the bin rather than removing its row, so it leaves
        // the all-notes list.
        run(new NoteDeleteTask(repository, note.id));
        assertEquals("a", titles(repository.noteDao.getRecycleBin()));
        assertEquals("", titles(repository.getAllNotes()));
    }
}
