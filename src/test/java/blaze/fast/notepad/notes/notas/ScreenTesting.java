/*
 * Gives the Robolectric screen tests a common base. Before each test it empties every Room table
 * and resets the static flags in AppState and BrowserPackageHelper, so no test sees another's
 * notes or premium state. Tests insert rows synchronously, drive activities, and call waitUntil,
 * which alternates between the database threads and the paused main looper until a condition
 * holds. The row readers turn a RecyclerView's laid-out rows into one comma-joined string that
 * assertions compare whole.
 */
package blaze.fast.notepad.notes.notas;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.browser.BrowserPackageHelper;
import blaze.fast.notepad.notes.notas.db.MyRoomDatabase;
import blaze.fast.notepad.notes.notas.db.NoteDao;
import model.Category;
import model.Note;
import state.AppState;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared set-up and helpers of the screen tests: a clean database and state, waits and rows. */
public abstract class ScreenTesting {

    /**
     * Set afresh by setUp before every test, so the static helpers can use them without an
     * instance.
     */
    protected static Application app;
    protected static NoteDao dao;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        dao = MyRoomDatabase.getDatabase(app).noteDao();
        // get() blocks until the clear has run, so the clear cannot wipe rows the test inserts
        // afterwards.
        MyRoomDatabase.databaseWriteExecutor.submit(() -> MyRoomDatabase.getDatabase(app).clearAllTables()).get();
        AppState.isPremium = false;
        AppState.noteCount = 0;
        BrowserPackageHelper.selectionMode = false;
    }

    /**
     * Inserts synchronously and returns the new row id. Created and modified times both take
     * modified, and the content is the title plus " text", e.g. "Bread" gets "Bread text".
     */
    protected static long note(long category, long modified, String title, boolean favorite, boolean inBin) throws Exception {
        return MyRoomDatabase.databaseWriteExecutor.submit(() -> dao.insert(new Note(category, modified, modified,
                title, title + " text", favorite, inBin, false, "", "", "", ""))).get();
    }

    protected static long category(String name) throws Exception {
        return MyRoomDatabase.databaseWriteExecutor.submit(() -> dao.insert(new Category("", name, 1, false, 0))).get();
    }

    /** Lets the database, Room's queries and the main looper run until the condition holds. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The body runs at least once, so waitUntil(() -> true) serves as one settle round. Each
        // round blocks on an empty write-executor task, sleeps 5 ms of real time, then advances
        // the looper 50 ms. After 200 rounds (about one real second and ten looper seconds) the
        // final assert fails.
        int i = 0;
        do {
            MyRoomDatabase.databaseWriteExecutor.submit(() -> { }).get();
            Thread.sleep(5);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        } while (++i < 200 && !condition.call());
        assertTrue(condition.call());
    }

    protected static <T> T await(LiveData<T> data) throws Exception {
        List<T> got = new ArrayList<>();
        // The first value the observer receives is returned, after waitUntil has waited for one to
        // arrive.
        data.observeForever(got::add);
        waitUntil(() -> !got.isEmpty());
        return got.get(0);
    }

    protected static List<String> titles(List<Note> notes) {
        List<String> out = new ArrayList<>();
        for (Note note : notes) out.add(note.title);
        return out;
    }

    /** The texts of one view id in each row of a list, top to bottom. */
    protected static String rows(View root, int listId, int textId) {
        RecyclerView list = root.findViewById(listId);
        StringBuilder out = new StringBuilder();
        // Only children attached to the RecyclerView are read, and texts join with bare commas,
        // e.g. "Gone,Kept".
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            out.append(out.length() > 0 ? "," : "").append(text.getText());
        }
        return out.toString();
    }

    protected static String noteRows(Activity activity) {
        return rows(activity.getWindow().getDecorView(), R.id.notes_recycler_view, R.id.note_title_tv);
    }

    protected static View row(Activity activity, int index) {
        // index counts attached child views, not adapter positions.
        return ((RecyclerView) activity.findViewById(R.id.notes_recycler_view)).getChildAt(index);
    }

    protected static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        waitUntil(() -> true);
    }

    protected static Dialog dialog() throws Exception {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static MainActivity launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> true);
        return activity;
    }

    protected static String categoryRows(MainActivity activity) {
        // Category rows live in the drawer, so they are read from drawerLayout rather than the
        // window.
        return rows(activity.drawerLayout, R.id.cat_recycler_view, R.id.category_name_tv);
    }
}
