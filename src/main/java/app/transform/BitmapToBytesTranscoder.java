package app.transform;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public
/**
 * This class provides a way to transcode bitmap to an image format represented by byte array
 *
 */
class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final int quality;
    public final Bitmap.CompressFormat format;

    /**
     * Always JPEG at quality 100. JPEG has no alpha channel, so transparency in the bitmap is
     * lost.
     */
    public BitmapToBytesTranscoder() {
        this.format = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> source, Options options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap resource = source.get();
        resource.compress(format, quality, byteArrayOutputStream);
        // source.recycle() is called only after compress has finished reading the bitmap. The returned
        // bytes are a separate copy taken from the stream.
        source.recycle();
        return new com.bumptech.glide.load.resource.bytes.BytesResource(byteArrayOutputStream.toByteArray());
    }
}
