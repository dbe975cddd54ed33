/*
 * Drives the main screen under Robolectric against the app's DAO: empty state, launch offer,
 * drawer and back handling, late ads, categories, sorting, the add button, interstitials,
 * favourites and multi-select deletion. Rows are written through the ScreenTesting helpers and
 * each check waits until the lists have redrawn, since they fill in asynchronously.
 */
package blaze.fast.notepad.notes.notas;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import blaze.fast.notepad.notes.notas.ui.EditorActivity;
import blaze.fast.notepad.notes.notas.ui.NotesListFragment;
import blaze.fast.notepad.notes.notas.ui.SpecialPurchaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ScreenTesting {

    @Test
    public void launchShowsTheEmptyStateThenTheNotes() throws Exception {
        MainActivity activity = launch();
        // The screen starts empty; inserting a note while it is open must update the list with no
        // relaunch, which shows the list observes the stored notes.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_state_holder).getVisibility());
        note(0, 1, "Shopping", false, false);
        waitUntil(() -> noteRows(activity).equals("Shopping"));
        assertEquals(View.GONE, activity.findViewById(R.id.empty_state_holder).getVisibility());
    }

    @Test
    public void everyTwentyFirstLaunchOfAnUnpaidUserOffersTheSpecialPlan() throws Exception {
        // With the stored count at 20, this launch opens the offer and the next launch opens
        // nothing, so the offer is not repeated on the launch right after.
        ApplicationClass.getPrefs(app).preferences.edit().putLong("k_count", 20).commit();
        Intent offer = nextStarted(launch());
        assertEquals(SpecialPurchaseActivity.class.getName(), offer.getComponent().getClassName());
        assertNull(nextStarted(launch()));
    }

    /** Draws frames, as the screen would, so the drawer's slide runs to its end. */
    static void drawFrames(Activity activity) {
        // A one-pixel canvas suffices because only the drawing calls matter, not the picture; 100
        // frames of 16 ms advance the clock by 1.6 seconds.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 100; i++) {
            // DrawerLayout moves its slide forward while it is drawn, so idling the looper without
            // drawing would leave the drawer mid-way.
            activity.getWindow().getDecorView().draw(canvas);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void theDrawerButtonAndBackCloseTheDrawerThenBackAsksBeforeLeaving() throws Exception {
        MainActivity activity = launch();
        click(activity, R.id.drawer_button);
        drawFrames(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));
        click(activity, R.id.drawer_button);
        drawFrames(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        click(activity, R.id.drawer_button);
        drawFrames(activity);
        // With the drawer open, back only closes it; the next back shows the leave prompt without
        // finishing, and the back after that finishes.
        activity.onBackPressed();
        drawFrames(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        activity.onBackPressed();
        assertTrue(activity.snackbar.isShownOrQueued());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAdThatArrivesAfterTheScreenIsGoneIsReleased() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the first ad to load so the loader exists, then hands it a stub after destroy;
        // the stub must be destroyed at once and never stored as nativeAd.
        waitUntil(() -> controller.get().nativeAd != null);
        boolean[] released = {false};
        b5.b_2 late = new b5.b_2() {
            @Override
            public void destroy() { released[0] = true; }
        };
        controller.pause().stop().destroy();
        controller.get().nativeAdLoader.c.a.listener.a(late);
        assertTrue(released[0]);
        assertNotSame(late, controller.get().nativeAd);
    }

    @Test
    public void theDrawerListsCategoriesAlphabeticallyWhenThatIsOn() throws Exception {
        category("Work");
        category("Home");
        MainActivity activity = launch();
        // Categories first appear in insertion order; with "a_f_key" set, a fresh launch lists
        // them by name.
        waitUntil(() -> categoryRows(activity).equals("Work,Home"));
        ApplicationClass.getPrefs(app).preferences.edit().putBoolean("a_f_key", true).commit();
        MainActivity sorted = launch();
        waitUntil(() -> categoryRows(sorted).equals("Home,Work"));
    }

    @Test
    public void newCategoryDialogStoresATitleAndRefusesABlankOne() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.add_layout_main).performClick();
        // A title of only spaces is refused with a toast and the dialog stays open, so no category
        // is stored until a real title is given.
        Dialog dialog = dialog();
        ((TextView) dialog.findViewById(R.id.title_edit_text)).setText("  ");
        dialog.findViewById(R.id.done_tv).performClick();
        assertEquals(app.getString(R.string.enter_valid_title), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.title_edit_text)).setText("Ideas");
        dialog.findViewById(R.id.done_tv).performClick();
        waitUntil(() -> categoryRows(activity).equals("Ideas"));
        // Exactly one category exists, so the blank attempt stored nothing.
        assertEquals(1, await(dao.getAll()).size());
    }

    @Test
    public void longPressOnACategoryRenamesIt() throws Exception {
        category("Work");
        MainActivity activity = launch();
        waitUntil(() -> categoryRows(activity).equals("Work"));
        ((RecyclerView) activity.findViewById(R.id.cat_recycler_view)).getChildAt(0).performLongClick();
        Dialog dialog = dialog();
        // The rename dialog opens filled with the current title, and done writes the new one to
        // the same row.
        assertEquals("Work", ((TextView) dialog.findViewById(R.id.title_edit_text)).getText().toString());
        ((TextView) dialog.findViewById(R.id.title_edit_text)).setText("Job");
        dialog.findViewById(R.id.done_tv).performClick();
        waitUntil(() -> await(dao.getAll()).get(0).name.equals("Job"));
    }

    @Test
    public void aTappedCategoryListsItsNotesInTheChosenOrder() throws Exception {
        long work = category("Work");
        note(work, 1, "apple", false, false);
        note(work, 2, "pear", false, false);
        note(0, 3, "other", false, false);
        MainActivity activity = launch();
        // Under the default sort the notes show in reverse of their second helper argument, and
        // the uncategorised note is listed too until a category is tapped.
        waitUntil(() -> noteRows(activity).equals("other,pear,apple"));
        ((RecyclerView) activity.findViewById(R.id.cat_recycler_view)).getChildAt(0).performClick();
        waitUntil(() -> noteRows(activity).equals("pear,apple"));
        assertEquals("Work", ((TextView) activity.findViewById(R.id.tt)).getText().toString());
        click(activity, R.id.sort_button);
        // Picking this sort option reverses the order and stores 100 under "kus", the key
        // NoteRepository reads.
        dialog().findViewById(R.id.ala_view).performClick();
        waitUntil(() -> noteRows(activity).equals("apple,pear"));
        assertEquals(100, ApplicationClass.getPrefs(app).preferences.getInt("kus", 0));
    }

    @Test
    public void theFabOpensTheEditorForANewNoteInTheShownCategory() throws Exception {
        long work = category("Work");
        note(work, 1, "one", false, false);
        MainActivity activity = launch();
        waitUntil(() -> categoryRows(activity).equals("Work"));
        ((RecyclerView) activity.findViewById(R.id.cat_recycler_view)).getChildAt(0).performClick();
        waitUntil(() -> noteRows(activity).equals("one"));
        click(activity, R.id.add_note_fab);
        Intent editor = nextStarted(activity);
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // The editor is told the id of the category being shown, under "cat_id".
        assertEquals(work, editor.getLongExtra("cat_id", -1));
    }

    @Test
    public void onEveryFourthNoteTheEditorOpensWhenTheInterstitialCloses() throws Exception {
        for (int i = 1; i <= 4; i++) note(0, i, "n" + i, false, false);
        MainActivity activity = launch();
        NotesListFragment list = activity.notesFragment;
        // The ad must have loaded before the tap; the editor is held back while it shows and
        // starts only once list.ad is back to null, still with category 0.
        waitUntil(() -> list.ad != null);
        activity.findViewById(R.id.add_note_fab).performClick();
        assertNull(nextStarted(activity));
        waitUntil(() -> list.ad == null);
        assertEquals(0, nextStarted(activity).getLongExtra("cat_id", -1));
    }

    @Test
    public void aTappedNoteOpensAndItsStarTogglesTheFavourite() throws Exception {
        long id = note(0, 1, "Shopping", false, false);
        MainActivity activity = launch();
        waitUntil(() -> noteRows(activity).equals("Shopping"));
        row(activity, 0).performClick();
        Intent open = nextStarted(activity);
        assertEquals(EditorActivity.class.getName(), open.getComponent().getClassName());
        // A tap passes the note's id under "id"; each star tap flips favorite in the database,
        // checked both ways.
        assertEquals(id, open.getLongExtra("id", -1));
        row(activity, 0).findViewById(R.id.fav_button).performClick();
        waitUntil(() -> await(dao.getNoteById(id)).favorite);
        row(activity, 0).findViewById(R.id.fav_button).performClick();
        waitUntil(() -> !await(dao.getNoteById(id)).favorite);
    }

    @Test
    public void selectionSelectsAllDeletesToTheBinAndBackLeavesIt() throws Exception {
        for (int i = 1; i <= 3; i++) note(0, i, "n" + i, false, false);
        MainActivity activity = launch();
        View bar = activity.findViewById(R.id.top_bar_context);
        TextView selected = activity.findViewById(R.id.selected_tv);
        waitUntil(() -> noteRows(activity).equals("n3,n2,n1"));
        row(activity, 0).performLongClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("1 Selected", selected.getText().toString());
        // Back with a selection open only ends the selection mode and must not leave the screen.
        activity.onBackPressed();
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(activity.isFinishing());

        row(activity, 1).performLongClick();
        click(activity, R.id.select_all_button);
        assertEquals("3 Selected", selected.getText().toString());
        // Select all counts every row, and deleting after the yes confirmation moves all three to
        // the recycle bin rather than erasing them, then closes the selection bar.
        click(activity, R.id.delete_button);
        dialog().findViewById(R.id.yes_tv).performClick();
        waitUntil(() -> noteRows(activity).isEmpty());
        assertEquals(3, await(dao.getRecycleBin()).size());
        assertEquals(View.GONE, bar.getVisibility());
    }
}
