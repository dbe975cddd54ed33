package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a binder call (an interface
 * for app/transform).
 */
public interface vg1 {
    void k(Object client, Object completion);
}
