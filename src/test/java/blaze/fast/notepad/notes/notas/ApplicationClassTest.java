/*
 * Checks that starting the app sets up the shared preferences and the light theme, and that
 * applyTheme switches to night mode once "d_key" is true.
 */
package blaze.fast.notepad.notes.notas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationClassTest {

    @Test
    public void startBuildsPreferencesAndAppliesTheStoredTheme() {
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        assertNotNull(ApplicationClass.prefsManager);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        // commit writes synchronously, so applyTheme reads the new value straight away.
        ApplicationClass.prefsManager.preferences.edit().putBoolean("d_key", true).commit();
        ApplicationClass.applyTheme(app);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
