/*
 * Checks font lookup by id: an unknown id such as 42 gives the first font, Poppins; a known id
 * gives its own font; and a found font's typeface loads from the app's resources.
 */
package fontpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontItemTest {

    @Test
    public void unknownIdFallsBackToFirstFont() {
        assertEquals("Poppins", FontItem.findById(42).name);
        assertEquals("Strait", FontItem.findById(7).name);
    }

    @Test
    public void loadsTypefaceFromResources() {
        assertNotNull(FontItem.findById(3).loadTypeface(RuntimeEnvironment.getApplication()));
    }
}
