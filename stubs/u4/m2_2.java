package u4;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import s4.b_2;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: the initialization manager (a,
 * e: locks; b: listeners; c: running; d: done).
 */
public class m2_2 {
    private static final m2_2 instance = new m2_2();

    public final Object a = new Object();
    public final List<b_2> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public final l2_2 f = new l2_2(this);

    public static m2_2 b() { return instance; }

    public void a() { }
    public void d(Context context) { c = false; d = true; }
    public void e(Context context) { }
}
