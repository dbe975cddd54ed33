package x5;

import android.os.IBinder;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a binder proxy (q: binder, r:
 * interface token) (a plain holder for app/transform).
 */
public class e_2 {
    public IBinder q;
    public String r;
}
