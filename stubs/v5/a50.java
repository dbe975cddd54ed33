package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a settings target (an
 * interface for app/transform).
 */
public interface a50 {
    void s(u4.k2_2 settings);
}
