package u4;

import android.content.Context;

import s4.b_2;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a background initialization
 * task (the flags never choose it).
 */
public class i2_2 implements Runnable {
    public i2_2(m2_2 manager, Context context, b_2 listener) { }

    @Override
    public void run() { }
}
