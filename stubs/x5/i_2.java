package x5;

import android.os.Binder;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a callback binder (a plain
 * holder for app/transform).
 */
public class i_2 extends Binder {
    public i_2(j6.j_2 completion) { }
}
