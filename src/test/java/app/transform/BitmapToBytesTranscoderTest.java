/*
 * Checks that the transcoder turns a Glide bitmap resource into JPEG bytes that still decode to
 * the same width and height.
 */
package app.transform;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapToBytesTranscoderTest {

    @Test
    public void bitmapBecomesJpegBytesThatDecodeToItsSize() {
        Bitmap bitmap = Bitmap.createBitmap(12, 7, Bitmap.Config.ARGB_8888);
        // BitmapPoolAdapter keeps no bitmaps, so the resource wraps exactly the 12 by 7 bitmap
        // made above.
        Resource<byte[]> bytes = new BitmapToBytesTranscoder()
                .transcode(BitmapResource.obtain(bitmap, new BitmapPoolAdapter()), new Options());

        byte[] data = bytes.get();
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the bytes are JPEG and not, say, PNG.
        assertEquals((byte) 0xFF, data[0]);
        assertEquals((byte) 0xD8, data[1]);
        Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length);
        assertEquals(12, decoded.getWidth());
        assertEquals(7, decoded.getHeight());
    }
}
