package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a native ad consumer (an
 * interface for app/transform).
 */
public interface sx0 {
    void a(String first, b5.b_2 nativeAd, String second);
}
