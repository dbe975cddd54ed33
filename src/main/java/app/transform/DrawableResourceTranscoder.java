/*
 * Three untyped slots take their meaning from the constructor, and each callback casts them to its
 * own types. For transcode, first holds a bitmap pool and second and third hold transcoders chosen
 * by drawable type. The gy, fy and xh1 constructor serves d_5, which installs an engine in the
 * holder. a forwards all three slots to sx0's a as a string, the ad and a string.
 */
package app.transform;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import v5.de0;
import v5.di1;
import v5.fy;
import v5.gy;
import v5.m80;
import v5.sx0;
import v5.vq;
import v5.xh1;

import w4.z0;

import com.bumptech.glide.load.engine.Resource;

public final class DrawableResourceTranscoder implements ResourceTranscoder, m80, b5.b_2.c_2 {

    /**
     * Not final, so each method works only when the constructor set these slots to the types it
     * casts to.
     */
    public Object first;
    public Object second;
    public Object third;


    public DrawableResourceTranscoder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;

    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        BitmapPool bitmapPool = (BitmapPool) first;
        ResourceTranscoder bitmapResourceTranscoder = (ResourceTranscoder) second;
        ResourceTranscoder gifDrawableBytesTranscoder = (ResourceTranscoder) third;
        Drawable drawable = (Drawable) resource.get();
        // A BitmapDrawable is unwrapped via BitmapResource with the pool in first and passed to second.
        // A GifDrawable is passed unchanged to third. Any other drawable gives null.
        if (drawable instanceof BitmapDrawable) {
            return bitmapResourceTranscoder
                    .transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            return gifDrawableBytesTranscoder.transcode(resource, options);
        } else {
            return null;
        }
    }

    /**
     * Sets only first, leaving second and third null.
     */
    public DrawableResourceTranscoder(de0 value) {
        first = value;
    }

    /**
     * The order is deliberate: third takes the holder, first the engine and second the report.
     */
    public DrawableResourceTranscoder(gy holder, fy engine, xh1 report) {
       third = holder;
       first = engine;
       second = report;
       }

    @Override
    public void d_5(Object result) {
        // Runs under the holder's lock a. It resets h to 0, calls f on a different previous
        // engine, then installs first as the holder's g.
        synchronized (((gy) third).a) {

            gy holder = (gy) third;
            holder.h = 0;
            // The != test means installing the same engine again skips f.
            if (holder.g != null
                    && first != holder.g) {
                z0.k(
                        "New JS engine is loaded, marking previous one as destroyable.");
                holder.g.f();
            }
            holder.g = (fy) first;
            // Only when the vq.d flag is true and holder.e is set does the report get N(true) and
            // its i() go to that tracker.
            if ((Boolean)
                    vq.d.e()
            ) {
                di1 tracker =
                        holder.e;
                if (tracker != null) {
                    xh1 report = (xh1) second;
                    report.N(true);
                    tracker.b(report.i());
                }
            }
        }
    }

    @Override
    public void a(b5.b_2 nativeAd) {
    ((sx0) first).a((String) second, nativeAd, (String) third);
    }
}
