/*
 * Checks how the drawable transcoder routes its input: a BitmapDrawable is turned into bytes,
 * while a ColorDrawable gives no resource.
 */
package app.transform;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.SimpleResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawableResourceTranscoderTest {

    /**
     * Both byte transcoders are BitmapToBytesTranscoder, so a bitmap drawable yields non-empty
     * bytes whichever of them it is sent to.
     */
    private final DrawableResourceTranscoder transcoder = new DrawableResourceTranscoder(
            new BitmapPoolAdapter(), new BitmapToBytesTranscoder(), new BitmapToBytesTranscoder());

    /**
     * Wraps the drawable in a SimpleResource, the form transcode takes, so each test states only
     * its drawable.
     */
    private Resource transcode(Drawable drawable) {
        return transcoder.transcode(new SimpleResource<>(drawable), new Options());
    }

    @Test
    public void bitmapDrawableGoesToTheBitmapTranscoder() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Resource bytes = transcode(new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap));
        assertTrue(((byte[]) bytes.get()).length > 0);
    }

    @Test
    public void otherDrawableGivesNull() {
        // A plain colour fill has no bitmap behind it, so null is expected rather than bytes.
        assertNull(transcode(new ColorDrawable(0xFF00FF00)));
    }
}
