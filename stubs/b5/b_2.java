package b5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: the native ad with its short
 * accessors, and its loaded listener c_2.
 */
public class b_2 extends nativead.NativeAd {
    public String b() { return getBody(); }
    public String c() { return getCallToAction(); }
    public String d() { return getHeadline(); }
    public Object e() { return getIcon(); }

    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
