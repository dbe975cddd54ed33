/*
 * Exercises three uses of CallbackAdapter: as a bitmap-to-drawable transcoder, as a dispatcher of
 * named response entries, and, built with 17, as a waiter that any one of three calls releases.
 */
package app.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import v5.ck0;
import v5.sf0;
import v5.xe1;
import v5.ye1;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {

    @Test
    public void bitmapResourceBecomesBitmapDrawable() {
        Bitmap bitmap = Bitmap.createBitmap(5, 3, Bitmap.Config.ARGB_8888);
        Resource drawable = new CallbackAdapter(RuntimeEnvironment.getApplication().getResources())
                .transcode(BitmapResource.obtain(bitmap, new BitmapPoolAdapter()), new Options());
        // assertSame proves the drawable wraps the very bitmap given, not a copy.
        assertSame(bitmap, ((BitmapDrawable) drawable.get()).getBitmap());
    }

    @Test
    public void responseEntriesGoToJsonHandlerFirstElseAsStrings() throws Exception {
        List<Object> json = new ArrayList<>();
        List<Map<String, String>> strings = new ArrayList<>();
        ck0 owner = new ck0();
        owner.d = new sf0();
        // 'both' is registered with both lists' adders, 'text' only with the strings adder, and
        // 'none' with neither, so each branch of the dispatch is hit once.
        owner.d.r.put("both", json::add);
        owner.d.s.put("both", strings::add);
        owner.d.s.put("text", strings::add);
        JSONObject both = new JSONObject().put("x", 1);
        ye1 response = new ye1();
        response.b = new ye1();
        response.b.d = Arrays.asList(new xe1("both", both),
                new xe1("text", new JSONObject().put("n", 5)), new xe1("none", both));

        // Expected: the same response comes back; 'both' reaches only the JSON list, as the
        // JSONObject itself; 'text' reaches the strings list as a map whose number 5 became the
        // string "5"; 'none' is dropped.
        assertSame(response, new CallbackAdapter(owner, 0).d_4(response));
        assertEquals(Collections.singletonList(both), json);
        assertEquals(Collections.singletonList(Collections.singletonMap("n", "5")), strings);
    }

    @Test
    public void waitingKind17IsReleasedByAnyOneCountDown() throws Exception {
        List<Consumer<CallbackAdapter>> countDowns = Arrays.asList(
                a -> a.b(null), CallbackAdapter::j, a -> a.e(new Exception()));
        for (Consumer<CallbackAdapter> countDown : countDowns) {
            CallbackAdapter adapter = new CallbackAdapter(17);
            Thread waiter = new Thread(adapter::zza_3);
            waiter.start();
            // A waiter still alive after 100 ms shows zza_3 blocks; each release call must then
            // free it within two seconds, and a fresh adapter per call keeps one release from
            // carrying over to the next.
            waiter.join(100);
            assertTrue(waiter.isAlive());
            countDown.accept(adapter);
            waiter.join(2000);
            assertFalse(waiter.isAlive());
        }
    }
}
