package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a loaded value (an interface
 * for app/transform).
 */
public interface fp0 {
    void b();
}
