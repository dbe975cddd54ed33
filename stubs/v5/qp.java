package v5;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: the flags; every flag reads
 * false.
 */
public class qp {
    public static final kp a8 = new kp();
    public static final kp b8 = new kp();
    public static final kp i8 = new kp();

    public static void c(Context context) { }

    public Object a(kp flag) { return false; }
}
