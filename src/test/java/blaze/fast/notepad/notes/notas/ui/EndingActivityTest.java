/*
 * Checks EndingActivity, which carries out an export chosen in the editor; the action code picks
 * PDF (10), text file (20), share (30) or print (40). For file exports the screen opens a picker
 * for a result. The test answers the picker with a temporary file, advances the looper, then reads
 * the file and the status texts. Printing runs against the test's own WebView and print shadows.
 * Their Printer keeps the last job name and adapter in static fields.
 */
package blaze.fast.notepad.notes.notas.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import state.NoteHolder;
import testing.PrintingWebViewShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrintingWebViewShadow.class, PrintingWebViewShadow.Printer.class})
public class EndingActivityTest {

    private static final String TEXT = "First line of the note. Second one!";

    // Gives each test a fresh directory for the files the picker returns.
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Starts the screen as the editor does: the text in NoteHolder, the code and colour as extras. */
    private EndingActivity start(int code) {
        // The note text goes through the NoteHolder singleton rather than the intent; "-1" is a
        // colour in the decimal-string form the editor sends.
        NoteHolder.get().content = TEXT;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EndingActivity.class)
                .putExtra("action_code", code).putExtra("bg_color", "-1");
        return Robolectric.buildActivity(EndingActivity.class, intent).setup().get();
    }

    /** Answers the file picker the screen opened and returns the picker's intent. */
    private Intent pick(EndingActivity activity, int result, Intent data) {
        // Takes the intent the screen started for a result and feeds the given result and data
        // straight back to it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, result, data);
        return picker;
    }

    private String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void pdfExportWritesTheNoteToTheChosenFileAndShowsSaved() throws Exception {
        EndingActivity activity = start(10);
        File file = folder.newFile("note.pdf");
        Intent picker = pick(activity, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("application/pdf", picker.getType());
        // Three looper seconds let the writing and the status updates posted after the pick
        // finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        String pdf = read(file);
        assertTrue(pdf.startsWith("%PDF"));
        // The note text appears as plain bytes in the PDF, so contains works on the raw file.
        assertTrue(pdf.contains(TEXT));
        assertEquals("Success !", activity.statusTv.getText().toString());
        assertEquals("Saved to chosen path", activity.detailsTv.getText().toString());
        assertEquals(View.VISIBLE, activity.completedIv.getVisibility());
        assertEquals(Uri.fromFile(file), activity.outputUri);
    }

    @Test
    public void txtExportWritesTheText() throws Exception {
        EndingActivity activity = start(20);
        File file = folder.newFile("note.txt");
        Intent picker = pick(activity, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("text/plain", picker.getType());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(TEXT, read(file));
        assertEquals("Saved to chosen path", activity.detailsTv.getText().toString());
    }

    @Test
    public void cancelledPickerClosesTheScreenAndOkWithoutUriSaysUriError() {
        EndingActivity cancelled = start(10);
        // A cancelled pick closes the screen.
        pick(cancelled, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());

        EndingActivity noUri = start(20);
        // OK with no data Uri shows the Uri Error toast but keeps the screen open.
        pick(noUri, Activity.RESULT_OK, new Intent());
        assertEquals("Uri Error", ShadowToast.getTextOfLatestToast());
        assertFalse(noUri.isFinishing());
    }

    @Test
    public void shareSendsTheTextAsPlainText() {
        EndingActivity activity = start(30);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(TEXT, sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Sharing complete...", activity.detailsTv.getText().toString());
    }

    @Test
    public void printHandsTheNoteToThePrintManagerAndShowsSuccess() {
        // Cleared first because the static field could still hold an adapter from an earlier test.
        PrintingWebViewShadow.Printer.lastAdapter = null;
        EndingActivity activity = start(40);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals("Notepad Document", PrintingWebViewShadow.Printer.lastJobName);
        // The adapter handed to the printer holds the note text.
        assertTrue(((PrintingWebViewShadow.TextPdfAdapter) PrintingWebViewShadow.Printer.lastAdapter).text.contains(TEXT));
        assertEquals("Print Task Complete", activity.detailsTv.getText().toString());
    }
}
