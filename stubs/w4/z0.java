package w4;

import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: the log (a plain holder for
 * app/transform).
 */
public class z0 {
    public static void k(String message) { Log.i("Ads", message); }
}
