package n4;

import android.content.Context;

import u4.f0_2;
import u4.u3_2;
import u4.v2_2;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: the ad loader (a: request
 * mapper, b: context, c: loader service) and its builder a_2.
 */
public class d_2 extends ads.AdLoader {
    public final u3_2 a;
    public final Context b;
    public final v2_2 c;

    public d_2(Context context, v2_2 service, u3_2 mapper) {
        a = mapper;
        b = context;
        c = service;
    }

    /** Whether a load is running; loads here finish at once. */
    public boolean a() { return isLoading(); }

    public static class a_2 {
        public final f0_2 b = new f0_2();
        private final Context context;

        public a_2(Context context, String adUnitId) { this.context = context; }

        public void b(b5.b_2.c_2 listener) { b.listener = listener; }
        public void c(c_2 listener) { }
        public d_2 a() { return new d_2(context, new v2_2(b), u3_2.a); }
    }
}
