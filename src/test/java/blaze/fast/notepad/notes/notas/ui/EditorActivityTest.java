/*
 * Exercises EditorActivity under Robolectric. Each test opens the editor with an intent and waits
 * for Room's background insert or load to reach the activity. It then drives buttons, the options
 * popup and dialogs, and checks fields, the next started intent, or the stored row read straight
 * from SQLite. Saves happen on pause, so tests pause the controller before waiting on the row. Two
 * tests hold executor threads on a latch to make the database slow and show that late results
 * still land correctly.
 */
package blaze.fast.notepad.notes.notas.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import blaze.fast.notepad.notes.notas.ApplicationClass;
import blaze.fast.notepad.notes.notas.R;
import blaze.fast.notepad.notes.notas.db.MyRoomDatabase;
import model.Note;
import repository.InsertNoteTask;
import repository.NoteRepository;
import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * AppState.isPremium is static and outlives a test, so each test starts as a non-premium user.
     */
    @Before
    public void notPremium() {
        AppState.isPremium = false;
    }

    /**
     * Unlike ScreenTesting.waitUntil, this only sleeps and idles the looper. Background threads
     * get up to 500 rounds of 10 ms real time before the assert fails.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The stored content, bgColor and modifiedAt of a note, or null when it is gone. */
    private String[] row(long id) {
        // Queries SQLite directly, past the DAO, so it sees exactly what was written. getString
        // returns numeric columns as text, so bgColor is compared with String.valueOf and
        // modifiedAt is parsed with Long.parseLong.
        try (Cursor c = MyRoomDatabase.getDatabase(app).getOpenHelper().getReadableDatabase()
                .query("SELECT content, bgColor, modifiedAt FROM notes WHERE id = ?", new Object[]{id})) {
            return c.moveToFirst() ? new String[]{c.getString(0), c.getString(1), c.getString(2)} : null;
        }
    }

    private ActivityController<EditorActivity> open(Intent intent) {
        return Robolectric.buildActivity(EditorActivity.class, intent).setup();
    }

    /** A new note, once its insert has given it a row id. */
    private ActivityController<EditorActivity> openNew() throws InterruptedException {
        ActivityController<EditorActivity> controller = open(new Intent(app, EditorActivity.class));
        // id stays 0 until the background insert of the new note returns its row id.
        waitFor(() -> controller.get().note.id != 0);
        return controller;
    }

    /** A stored note opened through its "id", once the editor has it. */
    private ActivityController<EditorActivity> openStored(Note stored) throws Exception {
        // get() waits for the insert, so the row exists before the editor asks for stored.id.
        MyRoomDatabase.databaseWriteExecutor.submit(new InsertNoteTask(new NoteRepository(app), stored)).get();
        ActivityController<EditorActivity> controller =
                open(new Intent(app, EditorActivity.class).putExtra("id", stored.id));
        waitFor(() -> controller.get().note != null);
        return controller;
    }

    private static void click(View view) {
        view.performClick();
        // Idling after each tap lets work the listener posted, such as showing a popup, run before
        // the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the options popup through the toolbar and taps one of its rows. */
    private static void option(EditorActivity editor, int rowId) {
        click(editor.optionsButton);
        // The popup is a fragment, so its rows are found in its view once the first click has
        // shown it.
        click(editor.optionsPopup.requireView().findViewById(rowId));
    }

    private static Intent nextStarted(EditorActivity editor, Class<?> screen) {
        // Fails the test if a different screen was started, and uses up that intent so the next
        // call sees the one after it.
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private int color(int id) {
        return ContextCompat.getColor(app, id);
    }

    @Test
    public void newNoteIsSavedOnPauseWithItsTextAndRemovedWhenLeftUntouched() throws Exception {
        ActivityController<EditorActivity> typed = openNew();
        long typedId = typed.get().note.id;
        typed.get().noteEditor.setText("groceries");
        // Pausing triggers the save; the wait then watches the stored content change.
        typed.pause();
        waitFor(() -> "groceries".equals(row(typedId)[0]));

        ActivityController<EditorActivity> untouched = openNew();
        long untouchedId = untouched.get().note.id;
        assertNotNull(row(untouchedId));
        // A new note whose text was never set is deleted as the editor closes, so its row
        // disappears.
        untouched.pause().stop().destroy();
        waitFor(() -> row(untouchedId) == null);
    }

    @Test
    public void existingNoteOpensWithTextAndColourAndALengthChangeBumpsModifiedTime() throws Exception {
        // bgColor is stored as the decimal string of a colour int, which the editor turns back
        // into the page background.
        Note stored = new Note(0, 1000, 1000, "", "abc", false, false, false,
                String.valueOf(color(R.color.coral)), "", "", "");
        ActivityController<EditorActivity> controller = openStored(stored);
        EditorActivity editor = controller.get();
        assertEquals("abc", editor.noteEditor.getText().toString());
        assertEquals(color(R.color.coral), ((ColorDrawable) editor.rootLayout.getBackground()).getColor());

        // Going from "abc" to "abcd" changes the length, which the test expects to push modifiedAt
        // past the stored 1000.
        editor.noteEditor.setText("abcd");
        controller.pause();
        waitFor(() -> "abcd".equals(row(stored.id)[0]));
        assertTrue(Long.parseLong(row(stored.id)[2]) > 1000);
    }

    @Test
    public void rotatingWhileAStoredNoteStillLoadsReopensThatNote() throws Exception {
        Note stored = new Note(0, 1000, 1000, "", "abc", false, false, false, "", "", "", "");
        MyRoomDatabase.databaseWriteExecutor.submit(new InsertNoteTask(new NoteRepository(app), stored)).get();
        // Four tasks block ArchTaskExecutor's IO threads, where Room runs LiveData queries. The
        // editor's load stays queued, so note is still null when the activity is recreated.
        CountDownLatch slowDisk = new CountDownLatch(1);
        for (int i = 0; i < 4; i++) {
            ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
                try { slowDisk.await(); } catch (InterruptedException ignored) { }
            });
        }
        ActivityController<EditorActivity> controller =
                open(new Intent(app, EditorActivity.class).putExtra("id", stored.id));
        try {
            assertNull(controller.get().note);
            controller.recreate();
        } finally {
            slowDisk.countDown();
        }
        waitFor(() -> controller.get().note != null);
        assertEquals("abc", controller.get().noteEditor.getText().toString());
        // The stored text is unchanged, so the recreation did not save an empty note over it.
        assertEquals("abc", row(stored.id)[0]);
    }

    @Test
    public void undoAndRedoButtonsRestoreTheTextBeforeAndAfterAnEdit() throws Exception {
        EditorActivity editor = openNew().get();
        // Two edits are made, setText then an append; one undo reverts only the append and one
        // redo reapplies it.
        editor.noteEditor.setText("one");
        editor.noteEditor.getText().append(" two");

        click(editor.undoButton);
        assertEquals("one", editor.noteEditor.getText().toString());
        click(editor.redoButton);
        assertEquals("one two", editor.noteEditor.getText().toString());
    }

    private ColorPickerDialog picker(EditorActivity editor, int modeRowId) {
        click(editor.colorButton);
        click(editor.colorChooserDialog.requireDialog().findViewById(modeRowId));
        // The picker is a DialogFragment found by the tag the editor gives it.
        return (ColorPickerDialog) editor.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
    }

    private static void select(EditorActivity editor, ColorPickerDialog picker) {
        click(((AlertDialog) picker.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static GridView swatches(ColorPickerDialog picker) {
        return picker.requireDialog().findViewById(com.jaredrummler.android.colorpicker.R.id.gridView);
    }

    /** Taps the swatch at index in the picker's grid, then SELECT. */
    private static void choose(EditorActivity editor, ColorPickerDialog picker, int index) {
        GridView grid = swatches(picker);
        // getView builds the swatch for that index straight from the adapter, so the click works
        // whether or not the grid has laid out children.
        grid.getAdapter().getView(index, null, grid)
                .findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_color_panel_view).performClick();
        select(editor, picker);
    }

    @Test
    public void presetColourRecoloursThePageAndOtherColoursAskForPurchase() throws Exception {
        ActivityController<EditorActivity> controller = openNew();
        EditorActivity editor = controller.get();
        editor.noteEditor.setText("colours");

        // Preset swatch 3 is expected to give blue_miniso_1, which a free user may apply.
        choose(editor, picker(editor, R.id.normal_color_view), 3);
        int preset = color(R.color.blue_miniso_1);
        assertEquals(preset, ((ColorDrawable) editor.rootLayout.getBackground()).getColor());

        ColorPickerDialog custom = picker(editor, R.id.custom_color_view);
        TextView hex = custom.requireDialog().findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_hex);
        hex.requestFocus();
        hex.setText("FF7F50");
        select(editor, custom);
        // For a free user a custom colour starts PurchaseActivity and leaves bgColor at the
        // preset.
        nextStarted(editor, PurchaseActivity.class);
        assertEquals(String.valueOf(preset), editor.note.bgColor);

        controller.pause();
        waitFor(() -> String.valueOf(preset).equals(row(editor.note.id)[1]));
    }

    @Test
    public void premiumColoursAskForPurchaseAndRecolourForAPremiumUser() throws Exception {
        ActivityController<EditorActivity> controller = openNew();
        EditorActivity editor = controller.get();
        editor.noteEditor.setText("premium");
        int coral = color(R.color.coral);
        String before = editor.note.bgColor;

        ColorPickerDialog premium = picker(editor, R.id.premium_color_view);
        GridView grid = swatches(premium);
        // The grid has 21 items and item i+1 is premiumColors[i], so swatch 4 is premiumColors[3],
        // which the test expects to be coral.
        assertEquals(21, grid.getAdapter().getCount());
        for (int i = 0; i < 20; i++) {
            assertEquals(editor.premiumColors[i], grid.getAdapter().getItem(i + 1));
        }
        choose(editor, premium, 4);
        nextStarted(editor, PurchaseActivity.class);
        assertEquals(before, editor.note.bgColor);

        // With the static flag set, the same swatch recolours the page instead of opening the
        // purchase screen.
        AppState.isPremium = true;
        choose(editor, picker(editor, R.id.premium_color_view), 4);
        assertEquals(coral, ((ColorDrawable) editor.rootLayout.getBackground()).getColor());
        controller.pause();
        waitFor(() -> String.valueOf(coral).equals(row(editor.note.id)[1]));
    }

    @Test
    public void textStyleButtonsStepTheSizeWithinBoundsAndStoreTheSpacing() throws Exception {
        EditorActivity editor = openNew().get();
        option(editor, R.id.option_seven_view);
        Dialog style = editor.textStyleDialog.requireDialog();
        // getTextSize returns pixels, so sizes in sp are multiplied by scaledDensity before
        // comparing.
        float sp = app.getResources().getDisplayMetrics().scaledDensity;

        click(style.findViewById(R.id.text_large_iv));
        assertEquals(17 * sp, editor.noteEditor.getTextSize(), 0.01f);
        // With u_ts at 26, large leaves it at 26; with it at 7, small gives 7 sp. The test treats
        // 26 and 7 as the size bounds.
        ApplicationClass.getPrefs(app).putInt("u_ts", 26);
        click(style.findViewById(R.id.text_large_iv));
        assertEquals(26, ApplicationClass.getPrefs(app).preferences.getInt("u_ts", 0));
        ApplicationClass.getPrefs(app).putInt("u_ts", 7);
        click(style.findViewById(R.id.text_small_iv));
        assertEquals(7 * sp, editor.noteEditor.getTextSize(), 0.01f);

        int[] lines = {R.id.line_one, R.id.line_two, R.id.line_three};
        float[] spacing = {1.0f, 1.3f, 1.6f};
        // Each line button stores its multiplier under u_ls and applies it at once: 1.0, 1.3 and
        // 1.6 in turn.
        for (int i = 0; i < 3; i++) {
            click(style.findViewById(lines[i]));
            assertEquals(spacing[i], ApplicationClass.getPrefs(app).preferences.getFloat("u_ls", 0), 0);
            assertEquals(spacing[i], editor.noteEditor.getLineSpacingMultiplier(), 0);
        }
    }

    @Test
    public void premiumFontAsksForPurchaseAndFreeFontIsStored() throws Exception {
        EditorActivity editor = openNew().get();
        option(editor, R.id.option_seven_view);
        TextStyleDialogFragment style = editor.textStyleDialog;

        click(style.fontChooseTv);
        RecyclerView fonts = style.fontPicker.requireDialog().findViewById(R.id.font_recycler_view);
        // Position 2 is a premium font, so for a free user it opens the purchase screen and u_f
        // stays 0.
        click(fonts.findViewHolderForAdapterPosition(2).itemView);
        nextStarted(editor, PurchaseActivity.class);
        assertEquals(0, ApplicationClass.getPrefs(app).preferences.getInt("u_f", 0));

        click(style.fontChooseTv);
        // The dialog is looked up again because reopening the chooser shows a new one.
        fonts = style.fontPicker.requireDialog().findViewById(R.id.font_recycler_view);
        click(fonts.findViewHolderForAdapterPosition(4).itemView);
        // Position 4 is free: its index is stored under u_f and its name, Handlee, labels the
        // chooser.
        assertEquals(4, ApplicationClass.getPrefs(app).preferences.getInt("u_f", 0));
        assertEquals("Handlee", style.fontChooseTv.getText().toString());
    }

    @Test
    public void optionsPopupActsOnTheNotesText() throws Exception {
        EditorActivity editor = openStored(new Note(0, 1000, 1000, "", "First line. Second line.",
                false, false, false, String.valueOf(color(R.color.crimson)), "", "", "")).get();

        option(editor, R.id.omf_view);
        // omf selects the whole text: 24 is the length of "First line. Second line.".
        assertEquals(0, editor.noteEditor.getSelectionStart());
        assertEquals(24, editor.noteEditor.getSelectionEnd());

        option(editor, R.id.ala_view);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("First line. Second line.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        option(editor, R.id.alz_view);
        assertEquals(editor.note.id, nextStarted(editor, StatsActivity.class).getLongExtra("id", 0));

        int[] rows = {R.id.nmf_view, R.id.ncf_view, R.id.ocf_view};
        // nmf, ncf and ocf open EndingActivity with codes 30, 20 and 10, which EndingActivityTest
        // shows as share, txt and pdf. Each carries the note's colour string.
        int[] codes = {30, 20, 10};
        for (int i = 0; i < 3; i++) {
            option(editor, rows[i]);
            Intent ending = nextStarted(editor, EndingActivity.class);
            assertEquals(codes[i], ending.getIntExtra("action_code", 0));
            assertEquals(String.valueOf(color(R.color.crimson)), ending.getStringExtra("bg_color"));
        }

        option(editor, R.id.option_eight_view);
        nextStarted(editor, PurchaseActivity.class);
    }

    @Test
    public void statsOfANewNoteCarryItsStoredIdEvenWhenTheInsertLandsLate() throws Exception {
        CountDownLatch slowDisk = new CountDownLatch(1);
        // Four tasks hold the write executor on the latch, so the new note's insert is still
        // pending while text is typed. Releasing the latch lets the id arrive late.
        for (int i = 0; i < 4; i++) {
            MyRoomDatabase.databaseWriteExecutor.execute(() -> {
                try { slowDisk.await(); } catch (InterruptedException ignored) { }
            });
        }
        ActivityController<EditorActivity> controller = open(new Intent(app, EditorActivity.class));
        EditorActivity editor = controller.get();
        editor.noteEditor.setText("Fresh note here.");
        slowDisk.countDown();
        waitFor(() -> editor.note.id != 0);

        option(editor, R.id.alz_view);
        Intent stats = nextStarted(editor, StatsActivity.class);
        // The stats intent must carry the real row id, not 0.
        assertEquals(editor.note.id, stats.getLongExtra("id", 0));
        controller.pause();
        waitFor(() -> "Fresh note here.".equals(row(editor.note.id)[0]));
        // The stats screen is built from that intent and reads the saved row; "Fresh note here."
        // counts 3 words.
        StatsActivity screen = Robolectric.buildActivity(StatsActivity.class, stats).setup().get();
        waitFor(() -> screen.charactersTv.getText().length() > 0);
        assertEquals("3", screen.wordsTv.getText().toString());
    }

    @Test
    public void exportWithoutTextShowsNoContentInstead() throws Exception {
        EditorActivity editor = openNew().get();
        // ocf asks for an export, but with no text the editor starts nothing and shows the
        // no_content snackbar.
        option(editor, R.id.ocf_view);
        assertNull(shadowOf(editor).getNextStartedActivity());
        TextView message = editor.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(app.getString(R.string.no_content), message.getText().toString());
    }

    @Test
    public void sharedPlainTextOpensInANewNote() throws Exception {
        // A text/plain ACTION_SEND intent becomes the body of a new note.
        Intent share = new Intent(app, EditorActivity.class).setAction(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "shared words");
        EditorActivity editor = open(share).get();
        assertEquals("shared words", editor.noteEditor.getText().toString());
    }
}
