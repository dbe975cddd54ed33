/*
 * Keeps one lazily built Room database for notes and categories, plus a shared pool of four
 * threads for writes, because Room rejects queries on the main thread by default.
 */
package blaze.fast.notepad.notes.notas.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.Category;
import model.Note;

/**
 * The app's one database. Writes go through databaseWriteExecutor, off the main thread.
 */
@Database(entities = {Note.class, Category.class}, version = 1, exportSchema = false)
public abstract class MyRoomDatabase extends RoomDatabase {

    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(4);

    private static volatile MyRoomDatabase instance;

    public abstract NoteDao noteDao();

    public static MyRoomDatabase getDatabase(Context context) {
        // Double-checked locking: the volatile field makes the built instance visible to other
        // threads, and the second null check inside the lock stops two threads from each building
        // one.
        if (instance == null) {
            synchronized (MyRoomDatabase.class) {
                if (instance == null) {
                    // The application context is used so that the singleton does not keep alive
                    // the activity that first asked for it.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            MyRoomDatabase.class, "note_database").build();
                }
            }
        }
        return instance;
    }
}
