package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a tracker (an interface for
 * app/transform).
 */
public interface di1 {
    void b(Object report);
}
