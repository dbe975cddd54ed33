/*
 * Stores one note in the Room database, opens the stats screen on its id, and checks the sentence,
 * word and character counts and the two dates the screen shows. The insert runs on the database
 * write executor and is awaited with get(), so the row exists before the screen asks for it. The
 * screen fills its views asynchronously, so the test polls until the character count appears.
 */
package blaze.fast.notepad.notes.notas.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import blaze.fast.notepad.notes.notas.db.MyRoomDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

import model.Note;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatsActivityTest {

    @Test
    public void statsShowTheNotesDatesAndCounts() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        long created = 1700000000000L, modified = 1710000000000L;
        // Worked counts for this content: "First sentence here." is 20 characters, plus the two
        // spaces is 22, "Second one!" brings 33, the newline 34 and "Third one?" 44. The words are
        // 7 despite the double space, and the three endings '.', '!' and '?' give 3 sentences.
        final Note note = new Note(0, created, modified, "", "First sentence here.  Second one!\nThird one?",
                false, false, false, "", "", "", "");
        long id = MyRoomDatabase.databaseWriteExecutor.submit(() -> MyRoomDatabase.getDatabase(app).noteDao().insert(note)).get();

        // as the editor's options popup starts it: the note's id as "id"
        StatsActivity activity = Robolectric.buildActivity(StatsActivity.class,
                new Intent(app, StatsActivity.class).putExtra("id", id)).setup().get();
        // Up to 500 rounds of 5 ms each, idling the main looper so posted results reach the views;
        // the loop ends as soon as the character count shows text.
        for (int i = 0; i < 500 && activity.charactersTv.getText().length() == 0; i++) {
            Thread.sleep(5);
            shadowOf(getMainLooper()).idle();
        }

        assertEquals("3", activity.sentencesTv.getText().toString());
        assertEquals("7", activity.wordsTv.getText().toString());
        assertEquals("44", activity.charactersTv.getText().toString());
        // The expected strings use the test JVM's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("d MMM, hh : mm a");
        assertEquals(format.format(new Date(created)), activity.createdTv.getText().toString());
        assertEquals(format.format(new Date(modified)), activity.lastModifiedTv.getText().toString());
    }
}
