/*
 * Tests the screens reached from the main screen's drawer, plus the search screen, on
 * ScreenTesting's emptied database. A drawer row's click starts HolderActivity with a code.
 * Robolectric only records that start, so fromDrawer builds the activity from the recorded intent.
 * Lists are checked as comma-joined titles and against the DAO's LiveData queries.
 */
package blaze.fast.notepad.notes.notas.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Arrays;

import blaze.fast.notepad.notes.notas.ApplicationClass;
import blaze.fast.notepad.notes.notas.MainActivity;
import blaze.fast.notepad.notes.notas.ScreenTesting;
import blaze.fast.notepad.notes.notas.R;
import blaze.fast.notepad.notes.notas.utils.WebViewActivity;
import settings.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest extends ScreenTesting {

    /** Opens the drawer row's screen with the intent that the row starts. */
    static Activity fromDrawer(int rowId, int code) throws Exception {
        MainActivity main = launch();
        main.findViewById(rowId).performClick();
        Intent intent = nextStarted(main);
        // The code picks what HolderActivity shows: in these tests 10 is the recycle bin, 20
        // favourites and 30 settings.
        assertEquals(code, intent.getIntExtra("code", 0));
        Activity screen = Robolectric.buildActivity(HolderActivity.class, intent).setup().get();
        waitUntil(() -> true);
        return screen;
    }

    @Test
    public void searchListsMatchesWithTheirCountAndABlankQueryEmptiesTheList() throws Exception {
        note(0, 1, "Apple pie", false, false);
        note(0, 2, "apple juice", false, false);
        note(0, 3, "Bread", false, false);
        Activity search = Robolectric.buildActivity(MasterSearchActivity.class).setup().get();
        TextView query = search.findViewById(R.id.search_edit_text);
        TextView count = search.findViewById(R.id.count_tv);
        query.setText("apple");
        // Matching ignores case and newer notes come first: "apple juice" (modified 2) precedes
        // "Apple pie" (1), and "Bread" is left out.
        waitUntil(() -> noteRows(search).equals("apple juice,Apple pie"));
        assertEquals("2", count.getText().toString());
        // A query of only spaces counts as blank, so it empties the list and shows the empty
        // state.
        query.setText("  ");
        waitUntil(() -> noteRows(search).isEmpty());
        assertEquals("0", count.getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_state_holder).getVisibility());
    }

    @Test
    public void favouritesListsOnlyFavouritesInTheStoredOrder() throws Exception {
        // kus is set to 100 before the screen opens, and the expected order is the one shown with
        // that value.
        ApplicationClass.getPrefs(app).putInt("kus", 100);
        note(0, 1, "Zebra", true, false);
        note(0, 2, "Plain", false, false);
        note(0, 3, "Apple", true, false);
        Activity favourites = fromDrawer(R.id.fav_layout_main, 20);
        waitUntil(() -> noteRows(favourites).equals("Apple,Zebra"));

        // Recreating must leave exactly one fragment, not a second one added beside the restored
        // one.
        HolderActivity rotated = Robolectric.buildActivity(HolderActivity.class, favourites.getIntent())
                .setup().recreate().get();
        waitUntil(() -> noteRows(rotated).equals("Apple,Zebra"));
        assertEquals(1, rotated.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void recycleBinRestoresATappedNoteAndDeletesForGood() throws Exception {
        long kept = note(0, 1, "Kept", false, true);
        note(0, 2, "Gone", false, true);
        note(0, 3, "Live", false, false);
        Activity bin = fromDrawer(R.id.recycle_layout_main, 10);
        // Only binned notes are listed, "Gone" before "Kept", so row 1 is "Kept" and tapping it
        // restores that note.
        waitUntil(() -> noteRows(bin).equals("Gone,Kept"));
        row(bin, 1).performClick();
        waitUntil(() -> noteRows(bin).equals("Gone"));
        assertEquals(Arrays.asList("Kept", "Live"), titles(await(dao.getAllNotesMode100())));

        // A long press enters selection and shows the context bar; delete then asks for
        // confirmation in a dialog.
        row(bin, 0).performLongClick();
        assertEquals(View.VISIBLE, bin.findViewById(R.id.top_bar_context).getVisibility());
        bin.findViewById(R.id.delete_button).performClick();
        dialog().findViewById(R.id.yes_tv).performClick();
        waitUntil(() -> noteRows(bin).isEmpty());
        // Deleting for good empties the bin, leaves the live notes alone and ends selection.
        assertTrue(await(dao.getRecycleBin()).isEmpty());
        assertEquals(Arrays.asList("Kept", "Live"), titles(await(dao.getAllNotesMode100())));
        assertEquals(View.GONE, bin.findViewById(R.id.top_bar_context).getVisibility());
    }

    @Test
    public void settingsStoreTheSwitchesAndOpenThePurchaseAndPrivacyPages() throws Exception {
        Activity settings = fromDrawer(R.id.settings_view, 30);
        PrefsManager prefs = ApplicationClass.getPrefs(app);
        settings.findViewById(R.id.switch_dark).performClick();
        // The dark switch stores d_key, sets night mode, and restarts by finishing and starting
        // MainActivity.
        assertTrue(prefs.preferences.getBoolean("d_key", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(settings.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(settings).getComponent().getClassName());

        // The alphabetical-folders switch stores a_f_key and also relaunches MainActivity.
        settings.findViewById(R.id.switch_alphabetical_folders).performClick();
        assertTrue(prefs.preferences.getBoolean("a_f_key", false));
        assertEquals(MainActivity.class.getName(), nextStarted(settings).getComponent().getClassName());

        settings.findViewById(R.id.premium_view).performClick();
        assertEquals(PurchaseActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        settings.findViewById(R.id.pp_view).performClick();
        // The privacy row opens WebViewActivity with the page address in its url extra.
        Intent privacy = nextStarted(settings);
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://privacy.example/policy", privacy.getStringExtra("url"));
    }
}
